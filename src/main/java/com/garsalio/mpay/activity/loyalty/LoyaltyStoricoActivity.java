/*
 * Shows the user's loyalty history split over four tabs (invites, points, requests, cashback), all
 * filled from one history request. onCreate wires the list adapter and starts requestHistory.
 * StoricoCallback.onSuccess clears the four lists and keeps any returned banners, then
 * distributeHistory sorts items by category and opens the tab picked by the APP_SECTION extra.
 * Every tab switch goes through showHistory, which fills the list or shows an empty label,
 * rebuilds the footer banners and recolours the tabs. The invites tab can fetch and share a
 * referral code, and closing a banner posts a read notice before dropping it locally.
 */
package com.garsalio.mpay.activity.loyalty;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.Banner;
import com.garsalio.mpay.library.network.message.model.LoyaltyHistoryItem;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyStorico;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyStoricoResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyMgmBannerNotificationRequest;
import com.garsalio.mpay.utility.GeoUtils;

import app.adapters.BannerAdapter;
import app.adapters.LoyaltyHistoryAdapter;
import app.databinding.ScrollableTabsBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import app.widget.DpSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for the four tab views, item listener for history rows and listener for
 * the footer banners, so all user actions land in this one class.
 */
public class LoyaltyStoricoActivity extends BaseEmporiumActivity
        implements View.OnClickListener,
        LoyaltyHistoryAdapter.HistoryItemListener,
        BannerAdapter.BannerListener {

    /**
     * Final lists refilled in place on each successful history load; distributeHistory adds to
     * them and each tab reads only its own list.
     */
    private final List<LoyaltyHistoryItem> invitesHistory = new ArrayList<>();
    private final List<LoyaltyHistoryItem> pointsHistory = new ArrayList<>();
    private final List<LoyaltyHistoryItem> cashbackHistory = new ArrayList<>();
    private final List<LoyaltyHistoryItem> requestsHistory = new ArrayList<>();
    /**
     * These indexes are the type passed to showHistory; setupBanners compares against a literal 0
     * while filterMgmBanners uses invitesTabIndex, so invites must stay 0 for both checks to
     * agree.
     */
    private final int invitesTabIndex = 0;
    private final int pointsTabIndex = 1;
    private final int requestsTabIndex = 2;
    private final int cashbackTabIndex = 3;

    private ScrollableTabsBinding binding;
    private AppCompatTextView invitesTab;
    private AppCompatTextView pointsTab;
    private AppCompatTextView requestsTab;
    private AppCompatTextView cashbackTab;
    private LoyaltyHistoryAdapter historyAdapter;
    /**
     * Set only from the APP_SECTION extra; when it stays null, distributeHistory opens the invites
     * tab.
     */
    private String appSection;
    private BannerAdapter bannerAdapter;
    /**
     * Holds every banner from the last response whose banner list was non-empty; mgmBanners is the
     * MGM subset currently shown in the footer and is rebuilt on each setupBanners call.
     */
    private List<Banner> banners = new ArrayList<>();
    private List<Banner> mgmBanners = new ArrayList<>();
    /**
     * Kept so setupBanners can remove the previous decoration before adding a new one; without
     * that, spacing would stack each time the invites tab is reopened.
     */
    private DpSpacingItemDecoration itemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class inflates the layout, and the result is cast to ScrollableTabsBinding,
        // from which all views below are read.
        binding = (ScrollableTabsBinding) inflateWithBase(R.layout.activity_loyalty_storico);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.activities_history));

        final RecyclerView recyclerView = binding.recyclerList;
        historyAdapter = new LoyaltyHistoryAdapter();
        historyAdapter.setListener(this);
        // The adapter is attached before any data exists, so the list stays empty until the
        // history response arrives.
        recyclerView.setAdapter(historyAdapter);
        
        // Read the requested history section, if any
        if (getIntent().hasExtra("APP_SECTION")) {
            appSection = getIntent().getStringExtra("APP_SECTION");
        }
        
        // The tab fields must be assigned before any showHistory call, which the history response
        // triggers.
        initViews();
        // false marks a first load: the callback shows progress and passes errors to
        // handleErrorResponse.
        requestHistory(false);
        
        // Track page entry
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "LYST_001_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }
    
    /**
     * Footer and divider are hidden first and shown again only for tab 0 with at least one MGM
     * banner. For example, type 1 leaves both hidden and mgmBanners an empty list. The divider
     * additionally needs a non-empty invites list.
     */
    private void setupBanners(int selectedTab) {
        binding.layoutFooter.setVisibility(View.GONE);
        binding.dividerTop.setVisibility(View.GONE);
        mgmBanners = new ArrayList<>();
        if (selectedTab == 0) {
            mgmBanners = filterMgmBanners(selectedTab);
            if (!mgmBanners.isEmpty()) {
                binding.layoutFooter.setVisibility(View.VISIBLE);
                if (invitesHistory != null && !invitesHistory.isEmpty()) {
                    binding.dividerTop.setVisibility(View.VISIBLE);
                } else {
                    binding.dividerTop.setVisibility(View.GONE);
                }
                // A new adapter is built on every call, so the footer always reflects the current
                // mgmBanners list object.
                bannerAdapter = new BannerAdapter(mgmBanners,this);
                bannerAdapter.setListener(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                binding.recyclerTabs.setLayoutManager(layoutManager);
                binding.recyclerTabs.setAdapter(bannerAdapter);

                if(itemDecoration != null){
                    binding.recyclerTabs.removeItemDecoration(itemDecoration);
                }

                // Add spacing between items
                itemDecoration = new DpSpacingItemDecoration(this, 16 ,0);
                binding.recyclerTabs.addItemDecoration(itemDecoration);
            } else {
                binding.layoutFooter.setVisibility(View.GONE);
                binding.dividerTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The binding's view names don't follow tab order (textTabFour is invites, textTabOne is
     * cashback), so the mapping is fixed here. Only invites is highlighted at first; the other
     * tabs keep their layout background until the first selectTab.
     */
    private void initViews() {
        invitesTab = binding.textTabFour;
        pointsTab = binding.textTabTwo;
        requestsTab = binding.textTabThree;
        cashbackTab = binding.textTabOne;

        invitesTab.setOnClickListener(this);
        pointsTab.setOnClickListener(this);
        requestsTab.setOnClickListener(this);
        cashbackTab.setOnClickListener(this);
        
        // Set initial tab selection
        highlightTab(invitesTab);
    }
    
    private void highlightTab(AppCompatTextView selectedTab) {
        selectedTab.setBackground(ContextCompat.getDrawable(this, R.drawable.yellow_bg_radius_4));
    }

    /**
     * Paints the selected tab yellow and each other tab white, sharing one Drawable instance
     * across the other tabs; the identity check skips the selected tab if it is also passed among
     * the others.
     */
    private void selectTab(AppCompatTextView selectedTab, AppCompatTextView... otherTabs) {
        // Set selected tab background
        selectedTab.setBackground(ContextCompat.getDrawable(this, R.drawable.yellow_bg_radius_4));
        
        // Set other tabs background
        Drawable whiteDrawable = ContextCompat.getDrawable(this, R.drawable.white_bg_radius_4);
        for (View tab : otherTabs) {
            if (tab != selectedTab) {
                tab.setBackground(whiteDrawable);
            }
        }
    }

    /**
     * Routes every tab switch. emptyLabelRes is a string resource shown when items is null or
     * empty. For example, an empty invites list with MGM active shows that label plus the
     * generate-code button.
     */
    private void showHistory(int type, List<LoyaltyHistoryItem> items, int emptyLabelRes) {
        if (items == null || items.isEmpty()) {
            binding.recyclerList.setVisibility(View.GONE);
            binding.textHeading.setVisibility(View.VISIBLE);
            binding.textHeading.setText(emptyLabelRes);

            // Show generate code button if empty and on invites tab
            if (type == 0 && AppSession.getInstance().getApplicationSettings() != null
                    && AppSession.getInstance().getApplicationSettings().getLoyalty() != null
                    && AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyMgmActive()) {
                binding.buttonAction.setVisibility(View.VISIBLE);
                binding.buttonAction.setText(R.string.generate_friend_code);
                binding.buttonAction.setOnClickListener(this::onGenerateCodeClicked);
            } else {
                binding.buttonAction.setVisibility(View.GONE);
                // The listener is cleared so a hidden button keeps no handler from a previous
                // invites visit.
                binding.buttonAction.setOnClickListener(null);
            }
        } else {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.textHeading.setVisibility(View.GONE);
            binding.buttonAction.setVisibility(View.GONE);
            // Empty lists never reach the adapter, so it keeps the previous tab's items while the
            // recycler is hidden.
            updateHistoryAdapter(items);
        }
        // Banners are rebuilt on every switch, then the highlight is set; any type other than 0, 2
        // or 3 selects the points tab.
        setupBanners(type);
        if (type == invitesTabIndex) {
            selectTab(invitesTab, requestsTab, pointsTab, cashbackTab);
        } else if (type == requestsTabIndex) {
            selectTab(requestsTab, invitesTab, pointsTab, cashbackTab);
        } else if (type == cashbackTabIndex) {
            selectTab(cashbackTab, invitesTab, pointsTab, requestsTab);
        } else {
            selectTab(pointsTab, invitesTab, requestsTab, cashbackTab);
        }

    }

    /**
     * notifyDataSetChanged rebinds the whole list. The cast requires the recycler's layout manager
     * to be a LinearLayoutManager, or it throws ClassCastException.
     */
    private void updateHistoryAdapter(List<LoyaltyHistoryItem> items) {
        if (historyAdapter != null) {
            historyAdapter.setItems(items);
            historyAdapter.notifyDataSetChanged();
            // Scroll to top
            if (!items.isEmpty()) {
                LinearLayoutManager layout = (LinearLayoutManager) binding.recyclerList.getLayoutManager();
                if (layout != null) {
                    layout.smoothScrollToPosition(binding.recyclerList, null, 0);
                }
            }
        }
    }

    /**
     * isRefresh travels into the callback, which uses it to decide whether to show progress and
     * report errors.
     */
    private void requestHistory(boolean isRefresh) {
        GetLoyaltyStorico request = new GetLoyaltyStorico();
        getHelper().getLoyaltyStorico(request, new StoricoCallback(isRefresh));
    }

    public class StoricoCallback extends ResponseListener<GetLoyaltyStoricoResponse> {

        // A refresh skips the progress update and the error handling
        private final boolean isRefresh;

        StoricoCallback(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void deliverResult(GetLoyaltyStoricoResponse t, String errorCode) {
            // On a refresh, errors are not passed to handleErrorResponse.
            if (!isRefresh) {
                handleErrorResponse(t, errorCode);
            }
        }

        @Override
        public void onSuccess(GetLoyaltyStoricoResponse response) {
            // Clearing before distributeHistory makes a reload replace data rather than append.
            // Banners are replaced only when the response carries a non-empty list, so a missing
            // or empty list keeps the previous banners.
            if (response != null && response.getBody() != null) {
                invitesHistory.clear();
                pointsHistory.clear();
                cashbackHistory.clear();
                requestsHistory.clear();
                if (response.getBody().getBannerList() != null && !response.getBody().getBannerList().isEmpty()) {
                    banners.clear();
                    banners.addAll(response.getBody().getBannerList());
                }
                distributeHistory(response);
            }
        }

        @Override
        public void onRequestQueued() {
            if (!isRefresh) {
                // Progress is shown only on the first load; hideProgress below dismisses it in
                // both cases.
                updateProgress(100);
            }
        }

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }
    }

    /**
     * Called only from the generate-code button, which showHistory shows just on an empty invites
     * tab with MGM active.
     */
    private void requestReferralCode() {
        GetLoyaltyMgmReferralCodeRequest request = new GetLoyaltyMgmReferralCodeRequest();
        getHelper().getLoyaltyMgmReferralCode(request, new ReferralCodeCallback());
    }


    // ---------- Callbacks ----------

    private class ReferralCodeCallback extends ResponseListener<GetLoyaltyMgmReferralCodeResponse> {
        @Override
        public void onSuccess(GetLoyaltyMgmReferralCodeResponse t) {
            // The history reload runs as a refresh, without progress or error reporting, while the
            // share proceeds at once.
            if (t != null && t.getBody() != null) {
                // Refresh history
                requestHistory(true);
                // The message defaults to the bare code. A configured, non-empty invite template
                // replaces it: with template "Use [CODE]" and code "AB12" the message becomes "Use
                // AB12", and [DOWNLOAD_APP] becomes the store address.
                String shareMsg = t.getBody().getReferralCode();
                String shareSubject = null;

                if (AppSession.getInstance().getApplicationSettings() != null
                        && AppSession.getInstance().getApplicationSettings().getLoyalty() != null
                        && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {

                    if (AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg() != null
                            && !AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg().isEmpty()) {

                        shareMsg = AppSession.getInstance().getApplicationSettings()
                                .getLoyalty().getMgm().getInviteMsg()
                                .replace("[CODE]", t.getBody().getReferralCode())
                                .replace("[DOWNLOAD_APP]", "https://play.google.com/store/apps/details?id=com.garsalio.enilive");
                    }

                    // Only [CODE] is substituted in the subject; it stays null when no subject is
                    // configured.
                    if (AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject() != null
                            && !AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject().isEmpty()) {
                        shareSubject = AppSession.getInstance().getApplicationSettings()
                                .getLoyalty().getMgm().getInviteSubject()
                                .replace("[CODE]", t.getBody().getReferralCode());
                    }
                }

                // Both the message and the subject, possibly null, go to GeoUtils.shareText with
                // this activity as the last argument.
                GeoUtils.shareText(null, shareMsg, shareSubject, LoyaltyStoricoActivity.this);
            }
        }

        @Override
        public void deliverResult(GetLoyaltyMgmReferralCodeResponse t, String errorCode) {
            handleErrorResponse(t, errorCode);
        }

        @Override
        public void onRequestQueued() {
            // Unlike the history load, this request always shows progress, and its errors always
            // go to handleErrorResponse.
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            LoyaltyStoricoActivity.this.hideProgress();
        }
    }

    /**
     * Returns null; the visible title is set with setTitle in onCreate.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }


    /**
     * Matches the View.OnClickListener shape so showHistory can pass it as a method reference.
     */
    private void onGenerateCodeClicked(View view) {
        requestReferralCode();
    }

    /**
     * Returns a new list, empty unless the tab is invites and banners is non-empty. Category match
     * ignores case: banners tagged MGM, PROMO and mgm yield two.
     */
    private List<Banner> filterMgmBanners(int selectedTab) {
        List<Banner> out = new ArrayList<>();
        if (banners != null && !banners.isEmpty() && selectedTab == invitesTabIndex) {
            for (Banner b : banners) {
                if (b.getCategory().equalsIgnoreCase("MGM")) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    /**
     * Each recognised tab logs one tap_cta event with its own cta_key, then shows that tab's
     * history; clicks from any other view only create an unused bundle.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        
        if (view.getId() == R.id.loyalty_button_invites) {
            bundle.putString("cta_key", "LYST_001_A_INVITATIONS");
            logAnalyticsEvent("tap_cta", bundle);
            showHistory(invitesTabIndex, invitesHistory, R.string.no_invites_history_label);
        } else if (view.getId() == R.id.loyalti_button_points) {
            bundle.putString("cta_key", "LYST_001_B_POINTS");
            logAnalyticsEvent("tap_cta", bundle);
            showHistory(pointsTabIndex, pointsHistory, R.string.no_points_history_label);
        } else if (view.getId() == R.id.loyalti_button_request) {
            bundle.putString("cta_key", "LYST_001_C_REQUESTS");
            logAnalyticsEvent("tap_cta", bundle);
            showHistory(requestsTabIndex, requestsHistory, R.string.no_request_history_label);
        } else if (view.getId() == R.id.loyalti_button_Cashback) {
            bundle.putString("cta_key", "LYST_001_D_CASHBACK");
            logAnalyticsEvent("tap_cta", bundle);
            showHistory(cashbackTabIndex, cashbackHistory, R.string.no_cashback_history_label);
        }
    }

    
    /**
     * Categories are compared ignoring case, so "Points" lands in pointsHistory. Items with a null
     * or unknown category are dropped. REWARDS items feed the requests tab.
     */
    private void distributeHistory(GetLoyaltyStoricoResponse response) {
        List<LoyaltyHistoryItem> allItems = response.getBody().getHistoryList();

        for (LoyaltyHistoryItem item : allItems) {
            if (item.getCategory() != null) {
                String category = item.getCategory();

                if (category.equalsIgnoreCase("MGM")) {
                    invitesHistory.add(item);
                } else if (category.equalsIgnoreCase("POINTS")) {
                    pointsHistory.add(item);
                } else if (category.equalsIgnoreCase("CASHBACK")) {
                    cashbackHistory.add(item);
                } else if (category.equalsIgnoreCase("REWARDS")) {
                    requestsHistory.add(item);
                }
            }
        }

        // appSection persists for the activity's life, so every reload, including the refresh
        // after a referral code, reopens this same tab rather than the one the user was viewing.
        if (appSection != null && appSection.equals("LOY_HISTORY_POINTS")) {
            showHistory(pointsTabIndex, pointsHistory, R.string.no_points_history_label);
        } else if (appSection != null && appSection.equals("LOY_HISTORY_REQUESTS")) {
            showHistory(requestsTabIndex, requestsHistory, R.string.no_request_history_label);
        } else if (appSection != null && appSection.equals("LOY_HISTORY_CASHBACK")) {
            showHistory(cashbackTabIndex, cashbackHistory, R.string.no_cashback_history_label);
        } else {
            // Show invites by default
            showHistory(invitesTabIndex, invitesHistory, R.string.no_invites_history_label);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The super call still runs after finish for the home item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(LoyaltyHistoryItem item) {
        // MGM rows with a non-empty code log a share event and build the same templated message as
        // ReferralCodeCallback, using the row's code. REWARDS rows with an order detail open the
        // order status screen. Any other row does nothing.
        if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("MGM") && item.getCode() != null && !item.getCode().isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "LYST_001_E_SHARE");
            logAnalyticsEvent("tap_cta", bundle);
            String shareMsg = item.getCode();
            String shareSubject = null;

            if (AppSession.getInstance().getApplicationSettings() != null
                    && AppSession.getInstance().getApplicationSettings().getLoyalty() != null
                    && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {

                if (AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg() != null
                        && !AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteMsg().isEmpty()) {

                    shareMsg = AppSession.getInstance().getApplicationSettings()
                            .getLoyalty().getMgm().getInviteMsg()
                            .replace("[CODE]", item.getCode())
                            .replace("[DOWNLOAD_APP]", "https://play.google.com/store/apps/details?id=com.garsalio.enilive");
                }

                if (AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject() != null
                        && !AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteSubject().isEmpty()) {
                    shareSubject = AppSession.getInstance().getApplicationSettings()
                            .getLoyalty().getMgm().getInviteSubject()
                            .replace("[CODE]", item.getCode());
                }
            }

            GeoUtils.shareText(null, shareMsg, shareSubject, this);
        } else if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("REWARDS") && item.getOrderDetail() != null) {
            Bundle bundle = new Bundle();
            // The order detail travels as a Parcelable under this key, which the launched activity
            // must read back with the same key.
            bundle.putParcelable("com.garsalio.mpay.ORDER_DETAIL", item.getOrderDetail());
            launchActivity(LoyaltyRewardOrderStatusActivity.class, bundle);
        }
    }

    @Override
    public void onBannerClosed(Banner banner) {
        // The banner is sent as read by id; local removal waits for the success callback, so a
        // failed post leaves the banner visible.
        PostLoyaltyMgmBannerNotificationRequest req = new PostLoyaltyMgmBannerNotificationRequest();
        req.getBody().setBannerId(banner.getId());
        req.getBody().setRead(true);
        getHelper().postLoyaltyMgmBannerNotification(req, new BannerReadCallback(banner));
    }

    private class BannerReadCallback extends ResponseListener<GenericResponse> {
        private final Banner banner;

        public BannerReadCallback(Banner banner) {
            this.banner = banner;
        }

        @Override
        public void deliverResult(GenericResponse genericResponse, String errorCode) {
            handleErrorResponse(genericResponse, errorCode);
        }

        @Override
        public void onSuccess(GenericResponse genericResponse) {
            // mgmBanners is removed from and the adapter notified only when a banner reference
            // exists; notifyDataSetChanged relies on bannerAdapter having been built by
            // setupBanners.
            if (mgmBanners != null && !mgmBanners.isEmpty()) {
                if (banner != null) {
                    mgmBanners.remove(banner);
                    bannerAdapter.notifyDataSetChanged();
                }
            }
            if(banners != null && !banners.isEmpty()) {
                // The banner is also removed from banners, because the next setupBanners rebuilds
                // mgmBanners from this list and would otherwise show it again. Both removals use
                // equals on Banner.
                banners.remove(banner);
            }

            if (mgmBanners != null && mgmBanners.isEmpty()) {
                // Only the divider is hidden when the last MGM banner goes; footer visibility is
                // left unchanged until the next setupBanners call.
                binding.dividerTop.setVisibility(View.GONE);
            }

        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            LoyaltyStoricoActivity.this.hideProgress();
        }
    }


}
