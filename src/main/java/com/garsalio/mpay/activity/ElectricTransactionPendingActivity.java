/*
 * Pending screen for an electric charging transaction, built on a polling base activity. onCreate
 * reads the transaction data collector from the intent extras and, when extras exist, fills the
 * title, subtitle and status from the selected plug, station and EVSE. The back button is
 * swallowed, while the up item calls routeByState(null). When polling reports a pending
 * transaction, an empty body or transaction opens the smart charge screen and closes this one;
 * otherwise routing goes to routeElectricTransaction. Pending status updates are ignored here.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import app.databinding.LottieAnimationBinding;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.model.Status;

public class ElectricTransactionPendingActivity extends TransactionPollingActivity {

    private LottieAnimationBinding binding;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LottieAnimationBinding) inflateWithBase(R.layout.activity_electric_transaction_pending);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.eni_charge);

        // Without extras the collector is not read and the texts keep their layout defaults.
        if (getIntent().getExtras() != null) {
            dataCollector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
            bindTransactionDetails();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            routeByState(null);
        }
        // The item is still passed to the superclass after routing, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    // Back navigation is blocked while the transaction is pending
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPendingTransaction(RetrievePendingElectricTransactionResponse response) {
        if (response.getBody() == null || response.getBody().getTransaction() == null) {
            // A null body or a null transaction leads here.
            openSmartchargeActivity(null);
            // Finishing after the launch removes the pending screen from the back stack.
            finish();
        } else {
            routeElectricTransaction(this, response);
        }
    }

    @Override
    public void onPendingStatus(Status status) {
    }

    private void bindTransactionDetails(){
        // The title shows the charging mode of the selected plug.
        binding.titleText.setText(dataCollector.getSelectedPlug().getChargingMode());
        // Service stations show the station id and tower number. Other stations show the EVSE
        // owner and the raw EVSE id, and swap in the recharge icon.
        if (dataCollector.getElectricStation().isServiceStation()) {
            binding.subtitleText.setText(getString(R.string.where_you_are_station, dataCollector.getElectricStation().getStationID()));
            binding.statusText.setText(getString(R.string.charge_tower_number, dataCollector.getSelectedEvse().getEvseId()));
        } else{
            binding.subtitleText.setText(getString(R.string.not_eni_where_info_and_evse, dataCollector.getSelectedEvse().getOwner()));
            binding.statusText.setText(dataCollector.getSelectedEvse().getEvseId());
            binding.iconImage.setImageResource(R.drawable.ic_recharge_white);
        }
    }

}
