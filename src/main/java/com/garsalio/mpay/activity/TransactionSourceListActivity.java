/*
 * Lists a station's transaction sources through TransactionSourceListFragment, fetches the details
 * of the chosen source and routes the result to the next payment step. onCreate reads the station,
 * source type, source mode and collected transaction data from the intent, and init then fills the
 * fragment and picks the toolbar title. A selection calls retrieveSourceDetail, whose
 * RetrieveSourceDetailCallback may first warn about the default payment method before
 * dispatchCollector opens either the prepaid confirmation screen or a post-paid detail dialog.
 * Shop details lead to the PIN screen, fuel details to a PostPaidRecapDialog, and onConfirm opens
 * the payment confirmation with the user's enrolment flag.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.ResponseListener;
import app.session.SessionManager;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.PostPaidRecapDialog;
import com.garsalio.mpay.fragment.TransactionSourceListFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse;
import com.garsalio.mpay.library.network.message.model.Refuel;
import com.garsalio.mpay.library.network.message.model.Station;
import format.Formatters;

public class TransactionSourceListActivity extends BaseEmporiumActivity implements TransactionSourceListFragment.Callback,
        PostPaidRecapDialog.PostPaidRecapDialogCallback {

    /**
     * Handles the source-detail call: it shows and hides the activity's progress indicator around
     * the request, maps one specific error code to a dedicated dialog and turns a successful body
     * into a TransactionDataCollector.
     */
    public class RetrieveSourceDetailCallback extends ResponseListener<RetrieveSourceDetailResponse> {

        @Override
        public void deliverResult(RetrieveSourceDetailResponse response, String errorCode) {
            // The code TRANSACTION_CREATED_402 gets the refuel-first instructions instead of the
            // generic error handling; every other code goes to handleErrorResponse.
            if (errorCode.equals("TRANSACTION_CREATED_402")) {
                showRefuelFirstDialog();
            } else {
                handleErrorResponse(response, errorCode);
            }
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            TransactionSourceListActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(RetrieveSourceDetailResponse response) {
            // The collector is built before the payment check, so both the dialog button and the
            // direct path dispatch the same object.
            final TransactionDataCollector collector = new TransactionDataCollector(response.getBody());
            // When the default payment method chosen by these flags exists and its status is 1,
            // the user is warned first; with no such method, or any other status, the collector is
            // dispatched at once.
            if (SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, false, false, true, false) != null && SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, false, false, true, false).getStatus() == 1) {
                MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // Continuing takes the same path as the case without a warning.
                        dispatchCollector(collector);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        // The other button leaves this flow for the card list, and the collector
                        // is not dispatched.
                        openProfileCreditCardList();
                        return true;
                    }
                };
                showAlertDialog(R.drawable.alert_warning, getString(R.string.low_cap_limit), getString(R.string.continue_), getString(R.string.payment_method_verify), callback);
            } else {
                dispatchCollector(collector);
            }
        }

    }

    private TransactionSourceListFragment sourceListFragment;

    /**
     * Requires onCreate to have found the fragment and read the extras. The title changes only for
     * a non-null station: FUEL with mode Servito or Self, or SHOP. Any other combination, for
     * example FUEL with a different mode, keeps the current title.
     */
    public void init() {
        sourceListFragment.showSources(station, sourceType, sourceMode, transactionData);
        if (station != null && sourceType != null && sourceType.equals("FUEL")) {
            if (sourceMode.equals("Servito")) {
                setTitleRes(R.string.piu_servito);
            } else if (sourceMode.equals("Self")) {
                setTitleRes(R.string.iperself);
            }
        } else if (station != null && sourceType != null && sourceType.equals("SHOP")) {
            setTitleRes(R.string.home_button_shop);
        }
    }

    /**
     * isFastEnrolled stays false when the session has no user data or no payment data, so the
     * confirmation screen still opens for an incomplete session.
     */
    @Override
    public void onConfirm(final TransactionDataCollector selectedStation) {
        boolean isFastEnrolled = false;
        if (SessionManager.getInstance().getUserData() != null &&  SessionManager.getInstance().getUserData().getPaymentData() != null) {
            isFastEnrolled = SessionManager.getInstance().getUserData().getPaymentData().isSolrabexEnrolled();
        }
        openTransactionConfirmPayment(selectedStation, isFastEnrolled);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Station, type, mode and collector below are read once from intent extras in onCreate and
     * passed unchanged to the fragment.
     */
    private Station station;

    private String sourceType;

    private String sourceMode;

    private TransactionDataCollector transactionData;

    @Override
    protected String getScreenTitle() {
        return "Transaction-Source-List";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_shop_list);
        setToolbarIcon(R.drawable.ic_ab_up);
        onPageTracked("RFNDS_005_ENTER");

        // The listing fragment is declared in the layout, so it is looked up after setContentView;
        // the callback is attached only if it was found.
        sourceListFragment = (TransactionSourceListFragment) getSupportFragmentManager().findFragmentById(R.id.activity_transaction_shop_list_fragment);
        if (sourceListFragment != null) {
            sourceListFragment.setCallback(this);
        }

        // Without the station extra the activity closes straight away; otherwise all four extras
        // are read before init, which depends on them.
        if (getIntent().hasExtra("com.garsalio.mpay.station")) {
            station = (Station) getIntent().getExtras().getSerializable("com.garsalio.mpay.station");
            sourceType = getIntent().getExtras().getString("com.garsalio.mpay.source_type");
            sourceMode = getIntent().getExtras().getString("com.garsalio.mpay.source_mode");
            transactionData = (TransactionDataCollector) getIntent().getExtras().getSerializable("com.garsalio.mpay.transaction_data_collector");
            init();
        } else {
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation just closes the screen; false is returned in every case.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return false;
    }

    @Override
    public void onSourceSelected(String sourceID, String sourceMode) {
        retrieveSourceDetail(sourceMode);
    }

    /**
     * The received value is sent as the source ID of the request, always tagged with the code type
     * QR-CODE.
     */
    public void retrieveSourceDetail(String qrCodeInfo) {
        RetrieveSourceDetailRequest request = new RetrieveSourceDetailRequest();
        request.getBody().setSourceID(qrCodeInfo);
        request.getBody().setCodeType("QR-CODE");
        getHelper().retrieveSourceDetail(request, new RetrieveSourceDetailCallback());
    }

    /**
     * Shop sources get a confirmation dialog built from a custom detail view. Fuel sources get a
     * PostPaidRecapDialog with this activity as its callback. A null collector or any other source
     * type shows the retry system error.
     */
    public void showTransactionDetailDialog(final TransactionDataCollector collector) {
        if (collector != null) {
            if (collector.getSourceType() != null && collector.getSourceType().equals("SHOP")) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_transaction_detail_dialog, null);
                ImageView paypointIcon = (ImageView) view.findViewById(R.id.layout_transaction_detail_paypoint_icon);
                TextView paypointId = (TextView) view.findViewById(R.id.layout_transaction_detail_paypoint_id);
                TextView stationAddress = (TextView) view.findViewById(R.id.layout_transaction_detail_station_address);
                TextView time = (TextView) view.findViewById(R.id.layout_transaction_detail_time);
                View timeLayout = view.findViewById(R.id.layout_transaction_detail_time_layout);
                TextView amount = (TextView) view.findViewById(R.id.layout_transaction_detail_amount);
                View amountLayout = view.findViewById(R.id.layout_transaction_detail_amount_layout);
                TextView product = (TextView) view.findViewById(R.id.layout_transaction_detail_product);
                View productLayout = view.findViewById(R.id.layout_transaction_detail_product_layout);

                // Without a station, the address text keeps whatever the layout holds.
                if (collector.getStation() != null) {
                    stationAddress.setText(getString(R.string.station_no, collector.getStation().getStationID()) + "\n" + collector.getStation().getLocationData().getCompleteAddress());
                }

                paypointIcon.setImageResource(R.drawable.ic_cash_black);
                if (collector.getCash() != null) {
                    paypointId.setText(getString(R.string.pump_number, String.valueOf(collector.getCash().getNumber())) + "\n" + collector.getCash().getCashID());
                }

                // Amounts are in cents, and only positive ones are shown; zero or a missing
                // transaction hides the row.
                if (collector.getTransaction() != null && collector.getTransaction().getAmount() > 0) {
                    amount.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), getString(R.string.euro)));
                    amountLayout.setVisibility(View.VISIBLE);
                } else {
                    amountLayout.setVisibility(View.GONE);
                }

                // Only the first refuel entry supplies the product description and quantity, even
                // if the list holds more.
                if (collector.getTransaction() != null && collector.getTransaction().getRefuel() != null && !collector.getTransaction().getRefuel().isEmpty()) {
                    product.setText(getString(R.string.transaction_detail, ((Refuel) collector.getTransaction().getRefuel().get(0)).getProductDescription(), Formatters.formatDoubleComma(((Refuel) collector.getTransaction().getRefuel().get(0)).getFuelQuantity())));
                    productLayout.setVisibility(View.VISIBLE);
                } else {
                    productLayout.setVisibility(View.GONE);
                }

                // Unlike the other rows, the time row is never explicitly made visible, so it
                // relies on the layout's default visibility when a date exists.
                if (collector.getTransaction() != null && collector.getTransaction().getDate() != null) {
                    time.setText(Formatters.formatDateTimeMinutes(collector.getTransaction().getDate().getDate()));
                } else {
                    timeLayout.setVisibility(View.GONE);
                }

                MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // Yes opens the PIN entry with the user's current enrolment flag; No adds
                        // no action.
                        openTransactionPin(collector, SessionManager.getInstance().getUserData().getPaymentData().isSolrabexEnrolled());
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {

                        return true;
                    }
                };
                showMessageDialogWithView(R.drawable.alert_question, getString(R.string.postpaid_transaction_confirm), view, getString(R.string.yes), getString(R.string.no), callback);

            } else if (collector.getSourceType() != null && collector.getSourceType().equals("FUEL")) {
                PostPaidRecapDialog postPaidRecapDialog = PostPaidRecapDialog.newInstance(collector);
                postPaidRecapDialog.setCallback(TransactionSourceListActivity.this);
                postPaidRecapDialog.show(getSupportFragmentManager(), "PostPaidRecapDialog");
            } else {
                showSystemErrorWithRetry(true);
            }
        } else {
            showSystemErrorWithRetry(true);
        }
    }

    /**
     * The info dialog cannot be cancelled and offers only a positive button, so the user must
     * acknowledge it.
     */
    private void showRefuelFirstDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_postpaid_step_info_dialog, null);
        MessageDialog messageDialog = new MessageDialog().withImageResource(R.drawable.alert_info).withTitle(getString(R.string.do_refuel_first)).withMessage(getString(R.string.step_for_refuel_label)).withCustomView(view).withCancelable(false).withPositiveText(getString(R.string.ok_understood));
        showDialogFragment(messageDialog);
    }

    /**
     * Prepaid fuel is checked first and goes straight to confirmation. Post-paid fuel and shop
     * purchases are tagged with p_met=post before the detail dialog. A collector matching none of
     * these leads nowhere.
     */
    private void dispatchCollector(TransactionDataCollector collector) {
        if (collector.isFuelPrePaid()) {
            openTransactionConfirm(collector);
        } else if (collector.isFuelPostPaid() || collector.isShop()) {
            putBlueKaiData("p_met", "post");
            showTransactionDetailDialog(collector);
        }
    }

}
