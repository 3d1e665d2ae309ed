/*
 * Lists loyalty partner benefits grouped by tier and opens the detail screen when one is tapped.
 * Each onResume sends GetLoyaltyPartnerBenefitsRequest, and BenefitsRequestCallback walks the
 * returned tier lists. Tiers 1, 2, 3 and 9999 each go to their own show method, and any other tier
 * value is skipped. Each show method builds a horizontal LoyaltyAdapter for its RecyclerView and
 * swaps the previous spacing decoration for a new one, so repeated loads never stack spacing. A
 * tap arrives through onPartnerClick, which passes the partner as a serializable extra under the
 * key the detail screen reads.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartner;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartnerList;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPartnerBenefitsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyPartnerBenefitsRequest;
import com.garsalio.mpay.utility.AppUtils;

import app.adapters.LoyaltyAdapter;
import app.databinding.PartnerRewardsBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.DpSpacingItemDecoration;

import java.util.List;

public class LoyaltyPartnerBenefitsActivity extends BaseEmporiumActivity implements LoyaltyAdapter.PartnerListener {
    
    private PartnerRewardsBinding binding;
    /**
     * One decoration per list is remembered so it can be removed before the next load adds
     * another; without this, each onResume would add more spacing.
     */
    private DpSpacingItemDecoration tierOneDecoration;
    private DpSpacingItemDecoration tierTwoDecoration;
    private DpSpacingItemDecoration tierThreeDecoration;
    private DpSpacingItemDecoration unlistedDecoration;
    
    @Override
    protected String getScreenTitle() {
        return null;
    }
    
    @Override
    public void onPartnerClick(LoyaltyRewardPartner reward) {
        Bundle params = new Bundle();
        params.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_PARTNER", reward);
        openLoyaltyPartnerBenefitDetail(params);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PartnerRewardsBinding) inflateWithBase(R.layout.activity_partner_benefits);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.partner_benefit_title);
        
        // Logged in onCreate, so it fires once per creation rather than on every resume.
        Bundle param = new Bundle();
        param.putString("cta_enter", "LYVP_001_ENTER");
        LoyaltyPartnerBenefitsActivity.this.logAnalyticsEvent("page_enter", param);
        
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow closes the screen; other items go straight to the base handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the tiers each time the screen returns to the
        // foreground, for example after a voucher request on the detail screen.
        requestBenefits();
    }
    
    private void requestBenefits() {
        GetLoyaltyPartnerBenefitsRequest request = new GetLoyaltyPartnerBenefitsRequest();
        getHelper().getLoyaltyPartnerBenefits(request, new LoyaltyPartnerBenefitsActivity.BenefitsRequestCallback());
    }
    
    public class BenefitsRequestCallback extends ResponseListener<GetPartnerBenefitsResponse> {
        
        @Override
        public void onSuccess(GetPartnerBenefitsResponse result) {
            // The unlisted section is hidden first and only showUnlisted can show it again, so a
            // response with no tier 9999 list leaves it hidden. The tier 1 to 3 sections are not
            // reset here.
            binding.unlistedSection.setVisibility(View.GONE);
            if (result != null && result.getBody() != null) {
                List<LoyaltyRewardPartnerList> rewardPartnerLists = result.getBody().getRewardsPartner();
                // Two lists with the same tier both render, and the later one replaces the earlier
                // adapter in that section.
                for (LoyaltyRewardPartnerList list : rewardPartnerLists) {
                    Integer userTier = result.getBody().getUserTier();
                    if (list.getTier() != null && list.getTier() == 1) {
                        // Integer.valueOf(1).equals(userTier) is null-safe: a null user tier locks
                        // the section. For example, a user in tier 2 sees tier 1 locked, and only
                        // tier 1 users see it unlocked.
                        boolean locked = ! Integer.valueOf(1).equals(userTier);
                        // With the new loyalty program disabled, the section is locked whatever
                        // the user's tier.
                        if (!SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
                            locked = true;
                        }
                        showTierOne(result.getBody().getUserTier(),
                                           list.getTierName(),
                                           list.getRewardPartners(),
                                           locked);
                    } else if ((list.getTier() != null && list.getTier() == 2)) {
                        boolean locked = ! Integer.valueOf(2).equals(userTier);
                        if (!SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
                            locked = true;
                        }
                        showTierTwo(result.getBody().getUserTier(),
                                           list.getTierName(),
                                           list.getRewardPartners(),
                                           locked);
                    } else if ((list.getTier() != null && list.getTier() == 3)) {
                        boolean locked = ! Integer.valueOf(3).equals(userTier);
                        if (!SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
                            locked = true;
                        }
                        showTierThree(result.getBody().getUserTier(),
                                             list.getTierName(),
                                             list.getRewardPartners(),
                                             locked);
                    } else if ((list.getTier() != null && list.getTier() == 9999)) {
                        // The unlisted tier ignores the user's tier; its lock depends only on
                        // whether the new loyalty program is enabled.
                        boolean locked = true;
                        if (SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
                            locked = false;
                        }
                        showUnlisted(result.getBody().getUserTier(),
                                            list.getTierName(),
                                            list.getRewardPartners(),
                                            locked);
                    }
                }
            }
        }
        
        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }
        
        @Override
        public void hideProgress() {
            dismissProgress(200);
        }
        
        @Override
        public void deliverResult(GetPartnerBenefitsResponse result,
                                  String errorId) {
            
            // Failures go to the base activity's shared error handling; no section is changed.
            handleErrorResponse(result, errorId);
        }
    }
    
    private void showTierOne(Integer userTier,
                             String tierName,
                             List<LoyaltyRewardPartner> rewardPartners,
                             Boolean isLocked) {
        // A user in this tier gets the "your club" heading; everyone else sees the tier's name
        // filled into the partner_rewards_of string.
        if (Integer.valueOf(1).equals(userTier)) {
            binding.tierOneTitle.setText(R.string.your_club_partner_rewards);
        } else {
            binding.tierOneTitle.setText(getString(R.string.partner_rewards_of, tierName));
        }
        // A new adapter is built on each load and replaces the previous one, so the list always
        // reflects the latest response.
        LoyaltyAdapter adapter = new LoyaltyAdapter(rewardPartners,
                                                           isLocked,
                                                           200, this, this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.tierOneList.setLayoutManager(llm);
        binding.tierOneList.setAdapter(adapter);
        // The old decoration is removed before the new one is added, keeping exactly one spacing
        // decoration on the list.
        if (tierOneDecoration != null) {
            binding.tierOneList.removeItemDecoration(tierOneDecoration);
        }
        tierOneDecoration = new DpSpacingItemDecoration(this, 16, 0);
        binding.tierOneList.addItemDecoration(tierOneDecoration);
    }
    
    /**
     * Same steps as showTierOne, applied to the tier 2 title, list and decoration.
     */
    private void showTierTwo(Integer userTier,
                             String tierName,
                             List<LoyaltyRewardPartner> rewardPartners,
                             Boolean isLocked) {
        if (Integer.valueOf(2).equals(userTier)) {
            binding.tierTwoTitle.setText(R.string.your_club_partner_rewards);
        } else {
            binding.tierTwoTitle.setText(getString(R.string.partner_rewards_of, tierName));
        }
        LoyaltyAdapter adapter = new LoyaltyAdapter(rewardPartners,
                                                           isLocked,
                                                           200, this, this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.tierTwoList.setLayoutManager(llm);
        binding.tierTwoList.setAdapter(adapter);
        if (tierTwoDecoration != null) {
            binding.tierTwoList.removeItemDecoration(tierTwoDecoration);
        }
        tierTwoDecoration = new DpSpacingItemDecoration(this, 16, 0);
        binding.tierTwoList.addItemDecoration(tierTwoDecoration);
        
    }
    
    /**
     * Same steps as showTierOne, applied to the tier 3 title, list and decoration.
     */
    private void showTierThree(Integer userTier,
                               String tierName,
                               List<LoyaltyRewardPartner> rewardPartners,
                               Boolean isLocked) {
        if (Integer.valueOf(3).equals(userTier)) {
            binding.tierThreeTitle.setText(R.string.your_club_partner_rewards);
        } else {
            binding.tierThreeTitle.setText(getString(R.string.partner_rewards_of, tierName));
        }
        LoyaltyAdapter adapter = new LoyaltyAdapter(rewardPartners,
                                                           isLocked,
                                                           200, this, this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.tierThreeList.setLayoutManager(llm);
        binding.tierThreeList.setAdapter(adapter);
        if (tierThreeDecoration != null) {
            binding.tierThreeList.removeItemDecoration(tierThreeDecoration);
        }
        tierThreeDecoration = new DpSpacingItemDecoration(this, 16, 0);
        binding.tierThreeList.addItemDecoration(tierThreeDecoration);
    }
    
    private void showUnlisted(Integer userTier,
                               String tierName,
                               List<LoyaltyRewardPartner> rewardPartners,
                               Boolean isLocked) {
        
        // Shown only with at least one partner; a null or empty list keeps the section GONE.
        binding.unlistedSection.setVisibility(rewardPartners != null && !rewardPartners.isEmpty() ? View.VISIBLE : View.GONE);
        
        // Card width: screen width minus side padding, widened when only one card is shown
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Worked example: widthPixels 1080 at density 3.0 gives dpWidth 360, and the first term
        // rounds back to 1080. getDimension(padding_16) returns 48 px, which leaves 1032.
        int viewWidth = (int) (dpWidth * displayMetrics.density + 0.5f) - (int)(getResources().getDimension(R.dimen.padding_16) + 0.5f);
        // This adds getDimension(padding_mini), 12 px at density 3.0, taking the width from 1032
        // to 1044. The next check subtracts the same amount again when there are two or more
        // cards.
        viewWidth = viewWidth + (int)(getResources().getDimension(R.dimen.padding_mini) + 0.5f);
        // A null or one-item list keeps the widened width, so a lone card fills more of the row;
        // two or more cards return to the base width.
        if (rewardPartners != null && !rewardPartners.isEmpty() && rewardPartners.size() > 1) {
            viewWidth = viewWidth - (int)(getResources().getDimension(R.dimen.padding_mini) + 0.5f);
        }
        // The pixel width is converted back to dp with AppUtils.pxToDp before it reaches the
        // adapter.
        LoyaltyAdapter adapter = new LoyaltyAdapter(rewardPartners,
                                                           isLocked,
                                                           AppUtils.pxToDp(viewWidth, this), 95, this, this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.unlistedList.setLayoutManager(llm);
        binding.unlistedList.setAdapter(adapter);
        // Same swap as the tier lists, so reloads leave a single spacing decoration here too.
        if (unlistedDecoration != null) {
            binding.unlistedList.removeItemDecoration(unlistedDecoration);
        }
        unlistedDecoration = new DpSpacingItemDecoration(this, 16, 0);
        binding.unlistedList.addItemDecoration(unlistedDecoration);
    }
}
