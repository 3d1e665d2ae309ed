/*
 * Shows a loyalty entry screen on the shared card layout and, on continue, either refreshes the
 * account or asks the server whether the user can upgrade, then routes the answer to
 * LoyaltyUnicaStartUpgradeActivity, an account refresh or a dialog. onCreate inflates the binding,
 * and readIntent stores the optional action extra before building the views. setupViews sizes the
 * card from the screen dimensions over two layout passes and wires the privacy link, continue and
 * close controls. The continue button uses the stored action to choose between
 * refreshAccount(true) and checkUserUpgradeCe.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.CheckEmailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetCheckUserUpgradeCe;
import com.garsalio.mpay.utility.AppUtils;

import app.session2.AppSession;
import app.databinding.CardDetailBinding;
import app.network.ResponseListener;

public class LoyaltyUnicaEntryPointActivity extends BaseEmporiumActivity {

    private CardDetailBinding binding;
    /**
     * Null when the intent lacks the extra; onContinueClicked treats null, empty and any value
     * other than its one tested literal the same way.
     */
    private String loyaltyCeAction;

    /**
     * Sends an upgrade check with source "LOYALTY" through getHelper(). The listener below drives
     * the progress indicator and turns each response into navigation, an account refresh or a
     * dialog.
     */
    private void checkUserUpgradeCe() {
        GetCheckUserUpgradeCe req = new GetCheckUserUpgradeCe();
        req.setSource("LOYALTY");
        getHelper().getCheckUserUpgrade(req, new ResponseListener<CheckEmailResponse>() {
            @Override
            public void hideProgress() {
                LoyaltyUnicaEntryPointActivity.this.hideProgress();
            }

            @Override
            public void onRequestQueued() {
                // Progress is shown once the request is queued and hidden through the hideProgress
                // callback.
                LoyaltyUnicaEntryPointActivity.this.showProgressIndicator();
            }

            @Override
            public void deliverResult(CheckEmailResponse checkEmailResponse, String errorMessage) {
                // Responses the helper delivers as errors go to the base class handler with the
                // error text instead of to onSuccess.
                LoyaltyUnicaEntryPointActivity.this.handleErrorResponse(checkEmailResponse, errorMessage);
            }

            @Override
            public void onSuccess(CheckEmailResponse response) {
                // A missing response or body cannot be routed, so a generic error is shown with
                // retry disabled.
                if (response == null || response.getBody() == null) {
                    LoyaltyUnicaEntryPointActivity.this.showSystemErrorWithRetry(false);
                    return;
                }
                String statusCode = response.getBody().getStatusCode();
                // A blank status code falls back to showing the server's status message in a
                // warning dialog with a single close button.
                if (statusCode == null || statusCode.isEmpty()) {
                    LoyaltyUnicaEntryPointActivity.this.showMessageDialog(R.drawable.alert_warning, null, response.getBody().getStatusMessage(), LoyaltyUnicaEntryPointActivity.this.getString(R.string.close).toUpperCase(), null, null);
                } else if (statusCode.equals("UPGRADE_CE_200") || statusCode.equals("UPGRADE_CE_405")) {
                    // Code 200 always continues to the upgrade screen, and 405 does so only when
                    // isOnPlenitude() is false. A 405 for a user already on it refreshes the
                    // account instead and keeps this screen open.
                    if (statusCode.equals("UPGRADE_CE_200") || !response.getBody().isOnPlenitude()) {
                        Bundle args = new Bundle();
                        // The whole response travels under this key, which
                        // LoyaltyUnicaStartUpgradeActivity reads back to choose its layout.
                        args.putSerializable("com.garsalio.mpay.CHECK_EMAIL_DATA", response);
                        LoyaltyUnicaEntryPointActivity.this.launchActivity(LoyaltyUnicaStartUpgradeActivity.class, args);
                        LoyaltyUnicaEntryPointActivity.this.finish();
                        return;
                    }
                    LoyaltyUnicaEntryPointActivity.this.refreshAccount(true);
                } else if (statusCode.equalsIgnoreCase("UPGRADE_CE_406") || statusCode.equalsIgnoreCase("UPGRADE_CE_407")) {
                    // 406 and 407 go to the upgrade screen unconditionally; that screen tells them
                    // apart by status code.
                    Bundle args2 = new Bundle();
                    args2.putSerializable("com.garsalio.mpay.CHECK_EMAIL_DATA", response);
                    LoyaltyUnicaEntryPointActivity.this.launchActivity(LoyaltyUnicaStartUpgradeActivity.class, args2);
                    LoyaltyUnicaEntryPointActivity.this.finish();
                } else {
                    LoyaltyUnicaEntryPointActivity.this.showMessageDialog(R.drawable.alert_warning, null, response.getBody().getStatusMessage(), LoyaltyUnicaEntryPointActivity.this.getString(R.string.close).toUpperCase(), null, null);
                }
            }
        });
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (CardDetailBinding) inflateWithBase(R.layout.layout_image_card_detail_view);
        readIntent(getIntent());
    }

    /**
     * A null intent leaves loyaltyCeAction null; the views are built in either case.
     */
    private void readIntent(Intent intent) {
        if (intent != null) {
            this.loyaltyCeAction = intent.getStringExtra("com.garsalio.mpay.LOYALTY_CE_ACTION");
        }
        setupViews();
    }

    private void setupViews() {
        // Screen size is converted to dp so card placement scales with width. For a 360 dp wide
        // screen the default top margin is 365 × 360 / 375 = 350.4 dp, and the low margin is 220 ×
        // 360 / 375 = 211.2 dp.
        final float density = getResources().getDisplayMetrics().density;
        final int heightPixels = getResources().getDisplayMetrics().heightPixels;
        final int widthPixels = getResources().getDisplayMetrics().widthPixels;
        final float heightDp = heightPixels / density;
        final float widthDp = widthPixels / density;
        final float topMarginDp = (365.0f * widthDp) / 375.0f;
        final float topMarginLowDp = (220.0f * widthDp) / 375.0f;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.binding.cardView.getLayoutParams();
        // The negative bottom margin of 16 dp lets the card extend past its parent's bottom edge,
        // and the same bottom value is reapplied whenever the top margin changes.
        layoutParams.setMargins(0, AppUtils.dipToPx(this, topMarginDp), 0, -AppUtils.dipToPx(this, 16.0f));
        this.binding.cardView.setLayoutParams(layoutParams);
        this.binding.secondLabel.setVisibility(View.VISIBLE);
        this.binding.firstLabel.setVisibility(View.GONE);
        this.binding.closeImage.setImageResource(R.drawable.img_loyalty_unica);
        this.binding.iconImage.setImageResource(R.drawable.img_logo_piu_insieme_colored);
        this.binding.subtitleText.setVisibility(View.GONE);
        this.binding.secondLabel.setText(R.string.loyalty_unica_entry_point_main_text);
        this.binding.secondLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.binding.rootLayout.setVisibility(View.VISIBLE);
        this.binding.titleText.setVisibility(View.VISIBLE);
        String text = getResources().getString(R.string.loyalty_unica_privacy_info_text);
        SpannableString spannableString = new SpannableString(text);
        String boldText = getString(R.string.privacy_info_substring);
        // The privacy substring must occur in the full text, because indexOf would return -1 and
        // setSpan rejects a negative start.
        int start = text.indexOf(boldText);
        int end = boldText.length() + start;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap does nothing when the settings carry no privacy info; otherwise the info's
                // document key is passed to downloadDocument.
                if (AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyUnicaInfo() != null) {
                    LoyaltyUnicaEntryPointActivity.this.downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyUnicaInfo().getPrivacy().getDocumentKey());
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.titleText.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the link
        // would render but not react.
        this.binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.actionButton.setText(getString(R.string.continue_));
        this.binding.actionButton.setOnClickListener(v -> onContinueClicked(v));
        this.binding.footerText.setText(getString(R.string.close));
        TextView textView = this.binding.footerText;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.binding.footerText.setOnClickListener(v -> onCloseClicked(v));
        // After the first layout the card's top margin is rechecked so that, where the screen
        // allows, at least 448 dp remain below it. The listener removes itself so this runs only
        // once.
        this.binding.cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LoyaltyUnicaEntryPointActivity.this.binding.cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With a 360 dp width, a 640 dp tall screen leaves 289.6 dp below 350.4, which is
                // under 448. Since 640 − 448 = 192 is below 211.2, the low margin of 211.2 is
                // used. At 760 dp tall the margin becomes 312, and at 820 dp, 469.6 dp remain, so
                // the default margin stays.
                if (heightDp - topMarginDp < 448.0f) {
                    if (heightDp - 448.0f < topMarginLowDp) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) LoyaltyUnicaEntryPointActivity.this.binding.cardView.getLayoutParams();
                        layoutParams.setMargins(0, AppUtils.dipToPx(LoyaltyUnicaEntryPointActivity.this, topMarginLowDp), 0, -AppUtils.dipToPx(LoyaltyUnicaEntryPointActivity.this, 16.0f));
                        LoyaltyUnicaEntryPointActivity.this.binding.cardView.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) LoyaltyUnicaEntryPointActivity.this.binding.cardView.getLayoutParams();
                        layoutParams2.setMargins(0, AppUtils.dipToPx(LoyaltyUnicaEntryPointActivity.this, heightDp - 448.0f), 0, -AppUtils.dipToPx(LoyaltyUnicaEntryPointActivity.this, 16.0f));
                        LoyaltyUnicaEntryPointActivity.this.binding.cardView.setLayoutParams(layoutParams2);
                    }
                }
                // Changing the margin triggers another layout, so the overflow check is registered
                // here to run after the card has moved.
                LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The shadow is drawn only when the scroll's first child is taller than
                        // the scroll viewport, meaning the content has to scroll.
                        if (LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getChildAt(0).getHeight() > LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getHeight()) {
                            LoyaltyUnicaEntryPointActivity.this.binding.rootLayout.setBackgroundResource(R.drawable.top_shadow_layer);
                        } else {
                            LoyaltyUnicaEntryPointActivity.this.binding.rootLayout.setBackground(null);
                        }
                    }
                });
            }
        });
        // Runs the same overflow test on the first layout pass, before the card listener applies
        // any margin change.
        this.binding.contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getChildAt(0).getHeight() > LoyaltyUnicaEntryPointActivity.this.binding.contentScroll.getHeight()) {
                    LoyaltyUnicaEntryPointActivity.this.binding.rootLayout.setBackgroundResource(R.drawable.top_shadow_layer);
                } else {
                    LoyaltyUnicaEntryPointActivity.this.binding.rootLayout.setBackground(null);
                }
            }
        });
    }

    private void onContinueClicked(View view) {
        // Only an action matching the tested literal, ignoring case, skips the server check and
        // refreshes the account directly. Null, empty or other values run checkUserUpgradeCe.
        if (this.loyaltyCeAction == null || this.loyaltyCeAction.isEmpty() || !this.loyaltyCeAction.equalsIgnoreCase("JAKALA")) {
            checkUserUpgradeCe();
        } else {
            refreshAccount(true);
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }
}
