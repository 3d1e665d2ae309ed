/*
 * Confirms an obtained reward. It shows the reward's image, title and points, joins the
 * customizations the user selected into one line, and picks a success title and follow-up action
 * from the reward id. The intent extras must be read before setupViews, since every view depends
 * on rewardPoint. Back, the toolbar home button and the close menu item all lead to the loyalty
 * home screen. The primary button leads either there or to the voucher list.
 */
package com.garsalio.mpay.activity.loyalty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.library.network.message.model.RewardCustomization;

import app.databinding.ActionsBarBinding;

import androidx.core.text.HtmlCompat;

public class LoyaltyRewardPrizeConfirmedActivity extends BaseEmporiumActivity {

    private LoyaltyRewardPoint rewardPoint;
    private ActionsBarBinding binding;
    private LoyaltyVoucher voucher;

    /**
     * The secondary button is always hidden, and with no reward in the intent the remaining views
     * keep their layout text.
     */
    private void setupViews() {
        binding.secondaryButton.setVisibility(View.GONE);
        if(rewardPoint != null){
            bindRewardInfo();
            // Matches any id containing ENJ in any case, so "Enjoy" and "enjoy" both count, and
            // this choice alone decides the subtitle, button text and click action.
            boolean isEnjoyVoucher = rewardPoint.getRewardId() != null && rewardPoint.getRewardId().toUpperCase().contains("ENJ");
            String title = getString(R.string.reward_voucher_obtained_title_placeholder, rewardPoint.getTitle());
            // Known ids, compared without case, get a dedicated success title. Any other id keeps
            // the placeholder title filled with the reward title.
            if(rewardPoint.getRewardId() != null){
                if(rewardPoint.getRewardId().equalsIgnoreCase("Rifornimento")){
                    title = getString(R.string.loyalty_obtain_refuel_voucher_success_title);
                }
                else if(rewardPoint.getRewardId().equalsIgnoreCase("EmporiumCafe")){
                    title = getString(R.string.loyalty_obtain_emporium_voucher_success_title);
                }
                else if(rewardPoint.getRewardId().equalsIgnoreCase("Enjoy")){
                    title = getString(R.string.loyalty_obtain_enjoy_voucher_success_title);
                } else if(rewardPoint.getRewardId().equalsIgnoreCase("Ricarica")){
                    title = getString(R.string.loyalty_obtain_recharge_voucher_success_title);
                } else if(rewardPoint.getRewardId().equalsIgnoreCase("Parking")){
                    title = getString(R.string.loyalty_obtain_parking_voucher_success_title);
                }
            }
            String subtitle = getString(R.string.find_in_voucher_section);
            String actionButtonText = getString(R.string.view_voucher);
            if(isEnjoyVoucher){
                subtitle = getString(R.string.send_voucher_to_email);
                actionButtonText = getString(R.string.back_to_homepage);
            }
            binding.footerText.setText(title);
            binding.titleText.setText(subtitle);
            binding.primaryButton.setText(actionButtonText);
            // The Enjoy flag is captured when the listener is created, so the action stays fixed
            // for this screen.
            binding.primaryButton.setOnClickListener((v) -> onActionClicked(isEnjoyVoucher, v));
        }
    }

    @SuppressLint("CheckResult")
    private void bindRewardInfo() {
        binding.actionPanel.titleText.setText(rewardPoint.getTitle());
        binding.actionPanel.pointsText.setText(HtmlCompat.fromHtml(getString(R.string.n_bold_live_points, voucher != null ?
                String.valueOf(voucher.getPoints()) : rewardPoint.getMinPoints()), HtmlCompat.FROM_HTML_MODE_COMPACT));

        Glide.with(this)
                .load(rewardPoint.getUrlImgBig())
                .apply(new RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.white_bg_radius_8)
                                .error(R.drawable.white_bg_radius_8)
                )
                .into(binding.actionPanel.rewardImage);
        // Collects every selected item across all customizations in list order, separated by " -
        // ". Several selected items in one customization are all included. Example: selected "M"
        // and "Red" give "M - Red".
        StringBuilder customizationsLabel = new StringBuilder();
        if(rewardPoint.getCustomizations() != null && !rewardPoint.getCustomizations().isEmpty()){
            for(RewardCustomization customization : rewardPoint.getCustomizations()){
                if(customization.getItems() != null && !customization.getItems().isEmpty()){
                    for(CustomizationItem item : customization.getItems()){
                        if(item.isSelected()){
                            if(customizationsLabel.length() == 0){
                                customizationsLabel = new StringBuilder(item.getValue());
                            }else{
                                customizationsLabel.append(" - ");
                                customizationsLabel.append(item.getValue());
                            }
                        }
                    }
                }
            }
        }
        // The line is hidden when nothing was selected or the reward has no customizations.
        if(customizationsLabel.length() > 0){
            binding.actionPanel.customizationsText.setVisibility(View.VISIBLE);
            binding.actionPanel.customizationsText.setText(customizationsLabel.toString());
        }else {
            binding.actionPanel.customizationsText.setVisibility(View.GONE);
        }
    }

    /**
     * The Enjoy case calls openLoyalty with no bundle. Otherwise the voucher list opens with the
     * back-to-home flag, plus the VOUCHER_TERZI flag for type NORMAL, and this screen finishes so
     * that back does not return here.
     */
    private void onActionClicked(boolean sendEmail, View v) {
        if(sendEmail){
            openLoyalty(null);
        }else {
            Bundle bundle = new Bundle();
            if(rewardPoint != null && rewardPoint.getType() != null && rewardPoint.getType().equalsIgnoreCase("NORMAL")){
                bundle.putBoolean("VOUCHER_TERZI", true);
            }
            bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME_LOYALTY", true);
            launchVoucherList(bundle);
            finish();
        }
    }

    /**
     * Both values are read as Parcelables. A missing voucher leaves voucher null, so the points
     * come from the reward's minimum.
     */
    private void readIntentExtras(Intent intent) {
        if(intent.getExtras() != null){
            if(intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT")){
                this.rewardPoint = intent.getParcelableExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT");
            }
            if(intent.hasExtra("com.garsalio.mpay.LOYALTY_VOUCHER")){
                this.voucher = intent.getParcelableExtra("com.garsalio.mpay.LOYALTY_VOUCHER");
            }
        }

    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.activity_loyalty_reward_order_confirmed);
        initToolbar();
        setTitleRes(R.string.voucher_request_confirmed);
        // Registered before the views are set up, so system back always leads to the loyalty home
        // rather than the previous screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(
                true // the callback is enabled by the constructor
        ) {
            @Override
            public void handleOnBackPressed() {
                LoyaltyRewardPrizeConfirmedActivity.this.goToHome();
            }
        };
        getOnBackPressedDispatcher().addCallback(this,
                callback);
        // get extra from previous activity
        readIntentExtras(getIntent());
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Home and close both leave through goToHome and consume the event.
        if (id == android.R.id.home || id == R.id.menu_close_close) {
            goToHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the loyalty home with no extras and finishes this screen.
     */
    private void goToHome() {
        launchActivity(HomeLoyaltyActivity.class, null);
        finish();
    }
}
