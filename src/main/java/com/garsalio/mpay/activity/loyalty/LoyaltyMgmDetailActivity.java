/*
 * Runs the invite-a-friend screen. Each onResume fetches the user's invite status, and
 * refreshDetails then binds the counters, the points rules, the generate-code button and a scroll
 * separator from that response. Tapping the button shows a limit alert when all invites are used;
 * otherwise it requests a referral code, shares it as text and reloads silently. Point limits,
 * reward values and invite templates come from the MGM settings in AppSession, with fallbacks when
 * they are missing. The isSpecial intent extra picks which rules layout is shown, and page entries
 * and taps are logged as analytics events.
 */
package com.garsalio.mpay.activity.loyalty;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmResponse;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ScreenScaleUtils;
import com.garsalio.mpay.utility.TextSpanUtils;

import app.databinding.ScrollableCardBinding;
import app.network.ResponseListener;
import app.session2.AppSession;

public class LoyaltyMgmDetailActivity extends BaseEmporiumActivity {
    private ScrollableCardBinding binding;
    /**
     * Read from the intent in onCreate, defaulting to false. It picks the special layout in
     * bindPointsInfo, but only when invites are not yet completed.
     */
    private boolean isSpecial;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScrollableCardBinding) inflateWithBase(R.layout.activity_loyalty_mgm_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.invite_friend));
        // LYHM_005
        Bundle args = new Bundle();
        args.putString("cta_enter", "LYHM_005_ENTER");
        logAnalyticsEvent("page_enter", args);
        isSpecial = getIntent().getBooleanExtra("com.garsalio.mpay.IS_LOYALTY_MGM_SPECIAL", false);

        // The existing layout params object is changed in place. This happens before the first
        // layout pass, so the new margins apply when the card is first measured.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.summaryCard.getLayoutParams();
        params.setMargins(
                AppUtils.systemDpToPx(16),
                AppUtils.systemDpToPx(ScreenScaleUtils.scaleToScreenWidth(375,133,this)),
                AppUtils.systemDpToPx(16),
                0
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is reloaded on every resume, so the counters update after returning from
        // history or the share sheet. Passing false makes the request non-silent, so progress and
        // error handling run.
        loadMgmDetails(false);
    }

    /**
     * The scroll indicator is set up last, so its layout pass measures the content after all the
     * bound texts and visibilities have changed.
     */
    private void refreshDetails(GetLoyaltyMgmResponse response) {
        bindMgmDetails(response);
        bindPointsInfo(response);
        bindInviteButton(response);
        setupScrollIndicator();
    }

    private void setupScrollIndicator() {
        ScrollView scrollView = binding.getRoot().findViewById(R.id.activity_loyalty_mgm_detail_scrollview);

        // The listener is one-shot and removes itself on its first call. Every refresh registers a
        // new one, so the separator is rechecked after each reload.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The separator shows only when the scroll child is taller than the viewport,
                // meaning the content can scroll. INVISIBLE keeps the separator's space in the
                // layout.
                if (scrollView.getChildCount() > 0 &&
                        scrollView.getChildAt(0).getHeight() > scrollView.getHeight()) {
                    binding.separatorView.setVisibility(View.VISIBLE);
                } else {
                    binding.separatorView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void requestReferralCode() {
        GetLoyaltyMgmReferralCodeRequest request = new GetLoyaltyMgmReferralCodeRequest();
        getHelper().getLoyaltyMgmReferralCode(request, new LoyaltyMgmDetailActivity.ReferralCodeCallback());
    }

    /**
     * DetailCallback stores this flag as showProgress. A true value suppresses its progress hooks
     * and error dialog, but onSuccess still refreshes the screen.
     */
    private void loadMgmDetails(boolean silentRequest) {
        GetLoyaltyMgmRequest request = new GetLoyaltyMgmRequest();
        getHelper().getLoyaltyMgm(request, new LoyaltyMgmDetailActivity.DetailCallback(silentRequest));
    }

    /**
     * Any null link in the settings chain, or a configured 0, falls back to 400. For example, a
     * null max or a max of 0 both give 400.
     */
    private int getMaxMgmPointsOrDefault() {
        if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getMaxMgmPoints() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getMaxMgmPoints() != 0) {
            return AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getMaxMgmPoints();
        }
        return 400;
    }

    /**
     * Same fallback rule as getMaxMgmPointsOrDefault, with a default of 10.
     */
    private int getMaxFriendPointsOrDefault() {
        if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getMaxPointsFriends() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getMaxPointsFriends() != 0) {
            return AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getMaxPointsFriends();
        }
        return 10;
    }

    private void onGenerateCodeClicked(GetLoyaltyMgmResponse response, View v) {
        // LYHM_005_C_GENERATE_CODE
        Bundle args = new Bundle();
        args.putString("cta_key", "LYHM_005_C_GENERATE_CODE");
        logAnalyticsEvent("tap_cta", args);
        // This check uses invited, not completed. For example, with invited 5 and maxInvites 5,
        // the alert appears and LYHM_006 is logged instead of a code being requested.
        if (response.getBody().getInvited() >= response.getBody().getMaxInvites()) {
            createDetailedAlertDialog(R.drawable.alert_info, getString(R.string.can_use_invites_code_not_uesed), null, getString(R.string.go_to_invites), null, new InviteDetailCallback(this));
            Bundle args2 = new Bundle();
            args2.putString("cta_enter", "LYHM_006_ENTER");
            logAnalyticsEvent("page_enter", args2);
        } else {
            requestReferralCode();
        }
    }

    private void openPointsDetail(View v) {
        // Opens the points detail screen with no extras. The View argument is there only to fit
        // the click listener signature.
        launchActivity(LoyaltyMgmPointsDetailActivity.class, null);
    }

    private void onTooltipClicked(GetLoyaltyMgmResponse response, View v) {
        Bundle args = new Bundle();
        args.putString("cta_key", "LYHM_005_A_TOOLTIP");
        logAnalyticsEvent("tap_cta", args);
        // The dialog width is the screen width minus 80 dp. For example, 1080 px at density 3
        // gives 1080 - 240 = 840 px.
        showInfoDialog(this, getResources().getDisplayMetrics().widthPixels - AppUtils.dipToPx(this, 80.0F), response);
    }

    private void onInvitationDetailClicked(View v) {
        Bundle args = new Bundle();
        args.putString("cta_key", "LYHM_005_B_INVITATION_DETAIL");
        logAnalyticsEvent("tap_cta", args);
        openLoyaltyStorico(null);
    }

    private void bindInviteButton(GetLoyaltyMgmResponse response) {
        // Visibility depends on completed invites, while the tap handler checks invited ones. With
        // completed 2, invited 5 and maxInvites 5, the button is visible, but tapping it shows the
        // limit alert.
        if (response.getBody().getCompleted() >= response.getBody().getMaxInvites()) {
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            // The listener keeps this response, and the next refresh replaces the listener with
            // one holding the newer response.
            binding.actionButton.setOnClickListener(v -> onGenerateCodeClicked(response, v));
        }
    }

    private void bindMgmDetails(GetLoyaltyMgmResponse response) {
        binding.statusImage.setOnClickListener(v -> onTooltipClicked(response, v));
        binding.headerContainer.setOnClickListener(this::onInvitationDetailClicked);
        String invited = getString(R.string.step_cunter_string, String.valueOf(response.getBody().getInvited()), String.valueOf(response.getBody().getMaxInvites()));
        SpannableString spannable = new SpannableString(invited);
        // Only the text before the first '/' is enlarged, to 24 dp. slashIndex > 0 skips the span
        // when no slash exists (-1) or the text starts with one.
        int slashIndex = invited.indexOf("/");
        if (slashIndex > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(24, true), 0, slashIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.codeText.setText(spannable);
        // This second counter sets completed invites against the friend-points maximum (default
        // 10), not against maxInvites.
        String completed = getString(R.string.step_cunter_string, String.valueOf(response.getBody().getCompleted()), String.valueOf(getMaxFriendPointsOrDefault()));
        SpannableString pointSpannable = new SpannableString(completed);
        int pointSlashIndex = completed.indexOf("/");
        if (pointSlashIndex > 0) {
            pointSpannable.setSpan(new AbsoluteSizeSpan(24, true), 0, pointSlashIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.balanceText.setText(pointSpannable);
        // Completion takes precedence. Otherwise the extra-codes text shows once completed reaches
        // a positive threshold; for example, threshold 3 with completed 4 shows it. A threshold of
        // 0 disables it, and otherwise the line is hidden.
        if (response.getBody().getCompleted() >= response.getBody().getMaxInvites()) {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setText(R.string.invites_available_completed);
        } else if (response.getBody().getExtraCodesThreshold() > 0 && response.getBody().getCompleted() >= response.getBody().getExtraCodesThreshold()) {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setText(getString(R.string.extra_invites_text, response.getBody().getExtraCodesThreshold(), response.getBody().getExtraCodes(), getMaxFriendPointsOrDefault()));
        } else {
            binding.dateText.setVisibility(View.GONE);
        }
    }

    private void bindPointsInfo(GetLoyaltyMgmResponse response) {
        // These texts come from the MGM settings, and each falls back to "--" when the settings
        // chain is missing.
        String endPoints, endMin, endAmount, endInviteDuration, endNonoilMinAmount;
        if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {
            endAmount = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getSenderPoints());
            endPoints = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getRecipientPoints());
            endInviteDuration = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteDuration());
            endMin = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getOilMinAmount());
            endNonoilMinAmount = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getNonoilMinAmount());
        } else {
            endAmount = "--";
            endPoints = "--";
            endInviteDuration = "--";
            endMin = "--";
            endNonoilMinAmount = "--";
        }
        binding.iconImage.setImageResource(R.drawable.img_loyalty_mgm_special_detail);
        // Completion is checked before isSpecial, so a finished user sees only the body with
        // acquired points, whatever the intent extra says.
        if (response.getBody().getCompleted() >= response.getBody().getMaxInvites()) {
            binding.bodyContainer.setVisibility(View.VISIBLE);
            binding.actionsContainer.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.titleText.setText(Html.fromHtml(getString(R.string.success_text_mgm_completed, response.getBody().getAcquiredPoints())));
        } else if (isSpecial) {
            binding.bodyContainer.setVisibility(View.GONE);
            binding.actionsContainer.setVisibility(View.GONE);
            binding.footerContainer.setVisibility(View.VISIBLE);

            binding.currencyTextA.setText(HtmlCompat.fromHtml(getString(R.string.mgm_special_detail_subtitle),HtmlCompat.FROM_HTML_MODE_COMPACT));
            binding.currencyTextB.setText(HtmlCompat.fromHtml(getString(R.string.mgm_special_detail_point_1),HtmlCompat.FROM_HTML_MODE_COMPACT));
            binding.currencyTextC.setText(HtmlCompat.fromHtml(getString(R.string.mgm_special_detail_point_2),HtmlCompat.FROM_HTML_MODE_COMPACT));
            binding.currencyTextD.setText(HtmlCompat.fromHtml(getString(R.string.mgm_special_detail_point_3),HtmlCompat.FROM_HTML_MODE_COMPACT));

            String mgmLink=getString(R.string.mgm_special_detail_info_text);
            String regulationLink =  getString(R.string.regulation_point_ph);
            SpannableStringBuilder builder = new SpannableStringBuilder(mgmLink);
            // Underline, bold and click handling are all given the full text and the regulation
            // link text.
            TextSpanUtils.underlineText(builder, mgmLink, regulationLink);
            TextSpanUtils.applyBoldFont(this, builder, mgmLink, regulationLink);
            TextSpanUtils.setClickSpan(builder, mgmLink, regulationLink, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // This chain is read only when the link is tapped; a missing entry does nothing.
                    if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getEniliveInsiemeInstantwinTermsInfo() != null && AppSession.getInstance().getApplicationSettings().getEniliveInsiemeInstantwinTermsInfo().getPrivacy() != null) {
                        downloadDocument(AppSession.getInstance().getApplicationSettings().getEniliveInsiemeInstantwinTermsInfo().getPrivacy().getDocumentKey());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour is set after super.updateDrawState, so this blue replaces the
                    // default link colour.
                    ds.setColor(getResources().getColor(R.color.blue_link, null));
                }
            });
            binding.noteText.setText(builder);
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            binding.noteText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.labelText.setText(getString(R.string.earn_punti_live_by_invites_banner_subtitle, endAmount, endPoints));
            binding.valueText.setOnClickListener(this::openPointsDetail);
            // Fills in maxInvites, the friend-points maximum and the MGM points maximum, using the
            // fallbacks 10 and 400 when settings are missing.
            binding.subtitleText.setText(getString(R.string.invited_points_earned_info, String.valueOf(response.getBody().getMaxInvites()), String.valueOf(getMaxFriendPointsOrDefault()), String.valueOf(getMaxMgmPointsOrDefault())));

            // Uses the same threshold rule as dateText in bindMgmDetails. Once the extra-codes
            // line is shown there, this subtitle is hidden.
            if (response.getBody().getExtraCodesThreshold() > 0 && response.getBody().getCompleted() >= response.getBody().getExtraCodesThreshold()) {
                binding.subtitleText.setVisibility(View.GONE);
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
            }
        } else {
            // This is the standard layout: the step texts use the MGM settings values, or "--"
            // when they are missing.
            binding.bodyContainer.setVisibility(View.GONE);
            binding.actionsContainer.setVisibility(View.VISIBLE);
            binding.footerContainer.setVisibility(View.GONE);
            binding.priceText.setText(getString(R.string.earn_punti_live_by_invites_subtitle, endAmount, endPoints));
            binding.amountText.setText(getString(R.string.mgm_step_3_pointed_text, endInviteDuration, endMin, endNonoilMinAmount));
            binding.subtitleText.setText(getString(R.string.invited_points_earned_info, String.valueOf(response.getBody().getMaxInvites()), String.valueOf(getMaxFriendPointsOrDefault()), String.valueOf(getMaxMgmPointsOrDefault())));

            if (response.getBody().getExtraCodesThreshold() > 0 && response.getBody().getCompleted() >= response.getBody().getExtraCodesThreshold()) {
                binding.subtitleText.setVisibility(View.GONE);
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from a custom layout, so back presses and outside taps don't
     * close it and only the close button does. It is pinned near the top of the screen at the
     * given width.
     */
    public void showInfoDialog(Context context, int widthInPixels, GetLoyaltyMgmResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_catalogo, null);

        TextView title1 = dialogView.findViewById(R.id.tv_dialog_catalogo_title1);
        TextView text1 = dialogView.findViewById(R.id.tv_dialog_catalogo_1);
        TextView title2 = dialogView.findViewById(R.id.tv_dialog_catalogo_title2);
        TextView text2 = dialogView.findViewById(R.id.tv_dialog_catalogo_2);

        title1.setText(R.string.mgm_popup_info_title_1);
        text1.setText(HtmlCompat.fromHtml(getString(R.string.mgm_popup_info_subtitle_1),HtmlCompat.FROM_HTML_MODE_COMPACT));
        title2.setText(getString(R.string.mgm_popup_info_title_2));
        text2.setText(getString(R.string.mgm_popup_info_subtitle_2, String.valueOf(response.getBody().getMaxInvites()), String.valueOf(getMaxFriendPointsOrDefault())));

        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The window's current attributes are copied first, so only width, height, gravity and
            // offset change.
            layoutParams.copyFrom(window.getAttributes());

            layoutParams.width = widthInPixels;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            int marginTopInPixels = AppUtils.dipToPx(context, 220.0F);
            layoutParams.gravity = android.view.Gravity.TOP;
            layoutParams.x = 0;
            // With TOP gravity, y is measured from the top of the screen, placing the dialog 220
            // dp down.
            layoutParams.y = marginTopInPixels;

            window.setAttributes(layoutParams);

            Log.d("DialogDebug", "Width: " + widthInPixels);

            // The custom background drawable replaces the dialog window's default background.
            window.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_dialog_catalog));
        }

        dialog.show();

        // LYHM_007
        Bundle args = new Bundle();
        args.putString("cta_enter", "LYHM_007_ENTER");
        logAnalyticsEvent("page_enter", args);

        TextView closeButton = dialogView.findViewById(R.id.tv_dialog_catalogo_close);
        // The close button is wired after show(); this works because dialogView was inflated
        // beforehand and stays the same view.
        closeButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Listener for the MGM status request. Its showProgress field is true for silent reloads,
     * which skip the progress and error hooks.
     */
    private class DetailCallback extends ResponseListener<GetLoyaltyMgmResponse> {

        private final boolean showProgress;

        public DetailCallback(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void hideProgress() {
            if (!showProgress) {
                LoyaltyMgmDetailActivity.this.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (!showProgress) {
                LoyaltyMgmDetailActivity.this.showProgressIndicator();
            }
        }

        @Override
        public void deliverResult(GetLoyaltyMgmResponse response, String errorMessage) {
            // Errors from a silent reload are not shown. For a visible load, confirming the dialog
            // closes the activity.
            if (!showProgress) {
                MessageDialog.ButtonCallback dialogCallback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        finish();
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                };
                handleStatusResponse(response, errorMessage, dialogCallback, false);
            }
        }

        @Override
        public void onSuccess(GetLoyaltyMgmResponse response) {
            // A missing response or body closes the screen, even on a silent reload after sharing.
            if (response != null && response.getBody() != null) {
                refreshDetails(response);
            } else {
                finish();
            }
        }
    }

    /**
     * Listener for the referral code request, which always shows and hides the progress indicator.
     */
    private class ReferralCodeCallback extends ResponseListener<GetLoyaltyMgmReferralCodeResponse> {

        @Override
        public void hideProgress() {
            LoyaltyMgmDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            LoyaltyMgmDetailActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetLoyaltyMgmReferralCodeResponse response, String errorMessage) {
            // Each call to deliverResult passes the result to handleErrorResponse first, then logs
            // the generate-code error event.
            LoyaltyMgmDetailActivity.this.handleErrorResponse(response, errorMessage);
            // LYHM_005_C_GENERATE_CODE_ERROR
            Bundle args = new Bundle();
            args.putString("cta_error", "LYHM_005_C_GENERATE_CODE_ERROR");
            LoyaltyMgmDetailActivity.this.logAnalyticsEvent("tap_cta", args);
        }

        @Override
        public void onSuccess(GetLoyaltyMgmReferralCodeResponse response) {
            if (response != null && response.getBody() != null) {
                // The bare code is the share text unless a non-empty invite template is
                // configured.
                String invite = response.getBody().getReferralCode();
                String subject = null;
                if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {
                    if (AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg() != null && !AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg().isEmpty()) {
                        // In the template, [CODE] becomes the code and [DOWNLOAD_APP] becomes the
                        // app's store page address. For example, "Use [CODE]" with code AB12 gives
                        // "Use AB12".
                        invite = AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg().replace("[CODE]", response.getBody().getReferralCode()).replace("[DOWNLOAD_APP]", "https://play.google.com/store/apps/details?id=com.garsalio.enilive");
                    }
                    // The subject stays null when the MGM settings, or the subject template
                    // itself, are missing or empty.
                    if (AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject() == null || AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject().isEmpty()) {
                        subject = null;
                    } else {
                        subject = AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject().replace("[CODE]", response.getBody().getReferralCode());
                    }
                }
                AppUtils.shareText(null, invite, subject, LoyaltyMgmDetailActivity.this);
                // Reloading silently updates the counters after sharing, without a progress
                // indicator or error dialog.
                loadMgmDetails(true);
            }
        }
    }
}
