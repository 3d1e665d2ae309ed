/*
 * Shows the current parking transaction's QR code and lot details at full screen brightness, and
 * reacts to polling results for that transaction. onCreate reads the transaction collector and its
 * starting final status from the intent, records the window brightness, then renders through
 * showParkingInfo. Each poll result updates the shared collector. If the polled final status
 * differs from the starting one, the screen routes away; if it matches, it redraws. Brightness is
 * raised to 1f while the screen is visible and set back to originalBrightness in onPause. Back and
 * the up button act only when showHomeButton is true.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.WindowManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.InfoRowBinding;
import app.widget.BarcodeRenderer;

public class OpenEniParkingActivity extends BasePollingActivity {

    /**
     * Brightness to restore in onPause. It is captured in onCreate before the override, and
     * refreshed in onResume unless the window already reports 1f.
     */
    private float originalBrightness;

    /**
     * Final status when the screen opened, or "CREATED" when the intent's collector has no
     * transaction. Each poll result is compared against it to detect a change of state.
     */
    private String transactionStatus;

    /**
     * Decides whether back and up do anything at all. isExitFlow then picks between default back
     * handling and routeByState(null).
     */
    private boolean showHomeButton = false;
    private boolean isExitFlow = false;

    InfoRowBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * The polled detail is stored in the collector before any routing or redraw, so both see the
     * latest data. Example: opened with "CREATED" and a poll returns another final status: it
     * routes and returns without redrawing. Same status: showParkingInfo runs again. No body or
     * detail: routeByState(null), then finish.
     */
    @Override
    public void onPendingTransactionsReceived(RetrievePendingEniParkingTransactionResponse transactionResponse) {
        if (transactionResponse.getBody() != null && transactionResponse.getBody().getParkingTransactionDetail() != null) {
            transactionDataCollector.setEniParkingTransaction(transactionResponse.getBody().getParkingTransactionDetail());
            if (!transactionStatus.equals(transactionResponse.getBody().getParkingTransactionDetail().getTransactionFinalStatus())) {
                routeEniParkingTransaction(this,transactionResponse);
                return;
            }
            showParkingInfo();
        } else {
            routeByState(null);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With showHomeButton false every back press is ignored, keeping the user on this screen.
        if(showHomeButton){
            if(isExitFlow){
                super.onBackPressed();
            } else {
                routeByState(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (InfoRowBinding) inflateWithBase(R.layout.activity_open_eni_parking);
        if (getIntent().getExtras() != null) {
            transactionDataCollector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
            if (transactionDataCollector != null && transactionDataCollector.getEniParkingTransaction() != null) {
                transactionStatus = transactionDataCollector.getEniParkingTransaction().getTransactionFinalStatus();
            } else {
                transactionStatus = "CREATED";
            }
        }
        // A missing extras bundle counts as neither a localization flow nor an exit flow.
        boolean isLocalizationFlow = getIntent().getExtras() == null ? false : getIntent().getBooleanExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW",false);
        if (getIntent().getExtras() != null) {
            isExitFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_EXIT_FLOW",false);
        }
        initToolbar();
        setTitleRes(R.string.open_parking);
        // The flag is false only in a localization flow that is not also an exit flow. Example:
        // localization true and exit false gives false, so no up icon is set and back is ignored.
        showHomeButton = !isLocalizationFlow || isExitFlow;
        if(showHomeButton){
            setToolbarIcon(R.drawable.ic_ab_up);
        }
        // Read before showParkingInfo raises brightness, so it holds the window's prior value.
        originalBrightness = getWindow().getAttributes().screenBrightness;

        // Populate parking info
        showParkingInfo();
    }

    /**
     * Runs from onCreate and after every unchanged poll, re-applying full brightness and
     * rebuilding the texts. The single-lot text is used for single-lot parking or a single-slot
     * transaction. It shows the close time when a transaction exists, or the pre-title with the
     * address when none does. Any other case gets the generic title with the address.
     */
    private void showParkingInfo() {

        // Set screen brightness to max
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = 1f;
        getWindow().setAttributes(layoutParams);

        binding.titleText.setText(Html.fromHtml(getString(R.string.open_eni_parking_info)));

        if (transactionDataCollector.getEniParking().isEniParkingSingleLot() || (transactionDataCollector.getEniParkingTransaction() != null && transactionDataCollector.getEniParkingTransaction().isEniParkingSingleSlot())) {
            if (transactionDataCollector.getEniParkingTransaction() != null) {
                binding.subtitleText.setText(Html.fromHtml(getString(R.string.open_eni_parking_single_lot_title, transactionDataCollector.getEniParking().getAddress(), transactionDataCollector.getEniParkingTransaction().getCloseSingleLotTime())));
            } else {
                binding.subtitleText.setText(getString(R.string.open_eni_parking_single_lot_pre_title, transactionDataCollector.getEniParking().getAddress()));
            }
        } else {
            binding.subtitleText.setText(getString(R.string.open_eni_parking_title, transactionDataCollector.getEniParking().getAddress()));
        }

        // Show QR code
        if (transactionDataCollector != null && transactionDataCollector.getEniParkingTransaction() != null) {
            String qrCode = transactionDataCollector.getEniParkingTransaction().getQrCode();
            if (qrCode != null) {
                BarcodeRenderer.showQrCode(qrCode, binding.iconView, AppUtils.dipToPx(this, 180), AppUtils.dipToPx(this, 180), this);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up follows the same rules as onBackPressed, including being ignored when showHomeButton
        // is false.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset screen brightness
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = originalBrightness;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be read before the override below. Reading it after would capture 1f and make
        // onPause keep full brightness.
        // A value of 1f is this screen's own override (set in onCreate), so the value read there
        // is kept.
        if (getWindow().getAttributes().screenBrightness != 1f) {
            originalBrightness = getWindow().getAttributes().screenBrightness;
        }
        // Set screen brightness to max
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = 1f;
        getWindow().setAttributes(layoutParams);
    }
}
