/*
 * Shows one loyalty partner benefit, passed in as a serialized LoyaltyRewardPartner extra, and
 * lets the user request a voucher for it. onCreate reads the extra into the partner field, and
 * populateViews then fills the image, title, HTML description and optional banner card. Tapping
 * the action button either sends the request at once for ON_TOP rewards or first asks for
 * confirmation through ConfirmDialogCallback. That callback reaches back in through the static
 * getPartner and requestVoucher bridges. The network reply arrives in PartnerRewardCallback, which
 * shows a success, already-requested or retry dialog and logs a matching analytics event.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartner;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyGenerateVoucherRequest;
import com.garsalio.mpay.utility.AppUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.CardButtonBinding;
import app.network.ResponseListener;

public class LoyaltyPartnerBenefitDetail extends BaseEmporiumActivity {
    
    /**
     * Assigned in onCreate before populateViews runs, so every view access below depends on that
     * order.
     */
    private CardButtonBinding binding;
    
    /**
     * Stays null when the intent lacks the extra; populateViews then leaves the views unfilled and
     * the button click does nothing.
     */
    private LoyaltyRewardPartner partner;
    
    /**
     * Static package-level bridges let ConfirmDialogCallback, a separate class, read the private
     * field and call the private send method.
     */
    static LoyaltyRewardPartner getPartner(LoyaltyPartnerBenefitDetail detail) {
        return detail.partner;
    }
    
    /**
     * Sends the partner it is given rather than the field, so the caller decides which partner is
     * requested.
     */
    static void requestVoucher(LoyaltyPartnerBenefitDetail detail, LoyaltyRewardPartner partner) {
        detail.sendVoucherRequest(partner);
    }
    
    @Override
    protected String getScreenTitle() {
        // No title is returned here; the visible title comes from the string resource set in
        // onCreate.
        return null;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // CardButtonBinding.
        binding = (CardButtonBinding) inflateWithBase(R.layout.layout_generic_detail);
        // The extra is read only when present, so a missing key leaves partner null instead of
        // failing.
        if (getIntent().hasExtra("com.garsalio.mpay.LOYALTY_REWARD_PARTNER")) {
            partner = (LoyaltyRewardPartner) getIntent().getSerializableExtra("com.garsalio.mpay.LOYALTY_REWARD_PARTNER");
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.partner_benefit_title);
        // Runs after partner is assigned, so the views see the intent's data.
        populateViews();
    }
    
    private void populateViews() {
        // The listener is attached even with no partner; onRequestClicked checks for null itself.
        binding.actionButton.setOnClickListener(this::onRequestClicked);
        if (partner != null) {
            // MemoryPolicy.NO_CACHE makes Picasso skip its memory cache, so the detail image is
            // fetched again on each visit.
            Picasso.get().load(partner.getUrlImgDetail())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(binding.iconImage);
            binding.titleText.setText(partner.getTitleDetail());
            // Html.fromHtml turns markup in the description into styled text instead of showing
            // raw tags.
            binding.bodyText.setText(Html.fromHtml(partner.getDescription()));
            // 20 dp is converted to pixels before setting the line height, since setLineHeight
            // takes pixels.
            binding.bodyText.setLineHeight(AppUtils.dipToPx(this, 20.0F));
            
            binding.actionButton.setText(R.string.request);
            // The banner card shows only for a non-null, non-empty label; otherwise GONE removes
            // it from the layout entirely.
            if (partner.getBannerLabel() != null && !partner.getBannerLabel().isEmpty()) {
                binding.cardView.setVisibility(View.VISIBLE);
                binding.footerText.setText(partner.getBannerLabel());
            } else {
                binding.cardView.setVisibility(View.GONE);
            }
        }
    }
    
    private void onRequestClicked(View v) {
        if (partner != null) {
            // The match ignores case, so "on_top" also skips confirmation; a null or any other
            // type goes through the confirm dialog.
            if (partner.getRewardType() != null && partner.getRewardType().equalsIgnoreCase("ON_TOP")) {
                sendVoucherRequest(partner);
            } else {
                // The confirm button routes to ConfirmDialogCallback, which ends in
                // sendVoucherRequest just like the ON_TOP branch.
                createDetailedAlertDialog(R.drawable.alert_warning,
                                                 getString(R.string.confermi_la_tua_scelta),
                                                 getString(R.string.partner_benefit_request_confirm_text),
                                                 getString(R.string.cancel),
                                                 getString(R.string.confirm),
                                                 new ConfirmDialogCallback(this));
            }
        }
    }
    
    private void sendVoucherRequest(LoyaltyRewardPartner partner) {
        if (partner != null) {
            PutLoyaltyGenerateVoucherRequest request = new PutLoyaltyGenerateVoucherRequest();
            // A null or empty reward type falls back to "PARTNER"; for example "" becomes
            // "PARTNER" while "ON_TOP" is sent unchanged.
            String rewardType = (partner.getRewardType() != null && !partner.getRewardType().isEmpty()) ? partner.getRewardType() : "PARTNER";
            request.getBody().setRewardType(rewardType);
            request.getBody().setRewardCode(partner.getCode());
            
            // Each request gets a new callback holding this partner, so the retry button later
            // resends the same one.
            getHelper().putLoyaltyGenerateVoucher(request, new PartnerRewardCallback(partner));
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen, not only the up arrow, before the base handler runs.
        finish();
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Non-static inner class, so it can call the activity's dialog, navigation and analytics
     * methods directly.
     */
    public class PartnerRewardCallback extends ResponseListener<GenericResponse> {
        
        /**
         * Kept so the retry button in deliverResult can resend exactly this partner.
         */
        private final LoyaltyRewardPartner partner;
        
        public PartnerRewardCallback(LoyaltyRewardPartner partner) {
            this.partner = partner;
        }
        
        @Override
        public void onSuccess(GenericResponse result) {
            
            // The positive button opens the voucher list; the negative button closes this screen.
            createDetailedAlertDialog(R.drawable.alert_success,
                                             getString(R.string.benefit_obtained_success_title),
                                             getString(R.string.will_find_in_voucher_section),
                                             getString(R.string.close),
                                             getString(R.string.view_voucher),
                                             new MessageDialog.ButtonCallback() {
                                                 @Override
                                                 public boolean onPositiveClick(MessageDialog dialog) {
                                                     Bundle bundle = new Bundle();
                                                     // The VOUCHER_TERZI flag is the inverse of
                                                     // isVoucherEni and reads the activity's partner
                                                     // field, not this callback's copy.
                                                     bundle.putBoolean("VOUCHER_TERZI", !LoyaltyPartnerBenefitDetail.this.partner.isVoucherEni());
                                                     launchVoucherList(bundle);
                                                     return true;
                                                 }
                                                 
                                                 @Override
                                                 public boolean onNegativeClick(MessageDialog dialog) {
                                                     finish();
                                                     return true;
                                                 }
                                             });
            // The page_enter event is logged once the success dialog is created, tagged with the
            // success page code.
            Bundle param = new Bundle();
            param.putString("cta_enter", "LYVP_005_ENTER");
            LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("page_enter", param);
        
        }
        
        @Override
        public void onRequestQueued() {
            // Paired with hideProgress below: the base progress indicator starts when the request
            // is queued and is dismissed when it ends.
            updateProgress(100);
        }
        
        @Override
        public void hideProgress() {
            dismissProgress(200);
        }
        
        @Override
        public void deliverResult(GenericResponse result,
                                  String errorId) {
            // Only this exact error id gets the monthly-limit dialog; every other id falls through
            // to the generic retry dialog.
            if (errorId.equals("LOYALTY_2024_PARTNER_REWARD_ALREADY_REQUESTED_THIS_MONTH_401")) {
                createDetailedAlertDialog(R.drawable.alert_error,
                                                 getString(R.string.partner_reward_requested_yet_this_month),
                                                 getString(R.string.come_back_next_month_for_new_benefit_request),
                                                 getString(R.string.cancel),
                                                 getString(R.string.see_available_challenges),
                                                 new MessageDialog.ButtonCallback() {
                                                     @Override
                                                     public boolean onPositiveClick(MessageDialog dialog) {
                                                         Bundle param = new Bundle();
                                                         param.putString("cta_key", "LYVP_003_A_SEE_CHALLENGES_AVAILABLE");
                                                         LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("tap_cta", param);
                                                         // A null bundle is passed, so the booster list opens
                                                         // without extra parameters.
                                                         openLoyaltyBoosterList(null);
                                                         return true;
                                                     }
                                                     
                                                     @Override
                                                     public boolean onNegativeClick(MessageDialog dialog) {
                                                         Bundle param = new Bundle();
                                                         param.putString("cta_key", "LYVP_003_B_CANCEL");
                                                         LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("tap_cta", param);
                                                         return true;
                                                     }
                                                 });
    
                // Logged after the dialog is built, with page code 003 for the monthly-limit case.
                Bundle param = new Bundle();
                param.putString("cta_enter", "LYVP_003_ENTER");
                LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("page_enter", param);
                
            } else {
                // The null message leaves the generic failure dialog with only a title and its two
                // buttons.
                createDetailedAlertDialog(R.drawable.alert_error,
                                                 getString(R.string.attention_request_failed),
                                                 null,
                                                 getString(R.string.cancel),
                                                 getString(R.string.retry),
                                                 new MessageDialog.ButtonCallback() {
                                                     @Override
                                                     public boolean onPositiveClick(MessageDialog dialog) {
                                                         Bundle param = new Bundle();
                                                         param.putString("cta_key", "LYVP_002_A_TRY_AGAIN");
                                                         LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("tap_cta", param);
                                                         // The retry calls sendVoucherRequest again with this
                                                         // callback's partner, which builds a fresh request
                                                         // and a fresh callback.
                                                         sendVoucherRequest(partner);
                                                         return true;
                                                     }
                                                     
                                                     @Override
                                                     public boolean onNegativeClick(MessageDialog dialog) {
                                                         Bundle param = new Bundle();
                                                         param.putString("cta_key", "LYVP_002_B_CANCEL");
                                                         LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("tap_cta", param);
                                                         return true;
                                                     }
                                                 });
                // The generic failure logs page code 002, separate from the 003 used for the
                // monthly limit.
                Bundle param = new Bundle();
                param.putString("cta_enter", "LYVP_002_ENTER");
                LoyaltyPartnerBenefitDetail.this.logAnalyticsEvent("page_enter", param);
            }
        }
    }
}
