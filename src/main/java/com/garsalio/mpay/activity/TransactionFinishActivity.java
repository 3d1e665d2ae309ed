/*
 * Shows the outcome of a finished payment from a TransactionDataCollector passed in the intent. It
 * picks a screen title from the source type and the pump's refuel mode or pay status. If the
 * collector holds a transaction, it sends a confirm request and a detail request. The detail reply
 * replaces the collector and chooses between a receipt fragment (success) and an error fragment.
 * Showing the error sets a flag that swaps the options menu from the receipt menu to the close
 * menu. Every exit path calls routeByState(null) and then finish; the back-to-home button may
 * first show a refuel popup.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import app.databinding.DetailScreenBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.DynamicPopupDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionErrorFragment;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ConfirmTransactionRequest;
import com.garsalio.mpay.library.network.message.ConfirmTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse;
import com.garsalio.mpay.library.network.message.model.PopupData;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetDynamicPopupApiLinkRequest;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.CrashlyticsLogger;
import format.Formatters;

public class TransactionFinishActivity extends BaseEmporiumActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and written to by showSuccessState and showErrorState, which run only
     * after the detail reply arrives.
     */
    private DetailScreenBinding binding;
    /**
     * Read from the intent in onCreate, then replaced by the server's data in
     * RetrieveDetailCallback.onSuccess, so later reads see the server's copy.
     */
    private TransactionDataCollector collector;
    /**
     * Station taken from the intent collector; the detail dialog uses it when the replaced
     * collector has no station.
     */
    private Station station;
    /**
     * Intent transaction amount in cents, kept as a fallback when the server's amount is not
     * positive; it stays 0 if the intent had no transaction.
     */
    private int amount;
    /**
     * Intent source number, a fallback for the error caption and the pump number in the detail
     * dialog.
     */
    private int sourceNumber;
    /**
     * Set only by showErrorState and never cleared; onPrepareOptionsMenu reads it to choose which
     * menu to inflate.
     */
    private boolean errorShown = false;

    /**
     * Needs a non-null collector with a non-null source type, because every branch calls equals on
     * getSourceType().
     */
    public void init() {
        CrashlyticsLogger.logTransactionData(collector);
        // Pump refuel mode is tested before source status. A FUEL source whose pump mode is "Self"
        // gets the self title even when its status is POST-PAY.
        if ((collector.getSourceType().equals("FUEL")) && collector.getPump() != null && (collector.getPump().getRefuelMode() != null && collector.getPump().getRefuelMode().equals("Self"))) {
            setTitleRes(R.string.iperself);
        } else if ((collector.getSourceType().equals("FUEL")) && collector.getPump() != null && (collector.getPump().getRefuelMode() != null && collector.getPump().getRefuelMode().equals("Servito"))) {
            setTitleRes(R.string.piu_servito);
        } else if ((collector.getSourceType().equals("FUEL")) && collector.getSourceStatus() != null && collector.getSourceStatus().equals("PRE-PAY")) {
            setTitleRes(R.string.iperself);
        } else if ((collector.getSourceType().equals("FUEL")) && collector.getSourceStatus() != null && collector.getSourceStatus().equals("POST-PAY")) {
            setTitleRes(R.string.piu_servito);
        } else if (collector.getSourceType().equals("SHOP")) {
            setTitleRes(R.string.home_button_shop);
        } else {
            setTitleRes(R.string.receipt);
        }
        // Both requests are asynchronous. Only the detail reply changes the screen, so nothing
        // past the header is shown until it arrives.
        if (collector.getTransaction() != null) {
            confirmTransaction();
            fetchTransactionDetail();
        }
    }

    @Override
    protected String getScreenTitle() {
        // Builds a tracking name from collector fields. For example, source FUEL, status PRE-PAY
        // and no transaction give "Transaction-Finish-FUEL-PRE-PAY"; with no collector it is just
        // "Transaction-Finish".
        return collector != null
                ? (collector.getTransaction() != null
                ? "Transaction-Finish-" + collector.getSourceType() + "-" + collector.getSourceStatus() + "-" + collector.getTransaction().getStatus()
                : "Transaction-Finish-" + collector.getSourceType() + "-" + collector.getSourceStatus()) : "Transaction-Finish";
    }

    @Override
    protected void onDataRefreshed() {
        // Asks again for the receipt document of the current transaction; it dereferences the
        // transaction, so it needs one to be present.
        requestReceiptDocument(collector.getSourceStatus(), collector.getTransaction()
                .getTransactionID(), false);
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-home button and the toolbar home id go on; clicks on any other view are
        // ignored.
        if (v.getId() != R.id.activity_transaction_finish_back_to_home && v.getId() != android.R.id.home) {
            return;
        }
        // The confirm-payment page is tracked only for the back-to-home button and only when the
        // transaction status counts as a success.
        if (v.getId() == R.id.activity_transaction_finish_back_to_home && collector != null && collector.getTransaction() != null
                && AppUtils.isSuccessStatus(collector.getTransaction().getStatus())) {
            onPageTracked("RFNPG_008_B_CONFIRM_PAYMENT");
        }
        // With a collector, leaving goes through showDynamicPopup, which may keep the activity
        // open while a popup is shown.
        if (collector != null) {
            showDynamicPopup(collector.getRefuelPopupData());
        } else {
            routeByState(null);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the base class and cast to DetailScreenBinding, which
        // later methods use to set title, caption and card styling.
        binding = (DetailScreenBinding) inflateWithBase(R.layout.activity_transaction_finish);
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            collector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            // The fallback fields are filled only when the extra holds a transaction; otherwise
            // they keep their defaults of 0 and null.
            if (collector != null && collector.getTransaction() != null) {
                amount = collector.getTransaction().getAmount();
                sourceNumber = collector.getSourceNumber();
                station = collector.getStation();
            }
        }

        binding.getRoot().findViewById(R.id.activity_transaction_finish_back_to_home).setOnClickListener(this);
        setToolbarIcon(R.drawable.ic_ab_up);

        // The system back action is replaced so that it routes through routeByState before
        // finishing, the same as the close menu item.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeActivity();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // Runs after the binding and listeners are set up, so the requests it sends can safely
        // update the screen when they return.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home and the close item share closeActivity. The receipt item acts only when a
        // transaction exists. Every branch still returns the superclass result.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close_close) {
            closeActivity();
        } else if (item.getItemId() == R.id.menu_call_center_call) {
            showCallCenterDialog();
        } else if (item.getItemId() == R.id.menu_receipt_pdf && collector != null && collector.getTransaction() != null) {
            onPageTracked("RFNPG_008_A_DOWNLOAD_BILL");
            requestReceiptDocument(collector.getSourceStatus(), collector.getTransaction()
                    .getTransactionID(), false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first stops the close menu and the receipt menu from stacking, since this
        // method runs again after each invalidateOptionsMenu.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        if (errorShown) {
            inflater.inflate(R.menu.menu_close, menu);
        } else {
            inflater.inflate(R.menu.menu_receipt, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the receipt menu at first creation; onPrepareOptionsMenu rebuilds it each time
        // it is shown.
        getMenuInflater().inflate(R.menu.menu_receipt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void showDynamicPopup(PopupData popupData) {

        // Null popup data goes to the else branch and leaves at once through routeByState and
        // finish.
        if (popupData != null) {
            // A popup already marked as handled is skipped and the activity closes directly
            if (AppSession.getInstance().getDynamicPopupChecks() != null && !AppSession.getInstance().getDynamicPopupChecks().isEmpty() && AppSession.getInstance().getDynamicPopupChecks().containsKey(AppUtils.buildDynamicDialogId(popupData.getId())) && (AppSession.getInstance().getDynamicPopupChecks().containsKey(AppUtils.buildDynamicDialogId(popupData.getId())) && AppSession.getInstance().getDynamicPopupChecks().get(AppUtils.buildDynamicDialogId(popupData.getId())))) {
                routeByState(null);
                finish();
                return;
            }
            // Only popups not yet marked in the session check map reach here; one marked as
            // handled was skipped above.
            DynamicPopupDialog popupDialog = DynamicPopupDialog.newInstance(popupData);
            popupDialog.setCallback(new DynamicPopupDialog.DialogCallback() {
                @Override
                public void onDialogClosed(boolean positive, PopupData data) {
                    // Only a positive close leaves the screen; a negative close keeps the activity
                    // open on the receipt or error view.
                    if (positive) {
                        routeByState(null);
                        finish();
                    }
                }

                @Override
                public void onNotifyReception(String notificationId) {
                    // Reports through postPopupReception that the popup's notification was
                    // received.
                    postPopupReception(notificationId);
                }

                @Override
                public void onApiLinkClicked(String key) {
                    // Sends the tapped link key to the server; PopupLinkCallback refreshes the
                    // user on success or shows the error response.
                    GetDynamicPopupApiLinkRequest msg = new GetDynamicPopupApiLinkRequest();
                    msg.setApiLink(key);
                    getHelper().getDynamicPopupApiLink(msg, new PopupLinkCallback());
                }
            });
            // The fragment tag includes the popup id, so popups with different ids get different
            // tags.
            popupDialog.show(getSupportFragmentManager(), "dynamic_popup_dialog" + popupData.getId());
        } else {
            routeByState(null);
            finish();
        }
    }

    /**
     * Reads the status from the collector that RetrieveDetailCallback has just replaced, so the
     * server's status decides which fragment fills the container.
     */
    public void showReceipt(Receipt receipt) {
        if (AppUtils.isSuccessStatus(collector.getTransaction().getStatus())) {
            onPageTracked("RFNPG_008_ENTER");
            showSuccessState();
            replaceFragment(TransactionReceiptFragment.newInstance(receipt), R.id.activity_transaction_finish_fragment_container);
        } else {
            onPageTracked("RFNPG_011_ENTER");
            showErrorState();
            replaceFragment(TransactionErrorFragment.newInstanceWithSourceType(collector.getTransaction(), collector.getSourceType()), R.id.activity_transaction_finish_fragment_container);
        }
    }

    /**
     * Handles the detail reply: it shows progress while the request is queued and hides it through
     * the activity when done.
     */
    public class RetrieveDetailCallback extends ResponseListener<RetrieveRefuelTransactionDetailResponse> {

        @Override
        public void hideProgress() {
            TransactionFinishActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            TransactionFinishActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(RetrieveRefuelTransactionDetailResponse result, String rawData) {
            // For a failed reply, the positive dialog button routes away without finishing this
            // activity, and the negative button only dismisses the dialog.
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    routeByState(null);
                    return true;
                }
            };
            handleStatusResponse(result, rawData, callback, false);
        }

        @Override
        public void onSuccess(RetrieveRefuelTransactionDetailResponse result) {
            // The collector must be replaced before showReceipt, which reads the new transaction
            // status, amount and source type.
            collector = new TransactionDataCollector(result.getBody());
            showReceipt(result.getBody().getReceipt());
        }

    }

    private void showSuccessState() {
        // The transaction amount is in cents and is formatted with the euro unit string.
        binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.VISIBLE);
        binding.rowLayout.setBackgroundResource(R.drawable.grey_card_shape);
        binding.frameOne.setAlpha(1f);
    }

    private void showErrorState() {
        // Setting the flag and then invalidating the menu makes onPrepareOptionsMenu swap in the
        // close menu; the up arrow is also hidden.
        errorShown = true;
        invalidateOptionsMenu();
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        binding.captionText.setVisibility(View.VISIBLE);

        // Server amount first, then the intent amount. For example, server 0 and intent 1500 shows
        // 1500 cents; if both are 0, the title text is left unchanged.
        if (collector.getTransaction().getAmount() > 0) {
            binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), getString(R.string.euro)));
        } else if (amount > 0) {
            binding.titleText.setText(Formatters.formatCentsWithUnit(amount, getString(R.string.euro)));
        }

        // The caption follows the same order: the server source number, then the intent one. If
        // both are 0, the caption is made visible but its text is not set here.
        if (collector.getSourceNumber() > 0) {
            binding.captionText.setText(String.valueOf(collector.getSourceNumber()));
        } else if (sourceNumber > 0) {
            binding.captionText.setText(String.valueOf(sourceNumber));
        }

        binding.iconView.setVisibility(View.GONE);
        binding.rowLayout.setBackgroundResource(R.drawable.yellow_card_shape);
        binding.frameTwo.setVisibility(View.VISIBLE);
        // The second frame opens the transaction detail dialog when tapped.
        binding.frameTwo.setOnClickListener(this::onDetailClicked);
        // This check ignores case, so "shop" also keeps its title; every other source is retitled
        // as a fuel service.
        if (!collector.getSourceType().equalsIgnoreCase("SHOP")) {
            setTitleRes(R.string.fuel_service);
        }
    }

    private void onDetailClicked(View v) {
        showTransactionDetailDialog();
    }

    private void showTransactionDetailDialog() {
        // The view is inflated without a parent because it is handed to a message dialog as its
        // content.
        View v = LayoutInflater.from(this)
                .inflate(R.layout.layout_transaction_detail_dialog, null);
        ImageView paypointIcon = v
                .findViewById(R.id.layout_transaction_detail_paypoint_icon);
        TextView paypointId = v
                .findViewById(R.id.layout_transaction_detail_paypoint_id);
        TextView stationAddress = v
                .findViewById(R.id.layout_transaction_detail_station_address);
        TextView time = v
                .findViewById(R.id.layout_transaction_detail_time);
        View timeLayout = v
                .findViewById(R.id.layout_transaction_detail_time_layout);
        TextView transactionAmount = v
                .findViewById(R.id.layout_transaction_detail_amount);
        View transactionAmountLayout = v
                .findViewById(R.id.layout_transaction_detail_amount_layout);
        TextView transactionProduct = v
                .findViewById(R.id.layout_transaction_detail_product);
        View transactionProductLayout = v
                .findViewById(R.id.layout_transaction_detail_product_layout);

        if (collector != null) {
            // Station, pay point and time are filled only when the source type is known; the
            // amount and product sections below are filled regardless.
            if (collector.getSourceType() != null) {
                // The collector's station is used first, then the station saved from the intent.
                if (collector.getStation() != null) {
                    stationAddress.setText(getString(R.string.station_no, collector.getStation().getStationID()) + '\n' + collector.getStation().getLocationData().getCompleteAddress());
                } else if (station != null) {
                    stationAddress.setText(getString(R.string.station_no, station.getStationID()) + '\n'
                            + station.getLocationData().getCompleteAddress());
                }

                if (collector.getSourceType()
                        .equals("FUEL")) {
                    paypointIcon
                            .setImageResource(R.drawable.ic_pump_black_small);
                    // A positive pump number from the collector wins; otherwise the intent source
                    // number is used if positive, else the id text stays unset.
                    if (collector.getPump() != null && collector.getPump().getNumber() > 0) {
                        paypointId.setText(getString(R.string.pump_number, String.valueOf(collector.getPump().getNumber())));
                    } else if (sourceNumber > 0) {
                        paypointId.setText(getString(R.string.pump_number, String.valueOf(sourceNumber)));
                    }
                } else if (collector.getSourceType().equals("SHOP")) {
                    paypointIcon
                            .setImageResource(R.drawable.ic_cash_black);
                    // For a shop source, the cash number is formatted with the same pump-number
                    // string and the cash ID is added on a second line.
                    if (collector.getCash() != null) {
                        paypointId.setText(getString(R.string.pump_number, String.valueOf(collector.getCash().getNumber()))
                                + '\n' + collector.getCash().getCashID());
                    }
                }

                // Without a transaction date, the whole time row is hidden instead of left blank.
                if (collector.getTransaction() != null && collector.getTransaction().getDate() != null) {
                    time.setText(Formatters.formatDateTimeMinutes(collector
                            .getTransaction().getDate().getDate()));
                } else {
                    timeLayout.setVisibility(View.GONE);
                }
            }

            if (collector.getTransaction() != null && (collector.getTransaction().getAmount()) > 0) {
                String amountString = Formatters
                        .formatCentsWithUnit(collector.getTransaction().getAmount(),
                                getString(R.string.euro));
                // An amount type of "amount_full" shows a fixed label in place of the formatted
                // figure.
                transactionAmount.setText(collector.getTransaction().getAmountType().equals("amount_full") ? getString(R.string.amount_full) : amountString);
                transactionAmountLayout.setVisibility(View.VISIBLE);
            } else if (amount > 0) {
                String amountString = Formatters
                        .formatCentsWithUnit(amount, getString(R.string.euro));
                transactionAmount.setText(collector.getTransaction().getAmountType().equals("amount_full") ? getString(R.string.amount_full) : amountString);
                transactionAmountLayout.setVisibility(View.VISIBLE);
            } else {
                transactionAmountLayout.setVisibility(View.GONE);
            }

            // Only the first refuel entry is shown: its product description and its quantity
            // formatted with a comma.
            if (collector.getTransaction() != null && collector.getTransaction().getRefuel() != null && !collector.getTransaction()
                    .getRefuel().isEmpty()) {
                transactionProduct.setText(getString(R.string.transaction_detail, collector.getTransaction().getRefuel()
                                .get(0).getProductDescription(),
                        Formatters
                                .formatDoubleComma(collector.getTransaction().getRefuel()
                                        .get(0).getFuelQuantity())));
                transactionProductLayout.setVisibility(View.VISIBLE);
            } else {
                transactionProductLayout.setVisibility(View.GONE);
            }

            // Shown only when a collector exists, with an info icon, the built view and a single
            // close button.
            showMessageDialogWithView(
                    R.drawable.alert_info, null, v,
                    getString(R.string.close), null, null);
        }
    }

    /**
     * Sends the transaction ID for confirmation. ConfirmTransactionCallback has empty overrides,
     * so no outcome of this request changes the screen.
     */
    private void confirmTransaction() {
        if (collector.getTransaction() != null) {
            ConfirmTransactionRequest confirmTransactionRequest = new ConfirmTransactionRequest();
            confirmTransactionRequest.getBody().setTransactionID(collector.getTransaction().getTransactionID());
            getHelper().confirmTransaction(confirmTransactionRequest, new ConfirmTransactionCallback());
        }
    }

    /**
     * Its reply goes to RetrieveDetailCallback, which replaces the collector and shows the receipt
     * or the error state.
     */
    private void fetchTransactionDetail() {
        if (collector != null && collector.getTransaction() != null) {
            RetrieveRefuelTransactionDetailRequest retrieveRefuelTransactionDetailRequest = new RetrieveRefuelTransactionDetailRequest();
            retrieveRefuelTransactionDetailRequest.getBody().setTransactionID(collector.getTransaction().getTransactionID());
            getHelper().retrieveRefuelTransactionDetail(retrieveRefuelTransactionDetailRequest, new RetrieveDetailCallback());
        }
    }

    /**
     * Shared by system back, toolbar home and the close menu item.
     */
    private void closeActivity() {
        routeByState(null);
        finish();
    }

    /**
     * Shows no progress for popup link requests.
     */
    public class PopupLinkCallback extends ResponseListener<GenericResponse> {
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(GenericResponse result, String rawData) {
            handleErrorResponse(result, rawData);
        }

        @Override
        public void onSuccess(GenericResponse result) {
            // A successful link call triggers refreshUser with this fixed argument.
            refreshUser(1199);
        }
    }

    /**
     * Every override is empty, so progress, errors and success from the confirm request all go
     * unhandled here.
     */
    public class ConfirmTransactionCallback extends ResponseListener<ConfirmTransactionResponse> {

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(ConfirmTransactionResponse result, String rawData) {

        }

        @Override
        public void onSuccess(ConfirmTransactionResponse result) {

        }
    }
}
