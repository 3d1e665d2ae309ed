/*
 * Shows the loyalty home screen. Unless a session flag sends the user elsewhere, each resume
 * requests the homepage loyalty data. HomepageCallback.onSuccess caches the tier and cashback
 * figures in fields, then renders the sections: tier progress, cashback cards, MGM banner, Unica
 * card, Monday goal card with a live countdown, instant win card, catalog card, boosters, partners
 * and current activities. Clicks and adapter callbacks turn the cached fields into Bundles for the
 * screens the base activity opens. A section code or instant win flag from the launching Intent is
 * followed once, after the first successful load. When the response flags a new tier above 1, a
 * tiers request collects that tier's benefits for a dialog whose buttons post a popup
 * acknowledgement.
 */
package com.garsalio.mpay.activity.loyalty;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BenefitAdapter;
import app.adapters.BoosterAdapter;
import app.adapters.CurrentActivityAdapter;
import app.adapters.LoyaltyAdapter;
import app.adapters.LoyaltyRewardAdapter;
import app.session2.AppSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.Benefit;
import com.garsalio.mpay.library.network.message.model.CashbackService;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.network.message.model.InstantWin;
import com.garsalio.mpay.library.network.message.model.LoyUnica;
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartner;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyTier;
import com.garsalio.mpay.library.network.message.model.MondayGoal;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostLoyaltyNewTierPopupNotification;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyTiersRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyTiersResponse;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ScreenScaleUtils;
import app.databinding.ScreenContentBinding;
import format.Formatters;
import app.network.ResponseListener;
import app.session.SessionManager;
import androidx.core.text.HtmlCompat;
import app.widget.DpSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The four adapter listener interfaces and View.OnClickListener are implemented here, so this
 * single instance is handed to adapters and views as the click target. Each callback builds a
 * Bundle and opens the matching screen through the base activity.
 */
public class HomeLoyaltyActivity extends BaseEmporiumActivity implements
        LoyaltyRewardAdapter.OnRewardClickListener, BoosterAdapter.BoosterClickListener, LoyaltyAdapter.PartnerListener, View.OnClickListener, CurrentActivityAdapter.ActivityClickListener {

    //region Variables
    private List<LoyaltyBooster> boosters;
    /**
     * Instant win from the last successful homepage response, or null when none was offered. The
     * card, the LOYALTY activity item and the launch flag all check it before opening the game.
     */
    private InstantWin instantWin;

    /**
     * Tier level from the last homepage response. It starts at 1 before any load. The tiers
     * callback matches benefits against it, the popup notification posts it, and the tiers fetch
     * runs only when it is above 1.
     */
    private int tier = 1;
    /**
     * Tier name from the last response; it is inserted into both the title and the message of the
     * new tier dialog.
     */
    private String tierName;
    /**
     * General and fuel cashback amounts as returned by the homepage; the display formats these
     * same values as cents. A positive value in either one makes the info and terms screens report
     * that loyalty cashback exists.
     */
    private int cashback;
    private int cashbackFuel;
    /**
     * Thresholds from the homepage, handed to the cashback services screen. The general minimum
     * also goes to the info and terms screens. The fuel pair is used only by the fuel cashback
     * branch of onClick.
     */
    private int minCashback;
    private int minCashbackFuel;
    private int maxCashback;
    private int maxCashbackFuel;
    /**
     * Launch flag asking to open the instant win right after loading. onSuccess resets it after
     * the first successful load, so later resumes do not reopen the game.
     */
    private boolean openLoyalty = false;
    /**
     * Section code to jump to after the homepage loads. It comes from the launch Intent or from
     * onNewIntent and is cleared after the first successful load, so each code is followed once.
     */
    private String appSection;
    /**
     * Read from the launch Intent. When true, back navigation goes through routeByState instead of
     * finishing this screen.
     */
    private boolean backToHome = false;
    /**
     * Service lists for the general and fuel cashback screens. Only their service names are
     * forwarded, built when the matching CTA is tapped.
     */
    private List<CashbackService> cashbackServices;
    private List<CashbackService> fuelCashbackServices;
    /**
     * Activities from the last load, passed to showActivities.
     */
    private List<CurrentActivity> activities;

    /**
     * The current spacing decorations are kept so that a re-render can remove the old one before
     * adding a new one. Without this, every reload would stack another 16dp gap between the items.
     */
    private DpSpacingItemDecoration boosterDecoration;
    private DpSpacingItemDecoration partnerDecoration;
    /**
     * Created on the first non-empty activities list and reused afterwards; later loads push their
     * data through updateActivities instead of building a new adapter.
     */
    private CurrentActivityAdapter activityAdapter;
    ScreenContentBinding binding;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so the countdown ticks update views on it.
     */
    final Handler handler = new Handler();
    /**
     * Countdown refresh period in milliseconds: the footer is rebuilt once a second.
     */
    final int timerDelayMs = 1000;
    /**
     * Current countdown task, assigned each time the standard Monday goal card is shown. onPause,
     * the special layout branch and updateTimer remove its pending posts.
     */
    private Runnable timerRunnable;

    //endregion


    //------------------------ Implementing Lifecycle ------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inflateWithBase inflates this screen's layout inside the base activity and returns a
        // binding. The binding is cast here to the type through which every view of the screen is
        // reached.
        super.onCreate(savedInstanceState);
        binding = (ScreenContentBinding) inflateWithBase(R.layout.activity_home_loyalty);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enilive_insieme);

        // Extras are read only when they are present, so a missing key leaves the field default in
        // place: false for the instant win flag and null for the section.
        if (getIntent().hasExtra("LOYALTY")) {
            openLoyalty = getIntent().getBooleanExtra("LOYALTY", false);
        }
        if (getIntent().hasExtra("APP_SECTION")) {
            appSection = getIntent().getStringExtra("APP_SECTION");
        }
        // A missing extra means false, so this screen finishes on back unless the launcher asked
        // to return home.
        backToHome = getIntent().getBooleanExtra("com.garsalio.mpay.IS_BACK_TO_HOME", false);
        // Logs the page entry analytics event with this screen's entry key.
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "LYHM_001_ENTER");
        logAnalyticsEvent("page_enter", bundle);
        // When the session user reports isUpgradeFromLoyaltyCe, the account is refreshed as soon
        // as the screen is created. Without user data the call is skipped.
        if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().isUpgradeFromLoyaltyCe()) {
            refreshAccount(false);
        }

        // An enabled callback tied to this activity's lifecycle takes over system back. System
        // back and the toolbar up button therefore share handleBack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the circular info item whose id onOptionsItemSelected checks.
        getMenuInflater().inflate(R.menu.menu_circular_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the section code is taken from a new Intent; the instant win flag and the back-to-home
     * flag keep their values from creation. The onResume that follows reloads the homepage, and
     * the new code is applied after that load.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("APP_SECTION")) {
            appSection = intent.getStringExtra("APP_SECTION");
        }
    }

    // --- Define onOptionsItemSelected event-method
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up takes the same path as system back.
        if (item.getItemId() == android.R.id.home) {
            handleBack();
        } else if (item.getItemId() == R.id.menu_circular_info) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "LYHM_001_A_INFO");
            logAnalyticsEvent("tap_cta", bundle);
            // The info screen gets whether any cashback exists and the general minimum. For
            // example, cashback 0 with cashbackFuel 150 still sends true.
            Bundle bundleInfo = new Bundle();
            bundleInfo.putBoolean("HAS_LOYALTY_CASHBACK", cashback > 0 || cashbackFuel > 0);
            bundleInfo.putInt("LOYALTY_MIN_CASHBACK", minCashback);
            openLoyaltyInfo(bundleInfo);
        }
        // super is called for every item and its result is returned, so handled items are still
        // passed to the base activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getScreenTitle() {
        // No title is supplied through this hook; onCreate sets the title with setTitleRes.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending countdown tick so views are not updated while the screen is not in
        // front. The reload in onResume posts a fresh tick when the Monday goal card is shown
        // again.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    protected void onResume() {
        // A pending fidelity flag is consumed here: it is cleared and the user is routed through
        // routeByState without any load. Otherwise every resume reloads the homepage, so returning
        // from a detail screen shows fresh data.
        if (AppSession.getInstance().isFidelityFlag()) {
            AppSession.getInstance().setFidelityFlag(false);
            routeByState(null);
        } else {
            fetchHomepage();
        }
        super.onResume();
    }

    //------------------------ RecyclerViews Implementing ------------------------

    @Override
    public void onRewardClick(LoyaltyRewardPoint rewardPoint) {
        Bundle bundle = new Bundle();
        // Rewards of type NORMAL, compared case-insensitively, pass the whole object; any other
        // type passes only its reward id, leaving the detail screen to obtain the rest.
        if (rewardPoint.getType().equalsIgnoreCase("NORMAL")) {
            bundle.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_POINT", rewardPoint);
        } else {
            bundle.putString("com.garsalio.mpay.LOYALTY_REWARD_ID", rewardPoint.getRewardId());
        }
        openLoyaltyRewardPointDetail(bundle);

    }

    /**
     * Opens the partner benefit detail with the tapped partner object.
     */
    @Override
    public void onPartnerClick(LoyaltyRewardPartner loyaltyRewardPartner) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_PARTNER", loyaltyRewardPartner);
        openLoyaltyPartnerBenefitDetail(bundle);
    }

    /**
     * Opens the booster detail with the tapped booster object.
     */
    @Override
    public void onBoosterSelected(LoyaltyBooster loyaltyBooster) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST_BOOSTER_DETAIL", loyaltyBooster);
        openLoyaltyBoosterDetail(bundle);
    }

    //------------------------ OnClick ------------------------

    @Override
    public void onClick(View v) {
        // One Bundle serves the analytics branches; the cashback branches build their own Bundles,
        // and the catalog and subscribe branches log nothing.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.activity_home_loyalty_prizes_catalog_show_all_cta) {
            launchActivity(LoyaltyRewardsCatalogActivity.class, null);
        } else if (v.getId() == R.id.activity_home_loyalty_user_tier_info_show_levels_cta
                || v.getId() == R.id.activity_home_loyalty_find_out_all_levels_cta) {
            // Two different CTAs share this branch and open the all tiers screen.
            bundle.putString("cta_key", "LYHM_001_B_CLUBS");
            logAnalyticsEvent("tap_cta", bundle);
            openLoyaltyAllTiers(null);
        } else if (v.getId() == R.id.activity_home_loyalty_partner_show_all_cta) {
            bundle.putString("cta_key", "LYHM_001_G_SEE_ALL_ADVANTAGES");
            logAnalyticsEvent("tap_cta", bundle);
            openLoyaltyPartnerBenefits(null);
        } else if (v.getId() == R.id.activity_home_loyalty_go_to_history_cta) {
            bundle.putString("cta_key", "LYHM_001_C_HISTORIC");
            logAnalyticsEvent("tap_cta", bundle);
            openLoyaltyStorico(null);
        } else if (v.getId() == R.id.activity_home_loyalty_challenges_show_all_cta) {
            bundle.putString("cta_key", "LYHM_001_F_SEE_ALL_CHALLENGES");
            logAnalyticsEvent("tap_cta", bundle);
            Bundle bundlePartner = new Bundle();
            // Passes the booster list from the last load as a parcelable list; the cast requires
            // that list to be an ArrayList of Parcelable items.
            bundlePartner.putParcelableArrayList("BOOSTER_LIST", (ArrayList<? extends Parcelable>) boosters);
            openLoyaltyBoosterList(bundlePartner);
        } else if (v.getId() == R.id.activity_home_loyalty_refuel_cashback_cta) {
            Bundle cashbackBundle = new Bundle();
            // Fuel cashback screen: the false flag selects fuel, and the minimum, maximum and user
            // amount all come from the fuel fields.
            cashbackBundle.putBoolean("SERVICES_REQUEST_CASHBACK", false);
            cashbackBundle.putInt("SERVICES_REQUEST_CASHBACK_IMPORT", minCashbackFuel);
            cashbackBundle.putInt("LOYALTY_MAX_CASHBACK", maxCashbackFuel);
            cashbackBundle.putInt("LOYALTY_USER_CASHBACK", cashbackFuel);
            ArrayList<String> list = new ArrayList<>();
            // Only the service names are sent, in response order. The fuel list from the last load
            // must be non-null when this CTA is tapped.
            for (CashbackService cs : fuelCashbackServices) {
                list.add(cs.getCashbackService());
            }
            cashbackBundle.putStringArrayList("SERVICES_REQUEST_CASHBACK_LIST_SERVICES", list);
            openLoyaltyCashbackServices(cashbackBundle);
        } else if (v.getId() == R.id.activity_home_loyalty_cashback_cta) {
            Bundle cashbackBundle = new Bundle();
            // General cashback screen: the true flag selects it, and the same extras are filled
            // from the non-fuel fields.
            cashbackBundle.putBoolean("SERVICES_REQUEST_CASHBACK", true);
            cashbackBundle.putInt("SERVICES_REQUEST_CASHBACK_IMPORT", minCashback);
            cashbackBundle.putInt("LOYALTY_MAX_CASHBACK", maxCashback);
            ArrayList<String> list = new ArrayList<>();
            for (CashbackService cs : cashbackServices) {
                list.add(cs.getCashbackService());
            }
            cashbackBundle.putStringArrayList("SERVICES_REQUEST_CASHBACK_LIST_SERVICES", list);
            cashbackBundle.putInt("LOYALTY_USER_CASHBACK", cashback);
            openLoyaltyCashbackServices(cashbackBundle);
        } else if (v.getId() == R.id.activity_home_loyalty_user_tier_info_subscribe_loyalty_button) {
            // Opens the loyalty tutorial from the subscribe button that showTierInfo shows to
            // legacy users.
            openLoyaltyTutorial(null);
        }
    }


    //region Methods

    @Override
    public void onActivityClick(CurrentActivity action) {
        // Activity items are told apart by id, compared case-insensitively. A null id or any other
        // id does nothing.
        if (action.id != null) {
            // MGM opens the history screen, but only for users with new loyalty enabled.
            if (action.id.equalsIgnoreCase("MGM")) {
                if (SessionManager.getInstance().getUserData() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
                    openLoyaltyStorico(null);
                }
            } else if (action.id.equalsIgnoreCase("LOYALTY")) {
                // LOYALTY opens the instant win game with the cached data. It requires session
                // user data and an instant win offered by the last load.
                if (SessionManager.getInstance().getUserData() != null && isInstantWinActive()) {
                    Bundle bundleInstantWin = new Bundle();
                    bundleInstantWin.putParcelable("com.garsalio.mpay.INSTANTWIN_DATA", instantWin);
                    launchActivity(LoyaltyInstantWinMainActivity.class, bundleInstantWin);
                }
            }
        }
    }

    /**
     * A single specific action value, matched case-insensitively, triggers an account refresh
     * instead of opening a screen. Any other value, including null or empty, is forwarded
     * unchanged to the Unica entry point.
     */
    private void openLoyaltyUnica(GetHomepageLoyaltyResponse response) {
        if (response.getBody().getLoyaltyCeAction() != null
                && !response.getBody().getLoyaltyCeAction().isEmpty() &&
                response.getBody().getLoyaltyCeAction().equalsIgnoreCase("JAKALA")) {
            refreshAccount(false);
        } else {
            Bundle bundlePartner = new Bundle();
            bundlePartner.putString("com.garsalio.mpay.LOYALTY_CE_ACTION", response.getBody().getLoyaltyCeAction());
            launchActivity(LoyaltyUnicaEntryPointActivity.class, bundlePartner);
        }
    }

    /**
     * Maps a section code to its screen. Codes are matched exactly, so the value must already be
     * upper case, and unknown codes do nothing. Several cases also require new loyalty or remote
     * settings and skip silently when these are not met. The response argument is read only by the
     * Unica and Monday goal cases.
     */
    private void routeSection(String section, GetHomepageLoyaltyResponse response) {

        boolean enable_new_loyalty = false;
        boolean loyaltyMgm = false;

        // One shared Bundle, filled only by the cases that need arguments.
        Bundle bundlePartner = new Bundle();
        switch (section) {
            case "LOY_PARTNERS":
                openLoyaltyPartnerBenefits(null);
                break;
            case "LOY_BOOSTERS":
                // Uses the booster field, which onSuccess sets before it calls this method.
                bundlePartner.putParcelableArrayList("BOOSTER_LIST", (ArrayList<? extends Parcelable>) boosters);
                openLoyaltyBoosterList(bundlePartner);
                break;
            case "LOY_REWARDS_CATALOG":
                launchActivity(LoyaltyRewardsCatalogActivity.class, null);
                break;
            // The four history codes open the same history screen, which receives the code itself.
            case "LOY_HISTORY_REQUESTS":
            case "LOY_HISTORY_POINTS":
            case "LOY_HISTORY_CASHBACK":
            case "LOY_HISTORY_INVITES":
                enable_new_loyalty = (SessionManager.getInstance().getUserData() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled());
                if (enable_new_loyalty) {
                    bundlePartner.putString("APP_SECTION", section.toUpperCase());
                    openLoyaltyStorico(bundlePartner);
                }
                break;
            // Consent flow on the terms screen, only for new-loyalty users, with the same cashback
            // extras as the info screen.
            case "CONSENSI_LOY":
                enable_new_loyalty = (SessionManager.getInstance().getUserData() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled());
                if (enable_new_loyalty) {
                    bundlePartner.putBoolean("IS_LOYALTY_PRIVACY_FLOW", true);
                    bundlePartner.putBoolean("HAS_LOYALTY_CASHBACK", cashback > 0 || cashbackFuel > 0);
                    bundlePartner.putInt("LOYALTY_MIN_CASHBACK", minCashback);
                    openTerms(bundlePartner);
                }
                break;
            case "DOCUMENTI_LOY":
                // Unlike the consent flow, the documents flow opens the terms screen without a new
                // loyalty check.
                bundlePartner.putBoolean("IS_LOYALTY_TERMS_FLOW", true);
                bundlePartner.putBoolean("HAS_LOYALTY_CASHBACK", cashback > 0 || cashbackFuel > 0);
                bundlePartner.putInt("LOYALTY_MIN_CASHBACK", minCashback);
                openTerms(bundlePartner);
                break;
            case "LOY_CLUBS":
                openLoyaltyAllTiers(null);
                break;
            case "LOY_FAQ":
                openFaqLoyalty(false);
                break;
            case "LOY_MGM":
                // Needs both new loyalty for the user and the MGM switch in the remote settings.
                enable_new_loyalty = (SessionManager.getInstance().getUserData() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled());
                loyaltyMgm = AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyMgmActive();
                if (enable_new_loyalty && loyaltyMgm) {
                    launchActivity(LoyaltyMgmDetailActivity.class, null);
                }
                break;

            case "LOY_UNICA":
                // Here loyaltyMgm holds the Unica setting. The conditions match showUnicaCard:
                // program not switched off, Unica active, new loyalty, and a Unica payload in the
                // response.
                loyaltyMgm = AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyUnicaActive();
                enable_new_loyalty = (SessionManager.getInstance().getUserData() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled());
                if (!response.getBody().isLoyaltyCeOff() && loyaltyMgm && enable_new_loyalty && response.getBody().getLoyUnica() != null) {
                    openLoyaltyUnica(response);
                }
                break;
            case "LOY_MONDAY_GOAL":
                // Opens the Monday goal screen when the plain or the special edition campaign is
                // active for a new-loyalty user and the response carries goal data; the end
                // timestamp goes along with it.
                enable_new_loyalty = (SessionManager.getInstance().getUserData() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus() != null &&
                        SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled());
                //serve per mostrare il mondayGoal
                boolean mondayGoal = false;
                boolean special = false;

                // Each step of the settings chain is checked; with no settings or an empty
                // campaign list both flags stay false.
                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns() != null &&
                        !AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().isEmpty()
                ) {
                    mondayGoal = AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().contains("MONDAYGOAL");
                    special = AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().contains("MONDAYGOAL_SPECIALEDITION");
                }

                if (enable_new_loyalty && (mondayGoal || special)) {
                    bundlePartner.putLong("com.garsalio.mpay.TIMESTAMP", response.getBody().getMondayGoalEndTimestamp());
                    if (response.getBody().getMondayGoal() != null) {
                        bundlePartner.putParcelable("com.garsalio.mpay.MONDAY_GOAL_INFO", response.getBody().getMondayGoal());
                        launchActivity(LoyaltyMondayGoalActivity.class, bundlePartner);
                    }
                }
                break;
        }
    }

    /**
     * Writes the time left until endTimestamp, in epoch milliseconds, into the card footer, using
     * the largest unit that is not zero. For example, 90,061,000 ms left gives 1 day, so the
     * singular day text is shown; 5,400,000 ms gives 0 days, 1 hour and 30 minutes, so the
     * hour-and-minutes text is shown.
     */
    private void updateTimer(long endTimestamp) {
        if (endTimestamp > 0) {
            long endTimestampT = endTimestamp - System.currentTimeMillis();
            if (endTimestampT > 0) {
                binding.itemTertiary.detailContainer.setVisibility(View.VISIBLE);
                // Minutes and hours wrap at their next unit; days are not capped.
                long minutes = (endTimestampT / (1000 * 60)) % 60;
                long hours = (endTimestampT / (1000 * 60 * 60)) % 24;
                long days = endTimestampT / (1000 * 60 * 60 * 24);
                if (days > 0) {
                    binding.itemTertiary.footer.setText(Html.fromHtml(getString(days == 1 ? R.string.timer_day : R.string.timer_days, String.valueOf(days))));

                } else if (hours > 0) {
                    // Whole hours leave out the minutes; for example exactly 7,200,000 ms shows
                    // the plural hours text with 2.
                    if (minutes == 0) {
                        binding.itemTertiary.footer.setText(Html.fromHtml(getString(hours == 1 ? R.string.timer_hour : R.string.timer_hours, String.valueOf(hours))));
                    } else {
                        binding.itemTertiary.footer.setText(Html.fromHtml(getString(hours == 1 ? R.string.timer_hour_and_minutes_abb : R.string.timer_hours_and_minutes_abb, String.valueOf(hours), String.valueOf(minutes))));
                    }
                } else {
                    // Under one minute is shown as 1 minute, so the footer never reads zero while
                    // time is left; for example 30,000 ms shows 1.
                    if (minutes == 0) {
                        minutes = 1;
                    }
                    binding.itemTertiary.footer.setText(Html.fromHtml(getString(R.string.timer_minutes_abb, String.valueOf(minutes))));
                }
            } else {
                // Once the end has passed the footer container is hidden and pending ticks are
                // removed.
                binding.itemTertiary.detailContainer.setVisibility(View.GONE);
                if (handler != null) {
                    handler.removeCallbacks(timerRunnable);
                }
            }
        } else {
            // A timestamp of zero or less means there is no countdown, so the footer is hidden.
            if (handler != null) {
                handler.removeCallbacks(timerRunnable);
            }
            binding.itemTertiary.detailContainer.setVisibility(View.GONE);
            return;
        }
    }


    /**
     * Back either routes through routeByState, when the launcher asked to return home, or simply
     * finishes this screen.
     */
    private void handleBack() {
        if (backToHome) {
            routeByState(null);
        } else {
            finish();
        }
    }

    //endregion

    //region Views

    private void fetchTiers() {
        GetLoyaltyTiersRequest request = new GetLoyaltyTiersRequest();
        // The reply goes to LoyaltyTiersCallback, which reads the tier field when the reply
        // arrives, not when the request is made.
        getHelper().getLoyaltyTiers(request, new LoyaltyTiersCallback());
    }

    private void fetchHomepage() {
        // The homepage reply goes to HomepageCallback, which caches fields and renders every
        // section.
        GetHomepageLoyaltyRequest homepageLoyaltyRequest = new GetHomepageLoyaltyRequest();
        getHelper().getLoyaltyHomepage(homepageLoyaltyRequest, new HomepageCallback());
    }

    private void requestNewTierPopup(boolean showProgress) {
        // Posts the current tier as acknowledged. showProgress decides whether the callback shows
        // progress and opens the partner benefits screen afterwards.
        PostLoyaltyNewTierPopupNotification request = new PostLoyaltyNewTierPopupNotification();
        request.getBody().setNewTier(tier);
        getHelper().postLoyaltyNewTierPopupNotification(request, new NewTierPopupCallback(showProgress));
    }

    private void showBoosters(List<LoyaltyBooster> boosters) {
        // The two branches differ only in the adapter's second argument: true for users without
        // new loyalty, false otherwise. Each call builds a new adapter and layout manager.
        if (SessionManager.getInstance().getUserData() == null ||
                SessionManager.getInstance().getUserData().getUserStatus() == null ||
                !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()
        ) {
            BoosterAdapter boosterAdapter = new BoosterAdapter(boosters, true, 200, 0, false, true, "IMAGE_HOME", this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.boostersRecycler.setLayoutManager(layoutManager);
            binding.boostersRecycler.setAdapter(boosterAdapter);
            // Removes the previous decoration before adding a new one, so repeated loads keep a
            // single 16dp gap.
            if (boosterDecoration != null) {
                binding.boostersRecycler.removeItemDecoration(boosterDecoration);
            }
            boosterDecoration = new DpSpacingItemDecoration(this, 16, 0);
            binding.boostersRecycler.addItemDecoration(boosterDecoration);
        } else {
            BoosterAdapter boosterAdapter = new BoosterAdapter(boosters, false, 200, 0, false, true, "IMAGE_HOME", this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.boostersRecycler.setLayoutManager(layoutManager);
            binding.boostersRecycler.setAdapter(boosterAdapter);
            if (boosterDecoration != null) {
                binding.boostersRecycler.removeItemDecoration(boosterDecoration);
            }
            boosterDecoration = new DpSpacingItemDecoration(this, 16, 0);
            binding.boostersRecycler.addItemDecoration(boosterDecoration);
        }
    }

    private void showCatalogCard() {
        // Swaps the placeholder for the catalog section and shows the card.
        binding.catalogPlaceholder.setVisibility(View.GONE);
        binding.catalogSection.setVisibility(View.VISIBLE);
        binding.catalogCard.card.setVisibility(View.VISIBLE);
        binding.catalogCard.subtitle.setText(R.string.browse_catalog_and_choose_your_prize);
        // Sets a 98dp height first; the width-based value computed below then overwrites the
        // height on the same params object.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        98,
                        HomeLoyaltyActivity.this.getResources().getDisplayMetrics()
                )
        );
        binding.catalogCard.rootLayout.setLayoutParams(layoutParams);
        // The height keeps the card at a 343:100 ratio of the screen width minus 32dp. Example:
        // 1080 px at density 2.625 is 411 dp, so h = 100 × 379 / 343 ≈ 110.5 dp, which is then
        // converted to pixels.
        DisplayMetrics displayMetrics = HomeLoyaltyActivity.this.getResources().getDisplayMetrics();
        int widthPx = displayMetrics.widthPixels; // larghezza in pixel
        float density = displayMetrics.density;   // densità per calcolare i dp
        int widthDp = (int) (widthPx / density);
        float h = (100 * (widthDp - 32)) / 343.0F;
        binding.catalogCard.rootLayout.getLayoutParams().height = AppUtils.dipToPx(this, h);
        binding.catalogCard.secondIcon.setImageResource(R.drawable.img_loy_catalog_home);

        // New-loyalty users get an active card; everyone else sees it at half opacity with no
        // click listener.
        if (SessionManager.getInstance().getUserData() != null &&
                SessionManager.getInstance().getUserData().getUserStatus() != null &&
                SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()
        ) {
            binding.catalogCard.card.setAlpha(1f);
            binding.catalogCard.card.setOnClickListener(this::onCatalogClick);
        } else {
            binding.catalogCard.card.setOnClickListener(null);
            binding.catalogCard.card.setAlpha(.5f);
        }
    }

    private void showFloatingButton(GetHomepageLoyaltyResponse response) {
        // The floating button, bound to the old catalog, follows the response flag.
        binding.floatingButton.setVisibility(response.getBody().isFloatingButton() ? View.VISIBLE : View.GONE);
    }

    /**
     * The instant win is shown and opened only while the last homepage answer offered one.
     */
    private boolean isInstantWinActive() {
        return instantWin != null;
    }

    /**
     * The visibility check reads the cached field, which onSuccess assigns from this same response
     * just before the call; the local copy supplies the texts, the image and the click target.
     */
    private void showInstantWin(GetHomepageLoyaltyResponse response) {
        InstantWin instantWin = response.getBody().getInstantWin();
        if (isInstantWinActive()) {
            binding.instantWinSection.setVisibility(View.VISIBLE);
            binding.instantWinCard.card.setVisibility(View.VISIBLE);
            DisplayMetrics displayMetrics = HomeLoyaltyActivity.this.getResources().getDisplayMetrics();
            int widthPx = displayMetrics.widthPixels; // larghezza in pixel
            float density = displayMetrics.density;   // densità per calcolare i dp
            int widthDp = (int) (widthPx / density);
            // Same 343:100 width ratio as the catalog card, computed in float.
            float h = (100 * (widthDp - 32)) / 343.0F;
            binding.instantWinCard.rootLayout.getLayoutParams().height = AppUtils.dipToPx(this, h);
            binding.instantWinCard.card.setOnClickListener((View view) -> onInstantWinClick(instantWin, view));

            if (instantWin != null) {
                binding.instantWinTitle.setText(instantWin.getCoverTitle());
                binding.instantWinCard.subtitle.setText(instantWin.getCoverText());
                // Image loading is skipped once the activity is finishing or destroyed, because
                // Glide.with rejects a destroyed activity.
                if (!isFinishing() && !isDestroyed()) {
                    // Memory and disk caching are both turned off, so every render downloads the
                    // cover again. If the load fails or the target is cleared, a grey background
                    // is shown in place of the image.
                    Glide.with(this)
                            .load(instantWin.getCoverImg())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                                    // Clears the grey fallback background that an earlier failed
                                    // load may have left behind.
                                    binding.instantWinCard.secondIcon.setBackground(null);
                                    binding.instantWinCard.secondIcon.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    binding.instantWinCard.secondIcon.setImageDrawable(null);
                                    binding.instantWinCard.secondIcon.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    binding.instantWinCard.secondIcon.setImageDrawable(null);
                                    binding.instantWinCard.secondIcon.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                                }
                            });
                }
            }
        } else {
            binding.instantWinSection.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the texts and loads the cover image. A null payload leaves the card untouched;
     * visibility and click listeners are decided by showUnicaCard.
     */
    private void showLoyUnica(GetHomepageLoyaltyResponse response) {
        LoyUnica loyUnica = response.getBody().getLoyUnica();
        if (loyUnica != null) {
            binding.unicaCard.titleText.setText(loyUnica.getCoverText());
            binding.unicaCard.actionButton.setText(loyUnica.getCtaLabel());
            binding.unicaTitle.setText(loyUnica.getCoverTitle());
            if (!isFinishing() && !isDestroyed()) {
                Glide.with(this)
                        .load(loyUnica.getCoverImg())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                                binding.unicaCard.iconImage.setBackground(null);
                                binding.unicaCard.iconImage.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                binding.unicaCard.iconImage.setImageDrawable(null);
                                binding.unicaCard.iconImage.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                binding.unicaCard.iconImage.setImageDrawable(null);
                                binding.unicaCard.iconImage.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                            }
                        });
            }
        }
    }

    /**
     * The card is shown when the program is not switched off, Unica is active in the remote
     * settings and the response carries a payload. New-loyalty users get a clickable card; others
     * see it under a half-white overlay with no listeners.
     */
    private void showUnicaCard(GetHomepageLoyaltyResponse response) {
        boolean loyaltyUnica = AppSession.getInstance().getApplicationSettings() != null &&
                AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyUnicaActive();

        if (!response.getBody().isLoyaltyCeOff() && loyaltyUnica && response.getBody().getLoyUnica() != null) {
            if (SessionManager.getInstance().getUserData() != null &&
                    SessionManager.getInstance().getUserData().getUserStatus() != null &&
                    SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
                binding.unicaSection.setVisibility(View.VISIBLE);
                showLoyUnica(response);
                // Removing the foreground clears an overlay left by an earlier render for a user
                // without new loyalty.
                binding.unicaCard.cardContainer.setForeground(null);
                // The card and its button both go through openLoyaltyUnica with the response
                // captured at render time.
                binding.unicaCard.cardContainer.setOnClickListener((View view) -> onUnicaDetailsClick(response, view));
                binding.unicaCard.actionButton.setOnClickListener((View view) -> onUnicaGoClick(response, view));
            } else {
                binding.unicaSection.setVisibility(View.VISIBLE);
                showLoyUnica(response);
                binding.unicaCard.cardContainer.setForeground(AppCompatResources.getDrawable(this, R.drawable.bg_white_50));
                binding.unicaCard.cardContainer.setOnClickListener(null);
                binding.unicaCard.actionButton.setOnClickListener(null);
            }
        } else {
            // Hidden cards also lose their listeners, so a stale response cannot be opened.
            binding.unicaSection.setVisibility(View.GONE);
            binding.unicaCard.cardContainer.setOnClickListener(null);
            binding.unicaCard.actionButton.setOnClickListener(null);
        }
    }

    /**
     * The special edition takes priority over the regular MGM banner, and with neither flag the
     * section is hidden. Clickability depends only on whether new loyalty is enabled.
     */
    private void showMgmBanner(boolean loyaltyMgm, boolean loyaltyMgmSpecial) {
        // Placeholder points text used when the settings carry no MGM data.
        String points = "--";
        if (AppSession.getInstance().getApplicationSettings() != null &&
                AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {
            points = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getSenderPoints());
        }
        if (SessionManager.getInstance().getUserData() == null ||
                SessionManager.getInstance().getUserData().getUserStatus() == null ||
                !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()
        ) {
            binding.mgmBanner.setOnClickListener(null);
            binding.mgmBanner.setAlpha(.5f);
        } else {
            binding.mgmBanner.setAlpha(1f);
            binding.mgmBanner.setOnClickListener((View v) -> onMgmClick(loyaltyMgmSpecial, v));
        }
        binding.mgmBannerImage.setImageResource(R.drawable.img_mgm_special_banner_home);
        // The width comes from ScreenScaleUtils.scaleToScreenWidth with 375 and 102 and is then
        // converted to pixels; the cast requires the image's layout params to be ConstraintLayout
        // params.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mgmBannerImage.getLayoutParams();
        layoutParams.width = AppUtils.systemDpToPx(ScreenScaleUtils.scaleToScreenWidth(375, 102, this));
        binding.mgmBannerImage.setLayoutParams(layoutParams);
        if (loyaltyMgmSpecial) {
            binding.mgmSection.setVisibility(View.VISIBLE);
            binding.mgmTitle.setText(getString(R.string.mgm_special_home_banner_title));
            binding.mgmSubtitle.setText(HtmlCompat.fromHtml(getString(R.string.mgm_special_home_banner_subtitle), HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            if (loyaltyMgm) {
                binding.mgmSection.setVisibility(View.VISIBLE);
                binding.mgmTitle.setText(getString(R.string.earn_with_your_friends));
                binding.mgmSubtitle.setText(HtmlCompat.fromHtml(getString(R.string.x_points_for_friend_invite, points), HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                binding.mgmSection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the special layout when the special campaign is active; otherwise the standard card
     * when the response has goal data; otherwise it hides the section. Only the standard card
     * starts a countdown, and the special branch removes any pending tick. With the special
     * campaign active the special layout is shown even without goal data in the response.
     */
    private void showMondayGoal(GetHomepageLoyaltyResponse response) {
        // Serve per mostrare il mondayGoal se attivo
        boolean mondayGoal = false;
        boolean special = false;
        if (AppSession.getInstance().getApplicationSettings() != null &&
                AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns() != null &&
                !AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().isEmpty()
        ) {
            mondayGoal = AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().contains("MONDAYGOAL");
            special = AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().contains("MONDAYGOAL_SPECIALEDITION");
        }
        if (mondayGoal || special) {
            binding.mondayGoalSection.setVisibility(View.VISIBLE);
            if (special) {
                binding.mondayGoalSpecialLayout.setVisibility(View.VISIBLE);
                // The special layout replaces the standard card, so that card is hidden and its
                // countdown tick removed.
                binding.itemTertiary.card.setVisibility(View.GONE);
                binding.mondayGoalSpecialCard.setOnClickListener((View view) -> onMondayGoalSeriesClick(response, view));
                if (handler != null) {
                    handler.removeCallbacks(timerRunnable);
                }
            } else if (response.getBody().getMondayGoal() != null) {
                binding.mondayGoalSpecialLayout.setVisibility(View.GONE);
                MondayGoal mondayGoalObj = response.getBody().getMondayGoal();
                binding.mondayGoalTitle.setText(mondayGoalObj.getCoverTitle());
                binding.itemTertiary.card.setVisibility(View.VISIBLE);
                binding.itemTertiary.subtitle.setText(mondayGoalObj.getCoverText());
                // Same 343:100 ratio as the other cards, but in integer arithmetic, which
                // truncates: 411 dp gives 37,900 / 343 = 110 dp rather than 110.5.
                DisplayMetrics displayMetrics = HomeLoyaltyActivity.this.getResources().getDisplayMetrics();
                int widthPx = displayMetrics.widthPixels;
                float density = displayMetrics.density;
                int widthDp = (int) (widthPx / density);
                int h = (100 * (widthDp - 32)) / 343;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                h,
                                HomeLoyaltyActivity.this.getResources().getDisplayMetrics()
                        )
                );
                binding.itemTertiary.rootLayout.setLayoutParams(layoutParams);


                // Same uncached cover load as the other cards, except that a failure greys the
                // root layout rather than the icon.
                if (!isFinishing() && !isDestroyed()) {
                    Glide.with(this)
                            .load(mondayGoalObj.getCoverImg())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                                    binding.itemTertiary.secondIcon.setBackground(null);
                                    binding.itemTertiary.secondIcon.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    binding.itemTertiary.secondIcon.setImageDrawable(null);
                                    binding.itemTertiary.rootLayout.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    binding.itemTertiary.secondIcon.setImageDrawable(null);
                                    binding.itemTertiary.rootLayout.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                                }
                            });
                }

                // Card taps carry the end timestamp and goal data of this response.
                binding.itemTertiary.card.setOnClickListener((View view) -> onMondayGoalClick(response, view));
                // The first tick runs after one second, and refreshMondayTimer reposts it after
                // that, so the footer text first appears at that tick. Without an end time the
                // footer container is hidden at once.
                if (response.getBody().getMondayGoalEndTimestamp() > 0) {
                    // The runnable captures this response, so its ticks count toward this
                    // response's end time.
                    timerRunnable = () -> {
                            refreshMondayTimer(response);
                    };
                    handler.postDelayed(timerRunnable, timerDelayMs);
                } else {
                    binding.itemTertiary.detailContainer.setVisibility(View.GONE);
                }
            } else {
                binding.mondayGoalSection.setVisibility(View.GONE);
            }
        } else {
            binding.mondayGoalSection.setVisibility(View.GONE);
        }
    }

    /**
     * Same structure as showBoosters: the adapter flag is true for users without new loyalty. Each
     * call creates a new adapter with stable ids and swaps the spacing decoration.
     */
    private void showRewardPartners(List<LoyaltyRewardPartner> partnersList) {
        if (SessionManager.getInstance().getUserData() == null ||
                SessionManager.getInstance().getUserData().getUserStatus() == null ||
                !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
            LoyaltyAdapter loyaltyAdapter = new LoyaltyAdapter(partnersList, true, 200, this, this);
            loyaltyAdapter.setHasStableIds(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.partnersRecycler.setLayoutManager(layoutManager);
            binding.partnersRecycler.setAdapter(loyaltyAdapter);
            if (partnerDecoration != null) {
                binding.partnersRecycler.removeItemDecoration(partnerDecoration);
            }
            partnerDecoration = new DpSpacingItemDecoration(this, 16, 0);
            binding.partnersRecycler.addItemDecoration(partnerDecoration);
        } else {
            LoyaltyAdapter loyaltyAdapter = new LoyaltyAdapter(partnersList, false, 200, this, this);
            loyaltyAdapter.setHasStableIds(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.partnersRecycler.setLayoutManager(layoutManager);
            binding.partnersRecycler.setAdapter(loyaltyAdapter);
            if (partnerDecoration != null) {
                binding.partnersRecycler.removeItemDecoration(partnerDecoration);
            }
            partnerDecoration = new DpSpacingItemDecoration(this, 16, 0);
            binding.partnersRecycler.addItemDecoration(partnerDecoration);
        }
    }

    /**
     * Legacy users see an amount card only when the amount is positive. New-loyalty users see the
     * amount when it is positive and otherwise tier-based info text: general cashback from tier 2,
     * with one text at tier 2 and another above it, and fuel cashback from tier 3. For example,
     * tier 2 with both amounts zero shows the general card with the tier 2 text and hides the fuel
     * card.
     */
    private void showCashback(GetHomepageLoyaltyResponse response) {
        int tierLevel = response.getBody().getTier();
        if (SessionManager.getInstance().getUserData() == null ||
                SessionManager.getInstance().getUserData().getUserStatus() == null ||
                !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {

            binding.findOutLevelsCta.setVisibility(View.VISIBLE);

            // Amounts are formatted as cents with the euro unit.
            if (response.getBody().getCashback() > 0) {
                binding.cashbackCta.setVisibility(View.VISIBLE);
                binding.cashbackText.setText(Html.fromHtml(getString(R.string.cashback_value_string,
                        Formatters.formatCentsWithUnit(response.getBody().getCashback(), getString(R.string.euro)))));
            } else {
                binding.cashbackCta.setVisibility(View.GONE);
            }
            if (response.getBody().getCashbackFuel() > 0) {
                binding.cardFifth.setVisibility(View.VISIBLE);
                binding.textEighth.setText(Html.fromHtml(getString(R.string.refuel_cashback_value_string,
                        Formatters.formatCentsWithUnit(response.getBody().getCashbackFuel(), getString(R.string.euro)))));
            } else {
                binding.cardFifth.setVisibility(View.GONE);
            }

        } else {
            // The find out levels CTA is shown only to legacy users.
            binding.findOutLevelsCta.setVisibility(View.GONE);

            if (response.getBody().getCashback() > 0) {
                binding.cashbackCta.setVisibility(View.VISIBLE);
                binding.cashbackText.setText(Html.fromHtml(getString(R.string.cashback_value_string,
                        Formatters.formatCentsWithUnit(response.getBody().getCashback(), getString(R.string.euro)))));
            } else if (tierLevel >= 2) {
                binding.cashbackCta.setVisibility(View.VISIBLE);
                if (tierLevel == 2) {
                    binding.cashbackText.setText(Html.fromHtml(getString(R.string.loyalty_cashback_10_info_text)));
                } else {
                    binding.cashbackText.setText(Html.fromHtml(getString(R.string.loyalty_cashback_20_info_text)));
                }
            } else {
                binding.cashbackCta.setVisibility(View.GONE);
            }

            if (response.getBody().getCashbackFuel() > 0) {
                binding.cardFifth.setVisibility(View.VISIBLE);
                binding.textEighth.setText(Html.fromHtml(getString(R.string.refuel_cashback_value_string,
                        Formatters.formatCentsWithUnit(response.getBody().getCashbackFuel(), getString(R.string.euro)))));
            } else if (tierLevel >= 3) {
                binding.cardFifth.setVisibility(View.VISIBLE);
                binding.textEighth.setText(Html.fromHtml(getString(R.string.loyalty_refuel_cashback_info_text)));
            } else {
                binding.cardFifth.setVisibility(View.GONE);
            }
        }
    }

    private void showTierInfo(GetHomepageLoyaltyResponse response) {
        // These locals come from the response and shadow the fields of the same names, which
        // onSuccess has already set to the same values.
        int tier = response.getBody().getTier();
        String tierName = response.getBody().getTierName();
        String nextTierName = response.getBody().getNextTierName();
        if (SessionManager.getInstance().getUserData() != null &&
                SessionManager.getInstance().getUserData().getUserStatus() != null &&
                SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
            binding.tierInfoLayout.setVisibility(View.VISIBLE);
            binding.legacyTierLayout.setVisibility(View.GONE);
            binding.tierNameText.setText(tierName == null ? "" : tierName);
            binding.userPointsText.setText(String.valueOf(response.getBody().getUserPoints()));
            binding.tierProgress.setProgress(0);
            // Below tier 3 the bar spans the current tier's point range. Example: minimum 100,
            // total 300 and user 180 give 120 points left, a maximum of 200 and progress 80. From
            // tier 3 on the bar is shown full with the maximum level text.
            if (tier < 3) {
                int pointsLeft = response.getBody().getTotTierPoints() - response.getBody().getUserPoints();
                binding.nextTierText.setText(getString(R.string.loyalty_user_next_tier_info_text, String.valueOf(pointsLeft), nextTierName == null ? "" : nextTierName));
                binding.tierProgress.setMax(response.getBody().getTotTierPoints() - response.getBody().getMinTierPoints());
                binding.tierProgress.setProgress(response.getBody().getUserPoints() - response.getBody().getMinTierPoints());
            } else {
                binding.nextTierText.setText(R.string.max_loyalty_level_reached);
                binding.tierProgress.setMax(1);
                binding.tierProgress.setProgress(1);
            }
            binding.historyCtaText.setText(R.string.activities_history);
        } else {
            binding.tierInfoLayout.setVisibility(View.GONE);
            binding.legacyTierLayout.setVisibility(View.VISIBLE);
            // The legacy layout offers the subscribe button only when new loyalty is available to
            // this user.
            if (SessionManager.getInstance().getUserData() != null &&
                    SessionManager.getInstance().getUserData().getUserStatus() != null &&
                    SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyAvailable()) {
                binding.subscribeLoyaltyButton.setVisibility(View.VISIBLE);
            } else {
                binding.subscribeLoyaltyButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends the CTAs to onClick, whose branches compare view ids, while the floating button goes
     * to the old catalog. Runs on each successful load; setting a listener again replaces the
     * previous one.
     */
    private void bindClicks() {
        binding.catalogShowAllCta.setOnClickListener(this);
        binding.showLevelsCta.setOnClickListener(this);
        binding.partnerShowAllCta.setOnClickListener(this);
        binding.historyCta.setOnClickListener(this);
        binding.challengesShowAllCta.setOnClickListener(this);
        binding.cashbackCta.setOnClickListener(this);
        binding.cardFifth.setOnClickListener(this);
        binding.subscribeLoyaltyButton.setOnClickListener(this);
        binding.findOutLevelsCta.setOnClickListener(this);
        binding.floatingButton.setOnClickListener(this::onCatalogOldClick);
    }

    //endregion

    //------------------------ OnClick Catalog Card ------------------------

    private void onCatalogClick(View v) {
        // Opens the catalog without extras; reachable only from the active catalog card.
        launchActivity(LoyaltyRewardsCatalogActivity.class, null);
    }

    //------------------------ OnClick Catalog Old Card ------------------------

    private void onCatalogOldClick(View v) {
        // Opens the same catalog screen with the old catalog flag set.
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.garsalio.mpay.IS_CATALOG_OLD", true);
        launchActivity(LoyaltyRewardsCatalogActivity.class, bundle);
    }

    //------------------------ OnClick InstantWin Card ------------------------

    private void onInstantWinClick(InstantWin instantWin, View v) {
        // Logs the instant win CTA, then opens the game with the instance captured when the card
        // was rendered.
        Bundle bundleCta = new Bundle();
        bundleCta.putString("cta_key", "LYHM_001_H_PLAY_INSTANT_WIN");
        logAnalyticsEvent("tap_cta", bundleCta);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.garsalio.mpay.INSTANTWIN_DATA", instantWin);
        launchActivity(LoyaltyInstantWinMainActivity.class, bundle);
    }

    //------------------------ OnClick MGM Card ------------------------

    private void onMgmClick(boolean loyaltyMgmSpecial, View v) {
        // Logs the invite CTA. While the session reports the MGM screens as not yet visualized the
        // tutorial opens, otherwise the detail; both get the special edition flag captured when
        // the banner was rendered.
        Bundle bundleCta = new Bundle();
        bundleCta.putString("cta_key", "LYHM_001_D_INVITE_FRIEND");
        logAnalyticsEvent("tap_cta", bundleCta);
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.garsalio.mpay.IS_LOYALTY_MGM_SPECIAL", loyaltyMgmSpecial);
        if (!AppSession.getInstance().isLoyaltyMgmVisualized()) {
            launchActivity(LoyaltyMgmTutorialActivity.class, bundle);
        } else {
            launchActivity(LoyaltyMgmDetailActivity.class, bundle);
        }
    }

    //------------------------ OnClick Unica Card ------------------------

    private void onUnicaDetailsClick(GetHomepageLoyaltyResponse response, View v) {
        // The card body and its action button behave the same, both going through
        // openLoyaltyUnica.
        openLoyaltyUnica(response);
    }

    private void onUnicaGoClick(GetHomepageLoyaltyResponse response, View v) {
        openLoyaltyUnica(response);
    }

    //------------------------ OnClick MondayGoal Card -------------------------

    private void onMondayGoalSeriesClick(GetHomepageLoyaltyResponse response, View v) {
        // The special series card passes the goal data but no end timestamp, unlike
        // onMondayGoalClick; the goal data may be null here.
        Bundle bundleCta = new Bundle();
        bundleCta.putString("cta_key", "LYHM_001_E_SERIE_A");
        logAnalyticsEvent("tap_cta", bundleCta);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.garsalio.mpay.MONDAY_GOAL_INFO", response.getBody().getMondayGoal());
        launchActivity(LoyaltyMondayGoalActivity.class, bundle);
    }

    private void onMondayGoalClick(GetHomepageLoyaltyResponse response, View v) {
        Bundle bundleCta = new Bundle();
        bundleCta.putString("cta_key", "LYHM_001_E_SERIE_A");
        logAnalyticsEvent("tap_cta", bundleCta);
        Bundle bundle = new Bundle();
        // The standard card passes the end timestamp along with the goal data.
        bundle.putLong("com.garsalio.mpay.TIMESTAMP", response.getBody().getMondayGoalEndTimestamp());
        bundle.putParcelable("com.garsalio.mpay.MONDAY_GOAL_INFO", response.getBody().getMondayGoal());
        launchActivity(LoyaltyMondayGoalActivity.class, bundle);
    }


    //------------------------ Menagement Timer ------------------------

    private void refreshMondayTimer(GetHomepageLoyaltyResponse response) {
        // Each tick refreshes the footer from the captured response and then posts timerRunnable
        // again one second later, so the chain keeps running until its posts are removed, as
        // onPause does.
        updateTimer(response.getBody().getMondayGoalEndTimestamp());
        handler.postDelayed(timerRunnable, timerDelayMs);
    }


    //local classes

    public class LoyaltyTiersCallback extends ResponseListener<GetLoyaltyTiersResponse> {
        /**
         * The progress hooks and deliverResult are empty, so the tiers request shows no progress
         * indicator and a result delivered through deliverResult is ignored.
         */
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(GetLoyaltyTiersResponse result, String subCode) {
        }

        /**
         * Picks the benefits of the tier that matches the cached tier. If no tier matches or the
         * body is missing, the dialog still opens with the initial empty list.
         */
        @Override
        public void onSuccess(GetLoyaltyTiersResponse response) {
            List<Benefit> benefitList = new ArrayList<>();
            if (response != null && response.getBody() != null) {
                // The body is cast to the tiers body type to reach the tier list.
                for (LoyaltyTier loyaltyTier : ((GetLoyaltyTiersResponse.ResonseBody) response.getBody()).getTiers()) {
                    if (loyaltyTier.getTier() == tier) {
                        benefitList = loyaltyTier.getBenefits();
                        break;
                    }
                }
            }
            showNewTierDialog(benefitList);
        }
    }

    /**
     * The flag chosen by the dialog button decides whether progress is shown and whether the
     * partner benefits screen opens after the reply; with false the acknowledgement is posted
     * silently.
     */
    public class NewTierPopupCallback extends ResponseListener<GenericResponse> {
        private final boolean showProgress;

        public NewTierPopupCallback(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void hideProgress() {
            if (showProgress) {
                dismissProgress(200);
            }
        }

        @Override
        public void onRequestQueued() {
            if (showProgress) {
                updateProgress(100);
            }
        }

        /**
         * Both deliverResult and onSuccess open the partner benefits screen, so with progress on
         * the user moves on whichever way the reply arrives.
         */
        @Override
        public void deliverResult(GenericResponse result, String subCode) {
            if (showProgress) {
                openLoyaltyPartnerBenefits(null);
            }
        }

        @Override
        public void onSuccess(GenericResponse response) {
            if (showProgress) {
                openLoyaltyPartnerBenefits(null);
            }
        }
    }


    /**
     * Builds a dialog that cannot be cancelled, listing the benefits and naming the new tier. The
     * positive button and the close action both post the popup acknowledgement; only the positive
     * one asks for progress and navigation.
     */
    private void showNewTierDialog(List<Benefit> benefits) {
        MessageDialog dialog = new MessageDialog();

        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // Positive button: posts the acknowledgement with progress, then opens the partner
                // benefits screen once the reply arrives.
                requestNewTierPopup(true);
                return true;
            }
        };

        MessageDialog.SingleButtonCallback closeCallback = new MessageDialog.SingleButtonCallback() {
            @Override
            public void onClick(MessageDialog dialog) {
                // Close action: posts the acknowledgement without progress or navigation.
                requestNewTierPopup(false);
            }
        };

        // Inflated without a parent; the view is handed to the dialog as its custom content.
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view_dialog, null);

        RecyclerView recycler = customView.findViewById(R.id.layout_recycler_view_dialog_recycler);
        BenefitAdapter adapter = new BenefitAdapter(benefits, this);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recycler.setAdapter(adapter);

        // Spacing of 16 is applied in both arguments for the vertical benefit list, unlike the 16
        // and 0 used by the horizontal lists.
        recycler.addItemDecoration(new DpSpacingItemDecoration(this, 16, 16));

        String title = getString(R.string.loyalty_new_tier_dialog_title, tierName);
        String message = getString(R.string.loyalty_new_tier_dialog_message, tierName);

        dialog
                .withOverlayStyle(false)
                .withImageResource(R.drawable.img_dialog_loyalty_new_tier)
                .withTitle(title)
                .withMessage(message)
                .withCancelable(false)
                .withPositiveText(getString(R.string.find_out_new_partner_benefits))
                .withCustomView(customView)
                .withCloseCallback(closeCallback)
                .withButtonCallback(buttonCallback);

        showDialogFragment(dialog);

    }

    /**
     * Drives the whole screen: it shows progress while the request is queued, passes status
     * replies to handleStatusResponse, and on success caches the data and renders every section.
     */
    public class HomepageCallback extends ResponseListener<GetHomepageLoyaltyResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetHomepageLoyaltyResponse result, String subCode) {
            // The positive button of the status dialog closes this screen; the negative one does
            // nothing further.
            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    finish();
                    return true;
                }
            };
            handleStatusResponse(result, subCode, buttonCallback, false);
        }

        @Override
        public void onSuccess(GetHomepageLoyaltyResponse response) {
            // A null response or body skips everything, leaving the previous render in place and
            // keeping the launch flag and section code for the next load.
            if (response != null && response.getBody() != null) {
                // Fields are cached before rendering because showInstantWin and the click handlers
                // read them rather than the response.
                tier = response.getBody().getTier();
                tierName = response.getBody().getTierName();
                cashback = response.getBody().getCashback();
                cashbackFuel = response.getBody().getCashbackFuel();
                minCashback = response.getBody().getMinCashback();
                minCashbackFuel = response.getBody().getMinCashbackFuel();
                maxCashback = response.getBody().getMaxCashback();
                maxCashbackFuel = response.getBody().getMaxCashbackFuel();
                cashbackServices = response.getBody().getCashbackServiceList();
                fuelCashbackServices = response.getBody().getCashbackServitoServiceList();
                instantWin = response.getBody().getInstantWin();

                // Listeners are bound before the sections render, so each CTA is already wired
                // when it becomes visible.
                bindClicks();
                showFloatingButton(response);
                showTierInfo(response);
                showCashback(response);
                // Passes the regular and special edition MGM switches from the remote settings;
                // either is false when the settings or their loyalty part are missing.
                showMgmBanner(AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                        AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyMgmActive(),
                        AppSession.getInstance().getApplicationSettings() != null &&
                                AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
                                AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyMgmSpecialEditionActive()
                );
                showUnicaCard(response);
                showMondayGoal(response);
                showInstantWin(response);
                showCatalogCard();

                // Kept for the show all CTA and for the boosters section code handled by
                // routeSection.
                boosters = response.getBody().getBoosterList();
                showBoosters(response.getBody().getBoosterList());
                showRewardPartners(response.getBody().getRewardsPartnerList());

                activities = response.getBody().getLoyaltyActivities();
                showActivities(activities);

                // A new tier flag on tier 1 shows no dialog; above tier 1 the tiers fetch leads to
                // the new tier dialog.
                if (response.getBody().isNewTier() && tier > 1) {
                    fetchTiers();
                }

                // The instant win flag takes priority over a section code, and only applies when
                // an instant win was offered; otherwise any non-empty section code is routed.
                if (openLoyalty && isInstantWinActive()) {
                    Bundle bundleInstantWin = new Bundle();
                    bundleInstantWin.putParcelable("com.garsalio.mpay.INSTANTWIN_DATA", instantWin);
                    launchActivity(LoyaltyInstantWinMainActivity.class, bundleInstantWin);
                } else if (appSection != null && !appSection.isEmpty()) {
                    routeSection(appSection, response);
                }
                // Both launch requests are cleared after the first successful load, so later
                // resumes only refresh the screen.
                openLoyalty = false;
                appSection = null;
            }
        }

    }

    /**
     * Shows the horizontal activities list when it has items. The first non-empty list creates the
     * adapter; later lists update that same adapter.
     */
    private void showActivities(List<CurrentActivity> activities) {
        if(activities != null && !activities.isEmpty()){
            binding.activitiesRecycler.setVisibility(View.VISIBLE);

            if(activityAdapter == null) {
                activityAdapter = new CurrentActivityAdapter(activities, this, null);
                activityAdapter.setActivityListener(this);
                activityAdapter.setHasStableIds(true);

                LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                binding.activitiesRecycler.setLayoutManager(layoutManager1);
                binding.activitiesRecycler.setAdapter(activityAdapter);
            }else{
                activityAdapter.updateActivities(activities);
            }

        }else{
            // INVISIBLE keeps the recycler's space in the layout while the list is null or empty.
            binding.activitiesRecycler.setVisibility(View.INVISIBLE);
        }

    }
}
