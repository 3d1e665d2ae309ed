/*
 * Presents the loyalty upgrade offer selected by the upgrade-check response that arrives
 * serialized in the intent, then starts the flow the user picks. onCreate and onNewIntent both
 * hand their intent to readCheckEmailData, which stores the response and rebuilds the views.
 * setupViews maps codes 200 and 405 to a register or create-account offer, and 406 and 407 to an
 * upgrade offer, then sizes the card as the entry screen does. The create-account path opens
 * OnboardingCeLightFragment, whose onStartClicked callback logs out and starts the migration with
 * a bundle built from the response.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.OnboardingCeLightFragment;
import com.garsalio.mpay.library.network.message.CheckEmailResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.AppUtils;

import app.session2.AppSession;
import app.databinding.CardDetailBinding;
import app.session.SessionManager;

import java.util.ArrayList;

public class LoyaltyUnicaStartUpgradeActivity extends BaseEmporiumActivity implements OnboardingCeLightFragment.OnboardingCeLightFragmentCallback {

    private CardDetailBinding binding;

    /**
     * Set only from the intent extra. While it is null, setupViews shows an error instead of
     * content.
     */
    private CheckEmailResponse checkEmailResponse;
    /**
     * Kept so onStartClicked can dismiss the dialog; null until the create-account button is
     * pressed.
     */
    private OnboardingCeLightFragment onboardingFragment;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (CardDetailBinding) inflateWithBase(R.layout.layout_image_card_detail_view);
        readCheckEmailData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readCheckEmailData(intent);
    }

    private void readCheckEmailData(Intent intent) {
        // An intent without the extra keeps the previously stored response, so a new intent
        // without it rebuilds the views from the old one.
        if (intent.hasExtra("com.garsalio.mpay.CHECK_EMAIL_DATA")) {
            this.checkEmailResponse = (CheckEmailResponse) intent.getSerializableExtra("com.garsalio.mpay.CHECK_EMAIL_DATA");
        }
        setupViews();
    }

    private void setupViews() {
        // Without a response body no offer can be chosen, so a retryable error is shown and no
        // views or layout listeners are set up.
        if (this.checkEmailResponse == null || this.checkEmailResponse.getBody() == null) {
            showSystemErrorWithRetry(true);
            return;
        }
        final float density = getResources().getDisplayMetrics().density;
        final int heightPixels = getResources().getDisplayMetrics().heightPixels;
        final int widthPixels = getResources().getDisplayMetrics().widthPixels;
        final float heightDp = heightPixels / density;
        final float widthDp = widthPixels / density;
        // Uses the same width-scaled placement as the entry screen: at 360 dp wide the card starts
        // 350.4 dp down, with 211.2 dp as the low fallback.
        final float cardYDp = (365.0f * widthDp) / 375.0f;
        final float cardYDpSmall = (220.0f * widthDp) / 375.0f;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.binding.cardView.getLayoutParams();
        layoutParams.setMargins(0, AppUtils.dipToPx(this, cardYDp), 0, -AppUtils.dipToPx(this, 16.0f));
        this.binding.cardView.setLayoutParams(layoutParams);
        this.binding.secondLabel.setVisibility(View.GONE);
        this.binding.firstLabel.setVisibility(View.VISIBLE);
        this.binding.footerText.setText(getString(R.string.close));
        TextView textView = this.binding.footerText;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.binding.footerText.setOnClickListener(v -> onCloseClicked(v));
        // Codes here are compared ignoring case. A code outside the four handled values shows a
        // retryable error, and the layout listeners below are still registered.
        if (this.checkEmailResponse.getBody().getStatusCode().equalsIgnoreCase("UPGRADE_CE_200") || this.checkEmailResponse.getBody().getStatusCode().equalsIgnoreCase("UPGRADE_CE_405")) {
            // Users for whom isOnPlenitude() is false are offered registration first; the others
            // get the create-account offer.
            if (!this.checkEmailResponse.getBody().isOnPlenitude()) {
                this.binding.closeImage.setImageResource(R.drawable.img_loyalty_unica);
                this.binding.iconImage.setVisibility(View.GONE);
                this.binding.subtitleText.setVisibility(View.VISIBLE);
                this.binding.subtitleText.setText(R.string.upgrade_ce_entry_title);
                String subtitle = getString(R.string.upgrade_ce_entry_plenitude_registration_subtitle);
                // The v2 subtitle replaces the default when the session reports the user as not
                // registered.
                if (!SessionManager.getInstance().isPlenitudeRegistered()) {
                    subtitle = getString(R.string.upgrade_ce_entry_plenitude_registration_subtitle_v2);
                }
                // Subtitles are HTML string resources, rendered in compact mode.
                this.binding.firstLabel.setText(HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_COMPACT));
                this.binding.rootLayout.setVisibility(View.VISIBLE);
                this.binding.titleText.setVisibility(View.GONE);
                this.binding.actionButton.setText(getString(R.string.register_plenitude));
                this.binding.actionButton.setOnClickListener(v -> onRegisterPlenitudeClicked(v));
            } else {
                this.binding.closeImage.setImageResource(R.drawable.img_loyalty_unica);
                this.binding.iconImage.setVisibility(View.GONE);
                this.binding.subtitleText.setVisibility(View.VISIBLE);
                this.binding.subtitleText.setText(R.string.upgrade_ce_entry_title);
                this.binding.firstLabel.setText(HtmlCompat.fromHtml(getString(R.string.upgrade_ce_entry_subtitle), HtmlCompat.FROM_HTML_MODE_COMPACT));
                this.binding.rootLayout.setVisibility(View.VISIBLE);
                this.binding.titleText.setVisibility(View.GONE);
                this.binding.actionButton.setText(getString(R.string.create_unique_account));
                this.binding.actionButton.setOnClickListener(v -> onCreateUniqueAccountClicked(v));
            }
        } else if (this.checkEmailResponse.getBody().getStatusCode().equalsIgnoreCase("UPGRADE_CE_406") || this.checkEmailResponse.getBody().getStatusCode().equalsIgnoreCase("UPGRADE_CE_407")) {
            this.binding.closeImage.setImageResource(R.drawable.img_loyalty_unica);
            this.binding.iconImage.setVisibility(View.GONE);
            this.binding.subtitleText.setVisibility(View.VISIBLE);
            this.binding.subtitleText.setText(R.string.upgrade_ce_entry_title);
            this.binding.firstLabel.setText(HtmlCompat.fromHtml(getString(R.string.upgrade_ce_entry_subtitle), HtmlCompat.FROM_HTML_MODE_COMPACT));
            this.binding.rootLayout.setVisibility(View.VISIBLE);
            this.binding.titleText.setVisibility(View.GONE);
            this.binding.actionButton.setText(getString(R.string.create_unique_account));
            this.binding.actionButton.setOnClickListener(v -> onUpgradeClicked(v));
        } else {
            showSystemErrorWithRetry(true);
        }
        // Refits the card after the first layout so that, where the screen allows, 448 dp remain
        // below it. At 360 × 640 dp the margin drops to 211.2 dp, at 360 × 760 dp it becomes 312
        // dp, and from 798.4 dp tall the 350.4 dp margin stays.
        this.binding.cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LoyaltyUnicaStartUpgradeActivity.this.binding.cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (heightDp - cardYDp < 448.0f) {
                    if (heightDp - 448.0f < cardYDpSmall) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) LoyaltyUnicaStartUpgradeActivity.this.binding.cardView.getLayoutParams();
                        layoutParams.setMargins(0, AppUtils.dipToPx(LoyaltyUnicaStartUpgradeActivity.this, cardYDpSmall), 0, -AppUtils.dipToPx(LoyaltyUnicaStartUpgradeActivity.this, 16.0f));
                        LoyaltyUnicaStartUpgradeActivity.this.binding.cardView.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) LoyaltyUnicaStartUpgradeActivity.this.binding.cardView.getLayoutParams();
                        layoutParams2.setMargins(0, AppUtils.dipToPx(LoyaltyUnicaStartUpgradeActivity.this, heightDp - 448.0f), 0, -AppUtils.dipToPx(LoyaltyUnicaStartUpgradeActivity.this, 16.0f));
                        LoyaltyUnicaStartUpgradeActivity.this.binding.cardView.setLayoutParams(layoutParams2);
                    }
                }
                // Registered after the margin change so the shadow check sees the card's final
                // position.
                LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getChildAt(0).getHeight() > LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getHeight()) {
                            LoyaltyUnicaStartUpgradeActivity.this.binding.rootLayout.setBackgroundResource(R.drawable.top_shadow_layer);
                        } else {
                            LoyaltyUnicaStartUpgradeActivity.this.binding.rootLayout.setBackground(null);
                        }
                    }
                });
            }
        });
        this.binding.contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Shows the top shadow when the scroll content is taller than its viewport. The
                // check queued after the card is refit can replace this first-pass result.
                if (LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getChildAt(0).getHeight() > LoyaltyUnicaStartUpgradeActivity.this.binding.contentScroll.getHeight()) {
                    LoyaltyUnicaStartUpgradeActivity.this.binding.rootLayout.setBackgroundResource(R.drawable.top_shadow_layer);
                } else {
                    LoyaltyUnicaStartUpgradeActivity.this.binding.rootLayout.setBackground(null);
                }
            }
        });
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onRegisterPlenitudeClicked(View view) {
        // Any missing link in the settings chain, or an empty portal URL, ends in an error without
        // retry instead of opening a page.
        if (AppSession.getInstance().getApplicationSettings() == null || AppSession.getInstance().getApplicationSettings().getStaticPage() == null || AppSession.getInstance().getApplicationSettings().getStaticPage().getPlenitudePortalUrl() == null || AppSession.getInstance().getApplicationSettings().getStaticPage().getPlenitudePortalUrl().isEmpty()) {
            hideProgress();
            showSystemErrorWithRetry(false);
            return;
        }
        AppUtils.openUrl(this, AppSession.getInstance().getApplicationSettings().getStaticPage().getPlenitudePortalUrl());
        // The fidelity flag is set only for users the session reports as not registered, after the
        // URL has been handed to openUrl.
        if (!SessionManager.getInstance().isPlenitudeRegistered()) {
            AppSession.getInstance().setFidelityFlag(true);
        }
    }

    private void onCreateUniqueAccountClicked(View view) {
        // The dialog reports back through onStartClicked, which needs this stored reference to
        // dismiss it.
        this.onboardingFragment = OnboardingCeLightFragment.newUpgradeInstance(true);
        this.onboardingFragment.setCallback(this);
        this.onboardingFragment.show(getSupportFragmentManager(), "OnboardingDialog");
    }

    private void onUpgradeClicked(View view) {
        Bundle bundle = new Bundle();
        // Forwards the 406 or 407 code that selected this button; the start screen is then
        // finished.
        bundle.putString("UPGRADE_CE_STATUS_CODE", this.checkEmailResponse.getBody().getStatusCode());
        bundle.putBoolean("IDP_UPGRADE_CE", true);
        openCeSuccessActivity(bundle);
        finish();
    }

    @Override
    public void onStartClicked() {
        String userEmail;
        if (this.onboardingFragment != null) {
            this.onboardingFragment.dismiss();
            this.binding.progressText.setVisibility(View.GONE);
        }
        // Only a 200 response continues to migration; for any other code this callback only
        // dismisses the dialog.
        if (this.checkEmailResponse != null && this.checkEmailResponse.getBody() != null && this.checkEmailResponse.getBody().getStatusCode().equalsIgnoreCase("UPGRADE_CE_200")) {
            // The email starts from the session's security data, or empty when that is missing. A
            // non-empty mail in the response then replaces it.
            if (SessionManager.getInstance().getUserData() == null || SessionManager.getInstance().getUserData().getSecurityData() == null) {
                userEmail = "";
            } else {
                userEmail = SessionManager.getInstance().getUserData().getSecurityData().getEmail();
            }
            if (!(this.checkEmailResponse.getBody().getMail() == null || this.checkEmailResponse.getBody().getMail().isEmpty())) {
                userEmail = this.checkEmailResponse.getBody().getMail();
            }
            // With no usable email the flow stops with a non-retry error, and the dialog has
            // already been dismissed.
            if (userEmail == null || userEmail.isEmpty()) {
                showSystemErrorWithRetry(false);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("EMAIL", userEmail);
            bundle.putString("LOGIN_EMAIL", userEmail);
            bundle.putString("IDP_FLOW_TYPE", "IDP_FLOW_REGISTRATION");
            bundle.putBoolean("com.garsalio.mpay.IS_UNIFICATION_FLOW", true);
            bundle.putBoolean("IDP_UPGRADE_CE", true);
            bundle.putBoolean("IS_UPGRADE_CE_RECONCILE_CF", this.checkEmailResponse.getBody().isReconcileCF());
            // The user data is built before logout runs below, while the session still returns the
            // signed-in user.
            bundle.putSerializable("com.garsalio.mpay.user_data", new UserData(SessionManager.getInstance().getUserData()));
            // Migration data is added only when the list is non-empty, under the same key name
            // used for the serialized response.
            if (this.checkEmailResponse.getBody().getMigrationCeData() != null && !this.checkEmailResponse.getBody().getMigrationCeData().isEmpty()) {
                bundle.putParcelableArrayList("com.garsalio.mpay.CHECK_EMAIL_DATA", (ArrayList) this.checkEmailResponse.getBody().getMigrationCeData());
            }
            // True exactly when the response carries a non-empty uniqueID.
            bundle.putBoolean("com.garsalio.mpay.IS_IDP_USER", (this.checkEmailResponse.getBody().getUniqueID() == null || this.checkEmailResponse.getBody().getUniqueID().isEmpty()) ? false : true);
            // The session and the object from getGigya() are both logged out before the migration
            // screen opens with the prepared bundle.
            SessionManager.getInstance().logout("LOGOUT_UPGRADE_CE");
            getGigya().logout();
            openSingleCustomerMigration(bundle);
        }
    }
}
