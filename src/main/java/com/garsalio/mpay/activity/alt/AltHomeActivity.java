/*
 * Drives a home screen that lists nearby stations and the user's open ALT_ORDER activities. On
 * create it first makes sure location permission and GPS are on, then asks for a fix. Each fix, or
 * the lack of one, sends a station request and a user-data refresh, and their callbacks rebuild
 * the station list and the horizontal activity strip. While the screen is resumed, a handler
 * reposts a runnable every 60 seconds that refreshes user data silently. Picking a station stores
 * it in selectedStation. The transaction list that later reaches onAltTransactions is checked
 * against it to choose between resuming a cart, confirming a new order or opening the station
 * detail.
 */
package com.garsalio.mpay.activity.alt;

import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CurrentActivityAdapter;
import app.databinding.HomeAltBinding;
import app.geo.GeoPoint;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import app.timeslot.StationAdapter;
import app.widget.StyledTypefaceSpan;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.LocationAwareActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationsResponse;
import com.garsalio.mpay.model.IconTextFilter;
import com.garsalio.mpay.utility.CategoryFilterFactory;

import java.util.ArrayList;
import java.util.List;

public class AltHomeActivity extends LocationAwareActivity implements StationAdapter.StationListener, CurrentActivityAdapter.ActivityClickListener {
    /**
     * Bound to the looper of the thread that constructs the activity; the periodic refresh
     * runnable is posted here.
     */
    final Handler handler = new Handler();
    /**
     * Delay between silent user-data refreshes: 60,000 ms is 60 seconds.
     */
    final int refreshIntervalMs = 60_000;
    private HomeAltBinding binding;
    private CurrentActivityAdapter activitiesAdapter;
    private AltStation selectedStation;
    /**
     * Last station list from the server. StationsCallback replaces it as a whole, and
     * setupStationList reads it.
     */
    private List<AltStation> stations = new ArrayList<>();
    /**
     * Set to true by any refresh response, success or error; once it is set, each onResume also
     * runs an immediate refresh.
     */
    private boolean needsRefresh = false;
    /**
     * Recreated in each onResume; onPause removes it, so the loop stops while the screen is
     * hidden.
     */
    private Runnable refreshRunnable;

    @Override
    protected String getScreenTitle() { return null; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (HomeAltBinding) inflateWithBase(R.layout.activity_alt_home);
        setToolbarIcon(R.drawable.ic_back_black);
        setTitle("");

        // Routes system back through handleBack, the same path the toolbar home button takes in
        // onOptionsItemSelected.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Three-way start: without permission it asks for it; with permission but GPS off it asks
        // for the location settings; otherwise it fetches a location now. The permission and
        // settings callbacks below carry the flow on from the first two branches.
        if (!hasLocationPermission2()) {
            requestLocationPermissions();
        }
        else if (!isGpsEnabled()) {
            checkLocationSettings();
        }
        else {
            refreshLocation(true);
        }

        // Builds the station list and the terms text at once from the stations already held, which
        // start empty, so the screen is filled before the network answers.
        setupTermsText();

        final Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "ALT_001_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        if (item.getItemId() == R.id.menu_faq) {
            openFaqAlt(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels the pending periodic refresh by removing the same runnable that onResume posted.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh runnable on each resume; scheduleRefresh reposts this same field, so the chain
        // keeps a single pending post.
        refreshRunnable = AltHomeActivity.this::scheduleRefresh;
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
        // Only after an earlier response has set needsRefresh, as when returning from another
        // screen, is data refreshed at once, with no progress and no errors shown.
        if (needsRefresh) {
            refreshUserData(false, false);
        }
    }

    public void refreshLocation(boolean confirmGps) {
        requestCurrentLocation(new LocationAwareActivity.LocationFixCallback() {
            @Override
            public void onStart() {
                showProgressIndicator();
            }

            @Override
            public void onLocationReceived(GeoPoint geoPoint) {
                Location location = new Location("");
                // When the session flag is set, the device fix is ignored and fixed coordinates
                // are used; loadStations applies the same override on its own.
                if (SessionManager.getInstance().useFixedLocation) {
                    location.setLatitude(45.66551);
                    location.setLongitude(12.23858);
                }
                else {
                    location.setLatitude(geoPoint.latitude);
                    location.setLongitude(geoPoint.longitude);
                }
                // Stations and user data are requested side by side, and each callback rebuilds
                // its own part of the screen.
                loadStations(location);
                refreshUserData(false, true);
            }

            @Override
            public void onLocationUnavailable() {
                // No fix: hides the progress shown in onStart and loads stations without
                // coordinates, unless the fixed-location flag in loadStations supplies them.
                hideProgressIndicator();
                loadStations(null);
                refreshUserData(false, true);
            }
        });
    }

    @Override
    protected void handleBack() {
        routeByState(null);
    }

    @Override
    public void onSearchOnMap() {
        final Bundle bundle = new Bundle();
        ArrayList<Filter> initList = new ArrayList<>();
        Filter filter = null;
        // Resets every map filter value first, so only the ALT filter, if the settings define one,
        // starts active.
        AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();
        // If no filter named ALT exists, the list is sent empty and INITIAL_FILTER is null.
        if ((filter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("ALT")) != null) {
            filter.setValue(true);
            filter.setUncheckable(true);
            initList.add(filter);
        }
        bundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", initList);
        bundle.putSerializable("INITIAL_FILTER", filter);
        bundle.putSerializable("INITIAL_EVIDENCE_FILTER",
                new IconTextFilter("ALT", this.getString(R.string.alt_stazione_del_gusto),
                        R.drawable.ic_alt_filter,
                        R.drawable.ic_alt_filter_off));
        bundle.putBoolean("IS_FILTER_NEAREST_POI", true);
        openHomeMap(bundle);
    }

    @Override
    public void onLocationSettingsDeclined() {
        // With settings declined, no stations are requested: the list is rebuilt from the stations
        // held and user data is refreshed with errors shown.
        super.onLocationSettingsDeclined();

        setupTermsText();

        refreshUserData(false, true);
    }

    @Override
    public void onLocationSettingsAccepted() {
        super.onLocationSettingsAccepted();
        refreshLocation(true);
    }

    @Override
    public void setPermissionGranted(boolean shouldOpenSettings) {
        // Sets the geo flag to false and fills the screen without a location fix, refreshing user
        // data with errors shown, before the base class runs.
        updateGeoFlag(false);
        setupTermsText();
        refreshUserData(false, true);
        super.setPermissionGranted(shouldOpenSettings);
    }

    @Override
    public void markPermissionGranted() {
        super.markPermissionGranted();
        // Sets the geo flag to true and starts a location fetch, which in turn loads stations and
        // user data.
        updateGeoFlag(true);
        refreshLocation(true);
    }

    @Override
    public void onStationSelected(AltStation station) {
        // Kept for onAltTransactions, which compares each transaction's station id against this
        // one.
        selectedStation = station;
        openAltStationDetail(station);
    }

    @Override
    public void onAltTransactions(List<AltTransaction> transactions) {
        // Checks in priority order. A cart active at the selected station resumes that
        // transaction; otherwise a cart active at another station asks before a new order;
        // otherwise, for a null or empty list or no active cart, the detail opens at once.
        // Example: carts active at stations A and B with B selected take the first branch with B's
        // transaction.
        if (transactions != null && !transactions.isEmpty() && transactions.stream().anyMatch(t -> hasActiveCartAtSelected(t))) {
            // Uses the same test as the anyMatch above, so a match exists and the empty
            // AltTransaction fallback is not reached here.
            AltTransaction transaction = transactions.stream().filter(t -> findActiveCartAtSelected(t)).findFirst().orElse(new AltTransaction());
            retryWithCode(transaction.getId());
        }
        else if (transactions != null && !transactions.isEmpty() && transactions.stream().anyMatch(t -> hasActiveCartElsewhere(t))) {
            confirmNewOrder(selectedStation);
        }
        else {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("com.garsalio.mpay.ALT_STATION", selectedStation);
            launchActivity(AltStationDetailActivity.class, bundle);
        }
    }

    @Override
    public void onRefreshRequested() {
        onStationSelected(mAltStation);
    }

    /**
     * Asks before starting a new order while a cart is active elsewhere. Confirming opens the
     * station detail for stationSelected; cancelling does nothing more. Both handlers return true.
     */
    private void confirmNewOrder(AltStation stationSelected) {
        createDetailedAlertDialog(R.drawable.alert_question,
                getString(R.string.new_order_question_title),
                getString(R.string.new_order_question_content),
                getString(R.string.cancel),
                getString(R.string.confirm),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("com.garsalio.mpay.ALT_STATION", stationSelected);
                        launchActivity(AltStationDetailActivity.class, bundle);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
    }

    /**
     * Body of the periodic loop: a silent refresh, then a repost of refreshRunnable, so the next
     * run comes 60 seconds after this one.
     */
    private void scheduleRefresh() {
        refreshUserData(false, false);
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
    }

    private boolean hasActiveCartAtSelected(AltTransaction t) {
        // Matches by station id with equals, so the transaction's station, its id and
        // selectedStation must not be null.
        return t.isCartActive() && t.getStation().getId().equals(selectedStation.getId());
    }

    private boolean findActiveCartAtSelected(AltTransaction t) {
        return t.isCartActive() && t.getStation().getId().equals(selectedStation.getId());
    }

    private boolean hasActiveCartElsewhere(AltTransaction t) {
        // Active cart whose station id differs from the selected station's id.
        return t.isCartActive() && !t.getStation().getId().equals(selectedStation.getId());
    }

    /**
     * Callback for refreshUserData. Its two flags decide whether progress UI and error handling
     * run, so the periodic refresh stays silent.
     */
    public class RefreshUserDataCallback extends ResponseListener<GetRefreshUserDataResponse> {
        private final boolean showProgress;
        private final boolean showError;

        public RefreshUserDataCallback(boolean showProgress, boolean showError) {
            this.showProgress = showProgress;
            this.showError = showError;
        }

        @Override
        public void hideProgress() {
            if (showProgress) {
                // Progress calls are gated on showProgress; when it is false this request never
                // touches the progress indicator.
                dismissProgress(200);
            }
        }

        @Override
        public void onRequestQueued() {
            if (showProgress) {
                updateProgress(100);
            }
        }

        @Override
        public void deliverResult(GetRefreshUserDataResponse response, String resultCode) {
            // needsRefresh is set whatever the result; the result code goes to handleErrorResponse
            // only when showError is true.
            needsRefresh = true;
            if (showError) {
                handleErrorResponse(response, resultCode);
            }
        }

        @Override
        public void onSuccess(GetRefreshUserDataResponse response) {
            needsRefresh = true;
            List<CurrentActivity> altActivities = new ArrayList<>();
            // A missing body or an empty activity list leaves the strip untouched, so the
            // activities shown before stay on screen.
            if (response != null && response.getBody() != null && response.getBody().activities != null && !response.getBody().activities.isEmpty()) {
                for (CurrentActivity activity : response.getBody().activities) {
                    // USER_ABORTED activities are marked read and left out. Any other activity is
                    // kept only if its id is ALT_ORDER and it is not a cancelled activity.
                    if (activity.status != null && activity.status.equalsIgnoreCase("USER_ABORTED")) {
                        markAltNotificationRead(activity.refId, false, 0);
                    }
                    else if (activity.id != null && activity.id.equals("ALT_ORDER") && !activity.isAltCancelledActivity()) {
                        altActivities.add(activity);
                    }
                }
                // If filtering leaves nothing, updateActivities hides the strip.
                updateActivities(altActivities);
            }

            // A station id passed in the launch intent is opened once; removing the extra stops
            // later refreshes, such as the 60-second loop, from opening it again.
            if (getIntent().hasExtra("ALT_STATION_ID") && getIntent().getStringExtra("ALT_STATION_ID") != null) {
                requestAltStation(getIntent().getStringExtra("ALT_STATION_ID"));
                getIntent().removeExtra("ALT_STATION_ID");
            }
        }
    }

    /**
     * Callback for loadStations. On both error and success it replaces stations and rebuilds the
     * list and terms text.
     */
    public class StationsCallback extends ResponseListener<GetAltStationsResponse> {
        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetAltStationsResponse response, String resultCode) {
            handleErrorResponse(response, resultCode);
            // On error the list is reset to empty, so the station list holds only its leading
            // empty entry.
            stations = new ArrayList<>();
            setupTermsText();
        }

        @Override
        public void onSuccess(GetAltStationsResponse response) {
            // Starts empty, so a success with no response or no body leaves no stations.
            stations = new ArrayList<>();
            if (response != null && response.getBody() != null) {
                stations = response.getBody().getStations();
            }
            setupTermsText();
        }

    }

    /**
     * The adapter and the horizontal layout manager are made once, on the first non-empty list;
     * later calls only hand the new list to the adapter.
     */
    private void updateActivities(List<CurrentActivity> activities) {
        if (!activities.isEmpty()) {
            binding.secondList.setVisibility(View.VISIBLE);
            if (activitiesAdapter == null) {
                activitiesAdapter = new CurrentActivityAdapter(activities, this, null);
                activitiesAdapter.setActivityListener(this);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                binding.secondList.setLayoutManager(layoutManager);
                binding.secondList.setAdapter(activitiesAdapter);
            }
            else {
                activitiesAdapter.updateActivities(activities);
            }
        }
        else {
            binding.secondList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityClick(CurrentActivity activity) {
        final Bundle bundle = new Bundle();
        bundle.putString("cta_key", "ALT_001_A_BANNER");
        logAnalyticsEvent("tap_cta", bundle);
        retryWithCode(activity.refId);
    }

    public void refreshUserData(boolean showProgress, boolean showError) {
        final GetRefreshUserDataRequest request = new GetRefreshUserDataRequest();
        getHelper().getRefreshUserData(request, new RefreshUserDataCallback(showProgress, showError));
    }

    private void loadStations(Location location) {
        final GetAltStationsRequest request = new GetAltStationsRequest();
        if (SessionManager.getInstance().useFixedLocation) {
            request.setLatitude(45.66551);
            request.setLongitude(12.23858);
        }
        else if (location != null) {
            request.setLatitude(location.getLatitude());
            request.setLongitude(location.getLongitude());
        }
        getHelper().getAltStations(request, new StationsCallback());
    }

    private void setupStationList() {
        List<AltStation> station = new ArrayList<>();
        // An empty AltStation goes first, so the adapter always gets at least one item, with the
        // server stations after it.
        station.add(new AltStation());
        station.addAll(stations);

        // The last argument tells the adapter whether both location permission and GPS are
        // available.
        StationAdapter stationAdapter = new StationAdapter(station, this, this, hasLocationPermission() && isGpsEnabled());
        binding.list.setAdapter(stationAdapter);
    }

    /**
     * Also rebinds the orders card click and rebuilds the station list; it runs on create, after
     * each stations result and after permission or settings changes.
     */
    private void setupTermsText() {
        binding.card.setOnClickListener(v -> onOrdersClick(v));

        setupStationList();

        // Each of the three link spans opens its document only if the settings hold one, and logs
        // the tap before the download.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getTermsOfConditions() != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("cta_key", "ALT_001_D_TERMS");
                    logAnalyticsEvent("tap_cta", bundle);
                    downloadDocument(AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getTermsOfConditions().getDocumentKey());
                }
            }
        };

        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy() != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("cta_key", "ALT_001_E_PRIVACY_POLICY");
                    logAnalyticsEvent("tap_cta", bundle);
                    downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey());
                }
            }
        };
        ClickableSpan regulation = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getRegulation() != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("cta_key", "ALT_001_F_INFO_PRIVACY");
                    logAnalyticsEvent("tap_cta", bundle);
                    downloadDocument(AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getRegulation().getDocumentKey());
                }
            }
        };
        String termsAndConditionsRes =
                getResources().getString(R.string.terms_and_general_conditions_and_info_privacy_alt_string);
        final SpannableString textSS = new SpannableString(termsAndConditionsRes);
        // Each link range is found by searching the full text for its substring resource, and the
        // end is start plus length. Example: a substring found at index 10 with length 7 spans 10
        // to 17.
        int termsAndConditionsLinkStartIndex = termsAndConditionsRes.indexOf(getString(R.string.terms_and_general_conditions_alt_substring));
        int termsAndConditionsLinkEndIndex = termsAndConditionsLinkStartIndex + getString(R.string.terms_and_general_conditions_alt_substring).length();
        int privacyPolicyLinkStartIndex = termsAndConditionsRes.indexOf(getString(R.string.privacy_policy_enilive_substring));
        int privacyPolicyLinkEndIndex = privacyPolicyLinkStartIndex + getString(R.string.privacy_policy_enilive_substring).length();
        int infoPrivacyLinkStartIndex = termsAndConditionsRes.indexOf(getString(R.string.the_info_privacy_alt_substring));
        int infoPrivacyLinkEndIndex = infoPrivacyLinkStartIndex + getString(R.string.the_info_privacy_alt_substring).length();
        textSS.setSpan(
                clickableSpan1,
                termsAndConditionsLinkStartIndex,
                termsAndConditionsLinkEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSS.setSpan(
                clickablePrivacy,
                privacyPolicyLinkStartIndex,
                privacyPolicyLinkEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSS.setSpan(
                regulation,
                infoPrivacyLinkStartIndex,
                infoPrivacyLinkEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same three ranges get a grey colour and, below, a bold font loaded from assets on
        // each call.
        textSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), termsAndConditionsLinkStartIndex, termsAndConditionsLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), privacyPolicyLinkStartIndex, privacyPolicyLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), infoPrivacyLinkStartIndex, infoPrivacyLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/EniTabBol.otf");
        textSS.setSpan(
                new StyledTypefaceSpan("", font),
                termsAndConditionsLinkStartIndex, termsAndConditionsLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSS.setSpan(
                new StyledTypefaceSpan("", font),
                privacyPolicyLinkStartIndex, privacyPolicyLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSS.setSpan(
                new StyledTypefaceSpan("", font),
                infoPrivacyLinkStartIndex, infoPrivacyLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.titleText.setText(textSS);
        // LinkMovementMethod is what lets the ClickableSpans react to taps.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onOrdersClick(View view) {
        final Bundle bundle = new Bundle();
        bundle.putString("cta_key", "ALT_001_C_ORDERS");
        logAnalyticsEvent("tap_cta", bundle);
        openFilteredList();
    }

    public void openFilteredList() {
        // Opens the history list with the single ALT category filter set.
        final Filter altFilter = CategoryFilterFactory.createFilter("ALT", true, this);
        final ArrayList<Filter> initList = new ArrayList<>();
        initList.add(altFilter);
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", initList);
        openHistoryList(bundle);
    }
}
