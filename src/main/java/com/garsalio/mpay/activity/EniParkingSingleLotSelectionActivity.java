/*
 * Shows the parking lots for a transaction whose serialized collector arrives in the launching
 * Intent, inside a list fragment placed in this screen's container. The fragment calls back here
 * in two cases. It may ask for parking info, which sends a station-detail request for the
 * collector's station id; on success the first returned entry is stored in the collector and the
 * list is rebuilt from it. It may open the parking flow, which passes the collector on to the
 * transaction PIN step. When the Intent has no collector, no list is shown.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.FrameContainerBinding;
import app.network.ResponseListener;

import com.garsalio.enilive.R;
import network.ApiCallback;
import com.garsalio.mpay.fragment.HomeEniParkingLotListFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;

public class EniParkingSingleLotSelectionActivity extends BaseEmporiumActivity implements HomeEniParkingLotListFragment.Callback {

    private FrameContainerBinding mBinding;
    private TransactionDataCollector mDataCollector;
    private HomeEniParkingLotListFragment mLotListFragment;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onReload(boolean showLoader) {

    }

    @Override
    public void onParkingInfoRequested() {
        // This needs mDataCollector to be set, which is true whenever the fragment exists, because
        // the fragment is only created from a non-null collector.
        requestStationDetail(mDataCollector.getEniParking().getStationId());
    }

    @Override
    public void openParkingFlow(final TransactionDataCollector collector) {
        openTransactionPin(collector, false);
    }

    public void showLotList(TransactionDataCollector collector) {
        // A new fragment is built on every call, so the rebuild after a station-detail success
        // shows the updated collector rather than the old instance.
        mLotListFragment = HomeEniParkingLotListFragment.newInstance(collector, true);
        replaceFragment(mLotListFragment, R.id.activity_home_eni_parking_fragment_container);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (FrameContainerBinding) inflateWithBase(R.layout.activity_home_eni_parking);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.choose_lot);
        // This must run before the null check below; without the extra the collector stays null
        // and the container is left empty.
        loadCollectorFromIntent(getIntent());
        if (mDataCollector != null) {
            showLotList(mDataCollector);
        }
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void loadCollectorFromIntent(final Intent intent) {
        // The key has to match the one the launching screen uses, or the collector is never read.
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            mDataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }
    }

    /**
     * The value passed in is the parking's station id, and it is sent with code type "STATION_ID",
     * so the two must stay in step.
     */
    private void requestStationDetail(String protocolId) {
        GetStationDetailRequest request = new GetStationDetailRequest();
        request.getBody().setStationId(protocolId);
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setDetailReq(true);
        getHelper().getStationDetail(request, new StationDetailCallback());
    }

    public class StationDetailCallback extends ApiCallback<GetStationDetailResponse> {

        @Override
        public void onRequestFinished() {
            // This pairs with showProgressIndicator in onRequestStarted, so the loader started for
            // the request is removed here.
            EniParkingSingleLotSelectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestError(final GetStationDetailResponse response, final String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onRequestSuccess(final GetStationDetailResponse response) {
            // Only the first entry of the list is used. A null response, a null list or an empty
            // list leaves the collector and the screen unchanged, with no message shown.
            if ((response != null && response.getBody().getStationDetailList() != null && response.getBody().getStationDetailList().size() > 0)) {
                EniParking eniParking = response.getBody().getStationDetailList().get(0);
                mDataCollector.setEniParking(eniParking);
                showLotList(mDataCollector);
            }
        }
    }
}
