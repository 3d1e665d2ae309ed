/*
 * Home screen for the emporium flow, built from two chained requests. On creation it fetches the
 * user's current activities with progress and error display, and when that succeeds it fetches the
 * stations and builds the page. Activities are kept only when their id is "EMPORIUM" and they are
 * not cancelled. They fill a horizontal strip, and they decide whether tapping a station opens its
 * detail at once or first asks to replace an order. While the screen is resumed, a handler polls
 * activities again every minute, silently and without refetching stations. The callbacks write the
 * fields activities, stations and selectedActivity, and the click handlers read them.
 */
package com.garsalio.mpay.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CurrentActivityAdapter;
import app.adapters.EmporiumStationAdapter;
import app.databinding.AbstractHomeEmporiumBinding;
import app.network.ResponseListener;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumStationsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse;
import com.garsalio.mpay.utility.CategoryFilterFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeEmporiumActivity extends BaseEmporiumActivity implements EmporiumStationAdapter.StationClickListener, CurrentActivityAdapter.ActivityClickListener {

    /**
     * Only assigned in onCreate, so every callback and helper that touches the views relies on
     * onCreate having run first.
     */
    private AbstractHomeEmporiumBinding binding;
    /**
     * Created on the first non-empty activity response and reused afterwards, so later responses
     * update it in place instead of replacing it.
     */
    private CurrentActivityAdapter activityAdapter;
    private List<EmporiumStation> stations;
    private List<CurrentActivity> activities;
    /**
     * Written only as a side effect of hasActiveEmporiumActivity and cleared on every resume; it
     * names the activity whose refId the replace-order dialog receives.
     */
    private CurrentActivity selectedActivity;
    private Runnable refreshRunnable;
    /**
     * Built with the no-argument constructor, so the polling runnable runs on the looper of the
     * thread that creates the activity.
     */
    final Handler handler = new Handler();
    /**
     * 60 * 1000 = 60000 ms, so one poll per minute.
     */
    final int refreshIntervalMs = 60 * 1000;
    /**
     * Stays false until the first activity response reaches either callback path; onResume reads
     * it to avoid a second request right after onCreate.
     */
    private boolean refreshed = false;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onStationClick(EmporiumStation station) {
        // The check must come first because it also sets selectedActivity, which the else branch
        // reads; with no matching activity the station is opened directly.
        if (!hasActiveEmporiumActivity()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.garsalio.mpay.emporium_station", station);
            openEmporiumPvDetail(bundle);
        } else {
            showReplaceOrderDialog(selectedActivity.refId, station);
        }
    }

    @Override
    public void onActivityClick(CurrentActivity activity) {
        // Only the tapped activity's refId is passed on; the rest of the activity is not used
        // here.
        runPendingAction(activity.refId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractHomeEmporiumBinding) inflateWithBase(R.layout.activity_home_emporium);

        setToolbarIcon(R.drawable.ic_ab_up);
        setToolbarTitle("");
        // All three flags are true: progress and errors are shown, and on success the stations are
        // fetched, so the station list is built only after the activities are known.
        refreshUserData(true, true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_faq, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        } else if (id == R.id.menu_faq) {
            openFaqEmporium(false);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the minute polling while the screen is hidden; onResume posts a new runnable each
        // time.
        if (handler != null) handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a selection left from an earlier visit; onStationClick always sets it again
        // through hasActiveEmporiumActivity before reading it.
        selectedActivity = null;

        // Refreshes the user's activities every minute while the screen is visible
        handler.postDelayed(refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick polls quietly: no progress, no error dialog and no station refetch. It
                // then posts itself again, so the cycle repeats every 60000 ms until onPause
                // removes it.
                refreshUserData(false, false, false);
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        }, refreshIntervalMs);
        // On the first resume after onCreate the initial request has usually not answered yet, so
        // refreshed is false and no duplicate request goes out. Later resumes refresh at once
        // instead of waiting a full minute.
        if (refreshed) {
            refreshUserData(false, false, false);
        }
    }

    /**
     * A new callback carries the three flags, so concurrent requests (initial load, poll, resume)
     * each keep their own display behaviour.
     */
    public void refreshUserData(boolean showProgress, boolean showErrorOnFailure, boolean refetchOnSuccess) {
        GetRefreshUserDataRequest req = new GetRefreshUserDataRequest();
        getHelper().getRefreshUserData(req, new RefreshCallback(showProgress, showErrorOnFailure, refetchOnSuccess));
    }

    public class RefreshCallback extends ResponseListener<GetRefreshUserDataResponse> {

        private boolean showProgress;
        private boolean showErrorOnFailure;
        private boolean refetchOnSuccess;

        public RefreshCallback(boolean showProgress, boolean showErrorOnFailure, boolean refetchOnSuccess) {
            this.showProgress = showProgress;
            this.showErrorOnFailure = showErrorOnFailure;
            this.refetchOnSuccess = refetchOnSuccess;
        }

        @Override
        public void hideProgress() {
            // Progress calls are skipped for silent refreshes, so a background poll never shows or
            // hides the indicator.
            if (showProgress) dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            if (showProgress) updateProgress(100);
        }

        @Override
        public void deliverResult(GetRefreshUserDataResponse response, String errorMessage) {
            // This path marks the data as refreshed too, so a failed first request still lets
            // later resumes refresh. Errors are shown only when the request asked for it, which
            // keeps failed polls silent.
            refreshed = true;
            if (showErrorOnFailure) {
                handleErrorResponse(response, errorMessage);
            }
        }

        @Override
        public void onSuccess(GetRefreshUserDataResponse response) {
            refreshed = true;
            // A fresh list replaces the shared one on every success, so hasActiveEmporiumActivity
            // always sees the latest response. A null or empty body leaves it empty.
            activities = new ArrayList<>();
            // The activity strip follows the list on every response: a response without
            // activities hides it.
            if (response != null && response.getBody() != null && response.getBody().activities != null && !response.getBody().activities.isEmpty()) {
                for (CurrentActivity currentActivity : response.getBody().activities) {
                    // Activities with a null id are skipped; of the rest, only "EMPORIUM"
                    // activities that are not cancelled are kept.
                    if (currentActivity.id != null && currentActivity.id.equals("EMPORIUM")) {
                        if (!currentActivity.isEmporiumCancelledActivity()) activities.add(currentActivity);
                    }
                }
            }
            showActivityList(activities);
            // Only the initial load asks for this; polls and resume refreshes leave the station
            // list as it is.
            if (refetchOnSuccess) fetchStations();
        }

    }

    private void fetchStations() {
        GetEmporiumStationsRequest req = new GetEmporiumStationsRequest();
        getHelper().getEmporiumStations(req, new StationsCallback());
    }

    public class StationsCallback extends ResponseListener<GetEmporiumStationsResponse> {

        @Override
        public void hideProgress() {
            // Unlike RefreshCallback, this callback always shows progress and always reports
            // errors, since stations are only fetched on the visible initial load.
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetEmporiumStationsResponse response, String errorMessage) {
            handleErrorResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GetEmporiumStationsResponse response) {
            // With a null response or body, stations stays an empty list and setupContent still
            // runs, so the page is built with no stations.
            stations = new ArrayList<>();
            if (response != null && response.getBody() != null) {
                List<EmporiumStation> allEmporiumStations = response.getBody().getStations();

                List<EmporiumStation> emporiumStationVisibles = new ArrayList<>();
                for (EmporiumStation emporiumStation : allEmporiumStations) {
                    // Disabled stations are dropped; the order of the rest is kept.
                    if (emporiumStation.isEnabled()) emporiumStationVisibles.add(emporiumStation);
                }

                stations = emporiumStationVisibles;
            }
            setupContent();
        }

    }

    /**
     * Returns true for the first activity whose status is non-null and whose cart is active or
     * whose status is "EXPIRED" in any case, and stores it in selectedActivity. For example, with
     * [A status null, B status "expired"], A is skipped and B is selected. With no match it
     * returns false and leaves selectedActivity untouched.
     */
    private boolean hasActiveEmporiumActivity() {
        if (activities != null && !activities.isEmpty()) {
            for (CurrentActivity activity : activities) {
                if (activity.status != null) {
                    if (activity.isEmporiumCartActive() || activity.status.equalsIgnoreCase("EXPIRED")) {
                        selectedActivity = activity;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs after every successful station fetch and rebuilds the card listener, the station
     * adapter and the legal text each time.
     */
    private void setupContent() {
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen is opened with a one-element filter list built for the
                // emporium history category.
                Filter filter = CategoryFilterFactory.createFilter("HISTORY_FILTER_EMPORIUM", true, HomeEmporiumActivity.this);
                ArrayList<Filter> filterArrayList = new ArrayList<>();
                filterArrayList.add(filter);

                Bundle filterBundle = new Bundle();
                filterBundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filterArrayList);

                openHistoryList(filterBundle);
            }
        });

        setupStationList();

        ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The document key is looked up from the session settings when the link is tapped,
                // not when the span is built.
                downloadDocument(AppSession.getInstance().getApplicationSettings().getParkingGpgInfo().getTermsOfConditions().getDocumentKey());
            }
        };

        ClickableSpan infoPrivacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey());
            }
        };

        String inputText = getResources().getString(R.string.terms_and_general_conditions_and_info_privacy_string);
        SpannableString spannableStringBuilder = new SpannableString(inputText);

        // Spans are placed by searching the full sentence for each link substring, so the
        // substring resources must appear verbatim in the sentence. For example, a substring found
        // at index 10 with length 7 is spanned from 10 to 17.
        int termsAndConditionsStartPosition = inputText.indexOf(getString(R.string.terms_and_general_conditions_substring));
        int termsAndConditionsEndPosition = termsAndConditionsStartPosition + getString(R.string.terms_and_general_conditions_substring).length();

        int infoPrivacyStartPosition = inputText.indexOf(getString(R.string.info_privacy_substring));
        int infoPrivacyEndPosition = infoPrivacyStartPosition + getString(R.string.info_privacy_substring).length();

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link; the two
        // link ranges each get a click span, the grey colour and bold style.
        spannableStringBuilder.setSpan(termsAndConditionsClickableSpan, termsAndConditionsStartPosition, termsAndConditionsEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(infoPrivacyClickableSpan, infoPrivacyStartPosition, infoPrivacyEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey)), termsAndConditionsStartPosition, termsAndConditionsEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey)), infoPrivacyStartPosition, infoPrivacyEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), termsAndConditionsStartPosition, termsAndConditionsEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), infoPrivacyStartPosition, infoPrivacyEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.title.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.title.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showActivityList(List<CurrentActivity> activities) {
        // An empty list hides the strip but keeps the existing adapter, so a later non-empty
        // response updates it rather than creating a new one.
        if (activities.size() > 0) {
            binding.primaryList.setVisibility(View.VISIBLE);
            if (activityAdapter == null) {
                // The activity serves as the adapter's context and, through setActivityListener,
                // as its click listener, which leads back to onActivityClick.
                activityAdapter = new CurrentActivityAdapter(activities, this, null);
                activityAdapter.setActivityListener(this);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                binding.primaryList.setLayoutManager(layoutManager);
                binding.primaryList.setAdapter(activityAdapter);
            } else {
                activityAdapter.updateActivities(activities);
            }
        } else {
            binding.primaryList.setVisibility(View.GONE);
        }
    }

    private void setupStationList() {
        // A new adapter is created on each call over the current stations list; the activity is
        // passed as both context and StationClickListener.
        EmporiumStationAdapter adapter = new EmporiumStationAdapter(stations, this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        binding.secondaryList.setLayoutManager(layoutManager);
        binding.secondaryList.setAdapter(adapter);
    }

    private void showReplaceOrderDialog(final int refId, final EmporiumStation station) {
        // Confirming opens the station detail with the same bundle key a direct tap uses;
        // cancelling does nothing else, and both callbacks return true.
        createDetailedAlertDialog(R.drawable.alert_question, getString(R.string.new_order_question_title), getString(R.string.new_order_question_content), getString(R.string.cancel), getString(R.string.confirm), new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.emporium_station", station);

                openEmporiumPvDetail(bundle);

                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        });
    }
}
