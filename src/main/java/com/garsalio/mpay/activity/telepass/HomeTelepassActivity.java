/*
 * Runs the Telepass home screen. onCreate starts a user-data refresh with progress and error
 * display, and its success keeps only TELEPASS_RESERVATION activities for the horizontal activity
 * list. It then loads booking stations, sending the last known location when usable. Any stations
 * response, success or error, calls setupViews, which wires the clickable footer and the station
 * list. While the screen is resumed, a Handler repeats a silent refresh every 60 seconds until
 * onPause removes it. Tapping a station fetches its detail before opening the detail screen, and
 * tapping an activity fetches the reservation by its refId.
 */
package com.garsalio.mpay.activity.telepass;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.LocationAwareActivity;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationsResponse;

import app.adapters.CurrentActivityAdapter;
import app.databinding.HomeTelepassBindingBase;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import app.stations.StationAdapter;
import app.stations.StationDiffCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeTelepassActivity extends LocationAwareActivity implements View.OnClickListener, StationAdapter.StationListener, CurrentActivityAdapter.ActivityClickListener {

    private HomeTelepassBindingBase binding;
    private CurrentActivityAdapter activitiesAdapter;

    private List<EmporiumStation> stations;

    /**
     * Set to true by every refresh response, success or error, so each later onResume also
     * refreshes at once instead of waiting a full interval.
     */
    private boolean needsRefresh = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * runnables run on the main thread. The interval of 60000 ms is one minute.
     */
    final Handler refreshHandler = new Handler();
    final int refreshIntervalMs = 60000;
    private Runnable refreshRunnable;

    private void setupFooterLinks() {
        TextView footer = binding.footer;

        String footerText = getResources().getString(R.string.footer_termini_generali);
        SpannableString spannableString = new SpannableString(footerText);

        String termsText = getString(R.string.termini_e_condizioni_spannable);
        String privacyText = getString(R.string.informativa_privacy_spannable);

        // Both link strings must occur inside the footer text. Otherwise indexOf gives -1 and
        // setSpan rejects the negative range. For example, a match at index 10 of a 20-character
        // string gives the span 10 to 30, with the end exclusive.
        int termsStart = footerText.indexOf(termsText);
        int termsEnd = termsStart + termsText.length();

        int privacyStart = footerText.indexOf(privacyText);
        int privacyEnd = privacyStart + privacyText.length();

        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The document key is read from the application settings when the link is tapped,
                // not when the footer is built.
                downloadDocument(AppSession.getInstance().getApplicationSettings().getParkingGpgInfo().getTermsOfConditions().getDocumentKey());
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey());
            }
        };

        spannableString.setSpan(termsClickableSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, getTheme())),
                termsStart,
                termsEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, getTheme())),
                privacyStart,
                privacyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        footer.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would respond.
        footer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadStationDetail(EmporiumStation station) {
        GetTelepassBookingStationDetailRequest message = new GetTelepassBookingStationDetailRequest();
        message.setStationId(station.getId());
        getHelper().getTelepassBookingStationDetail(message, new StationDetailCallback());
    }

    private void loadBookingStations() {
        GetTelepassBookingStationsRequest message = new GetTelepassBookingStationsRequest();
        // Coordinates are sent only when a location exists and neither value is exactly 0. A
        // latitude of 0 with a longitude of 12 sends the request with no position.
        if (SessionManager.getInstance().getLocation() != null && SessionManager.getInstance().getLocation().getLatitude() != 0 && SessionManager.getInstance().getLocation().getLongitude() != 0) {
            message.setLatitude(SessionManager.getInstance().getLocation().getLatitude());
            message.setLongitude(SessionManager.getInstance().getLocation().getLongitude());
        }
        getHelper().getTelepassBookingStations(message, new StationsCallback());
    }

    private void setupStationsList() {
        RecyclerView stationsList = binding.stationsList;
        stationsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StationAdapter adapter = new StationAdapter(new StationDiffCallback());
        stationsList.setAdapter(adapter);
        adapter.setListener(this);
        // stations holds what the last successful stations response produced. If only an error
        // response has arrived, it is still null here.
        adapter.submitList(stations);
    }

    /**
     * Runs after every stations response, so each one builds a new station adapter and footer.
     */
    private void setupViews() {
        binding.footer.setOnClickListener(this);
        binding.findMoreButton.setOnClickListener(this);
        setupFooterLinks();
        setupStationsList();
    }

    private void showActivities(List<CurrentActivity> activities) {
        // Empty input hides the list. The adapter is created on the first non-empty call and
        // updated in place on later ones.
        if(!activities.isEmpty()) {
            binding.activitiesList.setVisibility(View.VISIBLE);
            if(activitiesAdapter == null) {
                activitiesAdapter = new CurrentActivityAdapter(activities, this, null);
                activitiesAdapter.setActivityListener(this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.activitiesList.setLayoutManager(linearLayoutManager);
                binding.activitiesList.setAdapter(activitiesAdapter);
            }
            else {
                activitiesAdapter.updateActivities(activities);
            }
        }
        else {
            binding.activitiesList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityClick(CurrentActivity activity) {
        fetchTelepassReservation(activity.refId);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onFindOnMapClick() {
        Bundle b = new Bundle();
        ArrayList<Filter> filtersList = new ArrayList<>();
        // Map filters are reset first, so only the TELEPASS filter is on, and it is made
        // uncheckable. It is passed both in the filter list and as the initial filter, with the
        // nearest-POI flag set.
        AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();
        Filter filter = new Filter();
        filter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("TELEPASS");
        filter.setValue(true);
        filter.setUncheckable(true);
        filtersList.add(filter);
        b.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filtersList);
        b.putSerializable("INITIAL_FILTER", filter);
        b.putBoolean("IS_FILTER_NEAREST_POI", true);
        openHomeMap(b);
    }

    @Override
    public void onStationClick(EmporiumStation station) {
        loadStationDetail(station);
    }

    @Override
    public void onClick(View v) {
         // Only the find-more button is handled. The footer's own listener reaches here but does
         // nothing, and its links work through the spans.
         if(v.getId() == R.id.activity_home_telepass_btn_cta_find_more) {
             openTelepassFaq(false);
         }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (HomeTelepassBindingBase)inflateWithBase(R.layout.activity_home_telepass);
        setToolbarIcon(R.drawable.ic_back_black);
        setTitleText("");
        // Shows progress and errors, and passes finish=true so the booking stations load after the
        // first refresh.
        refreshUserData(true, true, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Silently refreshes the user data every minute while the screen is visible
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshUserData(false, false, false);
                // The runnable posts itself again, so the cycle continues until onPause removes
                // this same instance. That is why the field is replaced before the first post.
                refreshHandler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        };
        refreshHandler.postDelayed(refreshRunnable, refreshIntervalMs);
        // On the first resume the refresh started by onCreate may still be pending, so
        // needsRefresh is false and no duplicate request is sent.
        if (needsRefresh) {
            refreshUserData(false, false, false);
        }
    }

    public void refreshUserData(boolean showProgress, boolean showResult, boolean finish) {
        GetRefreshUserDataRequest message = new GetRefreshUserDataRequest();
        getHelper().getRefreshUserData(message, new RefreshCallback(showProgress, showResult, finish));
    }

    private class StationsCallback extends ResponseListener<GetTelepassBookingStationsResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetTelepassBookingStationsResponse getTelepassStationsResponse, String errorCode) {
            // A failed stations request still builds the views, so the footer links and the
            // find-more button work with whatever stations are held.
            handleErrorResponse(getTelepassStationsResponse, errorCode);
            setupViews();
        }

        @Override
        public void onSuccess(GetTelepassBookingStationsResponse getTelepassStationsResponse) {
            // Each success replaces the list. A missing body leaves it empty, not null.
            stations = new ArrayList<>();
            if(getTelepassStationsResponse != null && getTelepassStationsResponse.getBody() != null) {
                stations.addAll(getTelepassStationsResponse.getBody().getStations());
            }
            setupViews();
        }
    }

    private class StationDetailCallback extends ResponseListener<GetTelepassBookingStationDetailResponse> {

        @Override
        public void hideProgress() {
            hideProgressIndicator();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetTelepassBookingStationDetailResponse getTelepassServicesResponse, String errorCode) {
            handleErrorResponse(getTelepassServicesResponse, errorCode);
        }

        @Override
        public void onSuccess(GetTelepassBookingStationDetailResponse getTelepassServicesResponse) {
            if(getTelepassServicesResponse != null && getTelepassServicesResponse.getBody() != null) {
                Bundle b = new Bundle();
                b.putSerializable("com.garsalio.mpay.station", getTelepassServicesResponse.getBody().getStation());
                // The cast requires the services list in the body to be an ArrayList at run time.
                b.putParcelableArrayList("com.garsalio.mpay.SERVICES", (ArrayList<? extends Parcelable>) getTelepassServicesResponse.getBody().getServices());
                openTelepassDetail(b);
            }
        }
    }

    /**
     * The three flags control whether this refresh shows progress, shows errors, and then loads
     * the booking stations. In this class only onCreate sets all three to true, so the periodic
     * refreshes never reload stations.
     */
    public class RefreshCallback extends ResponseListener<GetRefreshUserDataResponse> {

        private final boolean showProgress;
        private final boolean showResult;
        private final boolean finish;

        public RefreshCallback(boolean showProgress, boolean showResult, boolean finish) {
            this.showProgress = showProgress;
            this.showResult = showResult;
            this.finish = finish;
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

        @Override
        public void deliverResult(GetRefreshUserDataResponse response, String errorCode) {
            needsRefresh = true;
            if (showResult) {
                handleErrorResponse(response, errorCode);
            }
        }

        @Override
        public void onSuccess(GetRefreshUserDataResponse response) {
            needsRefresh = true;
            List<CurrentActivity> filteredActivities = new ArrayList<>();
            // If the response has no activities, showActivities is not called and the list keeps
            // what it showed before. If none of the activities match, the list is hidden.
            if(response != null && response.getBody() != null && response.getBody().activities != null && !response.getBody().activities.isEmpty()) {
                Iterator iterator = response.getBody().activities.iterator();
                while(iterator.hasNext()) {
                    CurrentActivity current = (CurrentActivity)iterator.next();
                    // Entries with a null id are skipped. For example, activities with the ids
                    // PARKING and TELEPASS_RESERVATION leave only the second one.
                    if(current.id != null && current.id.equals("TELEPASS_RESERVATION"))  {
                        filteredActivities.add(current);
                    }
                }
                showActivities(filteredActivities);
            }
            if (finish) {
                loadBookingStations();
            }
        }
    }
}
