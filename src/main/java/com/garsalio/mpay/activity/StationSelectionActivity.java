/*
 * Lets the user enter a station code, looks the station up, and opens either the electric charging
 * home or the refuel home with the first station found. The embedded StationSelectionFragment
 * reports the code through onPinEntered. The recharge flag from the intent selects the electric
 * lookup; otherwise the PoP station detail lookup runs. Each successful callback starts the next
 * activity with FLAG_ACTIVITY_CLEAR_TOP and finishes this one, while an error on the detail path
 * is tracked and clears the fragment's pin.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.refuel.HomeRefuelActivity;
import com.garsalio.mpay.fragment.StationSelectionFragment;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationRequest;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationResponse;
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse;

import app.network.ResponseListener;

import java.io.Serializable;

public class StationSelectionActivity extends BaseEmporiumActivity
        implements StationSelectionFragment.Callback {

    private StationSelectionFragment stationFragment;
    /**
     * Both flags default to false, so with neither extra the pin goes to the PoP station detail
     * lookup; isRefuelFlow only controls page tracking.
     */
    private boolean isRefuelFlow = false;
    private boolean isRechargeFlow = false;
    private String sourceType;

    /**
     * Overwrites a field only when its extra is present, so the defaults survive missing extras.
     */
    private void readIntentExtras(Intent intent) {

        if (intent.hasExtra("com.garsalio.mpay.IS_REFUEL_FLOW")) {
            isRefuelFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_REFUEL_FLOW", false);
        }
        if (intent.hasExtra("com.garsalio.mpay.IS_RECHARGE_FLOW")) {
            isRechargeFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_RECHARGE_FLOW", false);
        }
        if (intent.hasExtra("com.garsalio.mpay.source_type")) {
            sourceType = intent.getStringExtra("com.garsalio.mpay.source_type");
        }
    }

    @Override
    protected String getScreenTitle() {
        return "Active-Device-List";
    }

    @Override
    public void onPinEntered(String pin) {
        // Example: with the recharge flag set, entering 1234 sends an electric station request for
        // station ID 1234; otherwise the same code goes to the station detail request.
        if (isRechargeFlow) {
            retrieveElectricStation(pin);
        } else {
            retrieveStationDetail(pin);
        }
    }

    public void retrieveElectricStation(String stationId) {
        RetrieveElectricStationRequest request = new RetrieveElectricStationRequest();
        // The code is sent as a station ID with refresh requested, and the callback uses only the
        // first station returned.
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setStationId(stationId);
        request.getBody().setRefresh(Boolean.TRUE);
        getHelper().getElectricStation(request, new ElectricStationCallback());
    }

    public void retrieveStationDetail(String stationId) {
        RetrievePoPStationDetailRequest request = new RetrievePoPStationDetailRequest();
        request.getBody().setStationID(stationId);
        // Asks for fresh station data without clearing a transaction.
        request.getBody().setClearTransaction(false);
        request.getBody().setRefresh(true);
        getHelper().retrievePoPStationDetail(request, new StationDetailCallback());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_selection);

        // If the layout yields no such fragment, no callback is registered and no pin ever reaches
        // onPinEntered from it.
        stationFragment = (StationSelectionFragment) getSupportFragmentManager().findFragmentById(R.id.activity_station_selection_fragment);
        if (stationFragment != null) {
            stationFragment.setCallback(this);
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.station_selection);

        readIntentExtras(getIntent());
        if (isRefuelFlow) {
            onPageTracked("RFN_003_ENTER");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up icon closes this screen without running any lookup.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class ElectricStationCallback extends ResponseListener<RetrieveElectricStationResponse> {

        @Override
        public void hideProgress() {
            StationSelectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(RetrieveElectricStationResponse response, String errorMessage) {
            handleErrorResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(RetrieveElectricStationResponse response) {

            // Create activity args
            if (response.getBody() != null && response.getBody().getStations() != null && !response.getBody().getStations().isEmpty()) {
                Bundle bundle = new Bundle();
                // Only the first station is passed on, and the cast needs that station object to
                // be Serializable at runtime.
                bundle.putSerializable("com.garsalio.mpay.station", (Serializable) response.getBody().getStations().get(0));

                Intent intent = new Intent(StationSelectionActivity.this, HomeSmartchargeActivity.class);
                // If a HomeSmartchargeActivity already exists in the task, CLEAR_TOP closes the
                // activities above it, and finishing removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    public class StationDetailCallback extends ResponseListener<RetrieveStationDetailResponse> {

        @Override
        public void hideProgress() {
            StationSelectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(RetrieveStationDetailResponse response, String errorMessage) {
            // The error path records the error page and empties the fragment's pin so a new code
            // can be typed before the error is handled.
            onPageTracked("RFN_003_A_INSERT_CODE_ERROR");
            stationFragment.clearPin();
            handleErrorResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(RetrieveStationDetailResponse response) {

            // Create activity args
            if (response.getBody().getStationList() != null && !response.getBody().getStationList().isEmpty() && response.getBody().getStationList().get(0).getPumpList() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.station", (Serializable) response.getBody().getStationList().get(0));

                Intent intent = new Intent(StationSelectionActivity.this, HomeRefuelActivity.class);
                // The source type is forwarded only on this refuel path, and only when the intent
                // supplied one.
                if(sourceType != null) {
                    bundle.putString("com.garsalio.mpay.source_type", sourceType);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }
}
