/*
 * Shows the outcome of a parking transaction. onCreate reads a transaction collector from the
 * Intent, and init logs it, sets up the toolbar and requests the transaction detail by id. On
 * success the collector is rebuilt from the response body and showReceipt picks the error or
 * receipt fragment and card style from its status; on failure a status dialog offers to leave.
 * System back is disabled, so the toolbar home item, the action button and the dialog's positive
 * button all leave through routeByState(null).
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionErrorFragment;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.GetEniParkingTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.CrashlyticsLogger;

import app.databinding.DetailScreenBinding;
import format.Formatters;
import network.ApiCallback;

public class EniParkingReceiptActivity extends BaseEmporiumActivity {



    private DetailScreenBinding binding;

    /**
     * Comes from the Intent extra and supplies the parking transaction id for the request; on
     * success setCollector replaces it, so showReceipt and the card styles read the refreshed
     * transaction.
     */
    private TransactionDataCollector collector;


    //Actions

    private void onBackClicked(View view){
        // Bound as a method reference to the action button in init.
        routeByState(null);
    }


    /**
     * The amount is shown only when positive and the source number only when positive; otherwise
     * those texts keep their layout values. The row is dimmed to 40% opacity.
     */
    private void setupErrorCardStyle(){
        binding.captionText.setVisibility(View.VISIBLE);

        if(collector.getTransaction().getAmount() > 0) binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(),
                getString(R.string.euro)));

        if(collector.getSourceNumber() > 0) binding.captionText.setText(String.valueOf(collector.getSourceNumber()));

        binding.imageView.setVisibility(View.GONE);
        binding.frameTwo.setBackgroundResource(R.drawable.yellow_card_shape);
        binding.rowLayout.setAlpha(0.4f);
    }

    /**
     * Unlike the error style, the amount is always written, even when it is zero.
     */
    private void setupSuccessCardStyle(){

        binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(),
                getString(R.string.euro)));

        binding.captionText.setVisibility(View.GONE);

        binding.imageView.setVisibility(View.VISIBLE);
        binding.frameTwo.setBackgroundResource(R.drawable.grey_card_shape);
        binding.rowLayout.setAlpha(1.0f);
    }


    //region LIFECYCLE
    public void init(){
        // Logs the collector as received from the Intent, before the detail request replaces it.
        CrashlyticsLogger.logTransactionData(collector);

        initToolbar();
        setTitleRes(R.string.parking_service);

        requestTransactionDetail();
        binding.actionButton.setOnClickListener(this::onBackClicked);
    }



    @Override
    public void onBackPressed() {
       //no op
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = inflateWithBase(R.layout.activity_transaction_finish);

        // init reads the collector, so it depends on this extra being present.
        if(getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")){
            collector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }

        setToolbarIcon(R.drawable.ic_ab_up);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After routing, the base handler still runs and its result is returned.
                routeByState(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion


    public void showReceipt(Receipt i_Receipt){

        // Status comes from the collector just replaced in onSuccess; an error status shows the
        // transaction in the error fragment and ignores the receipt.
        if(AppUtils.isErrorStatus(collector.getTransaction().getStatus())){
            setupErrorCardStyle();
            replaceFragment(TransactionErrorFragment.newInstance(collector.getTransaction()), R.id.activity_transaction_finish_fragment_container);
        }else{
            setupSuccessCardStyle();
            replaceFragment(TransactionReceiptFragment.newInstance(i_Receipt), R.id.activity_transaction_finish_fragment_container);
        }
    }

    //region ABSTRACT

    @Override
    protected String getScreenTitle() {
        return null;
    }

    //endregion

    //region CALLBACK
    public class ReceiptCallback extends ApiCallback<GetReceiptTransactionResponse>{

        @Override
        public void onSuccess(GetReceiptTransactionResponse i_Response) {
            // The collector must be replaced before showReceipt, which reads its status and
            // amount.
            setCollector(new TransactionDataCollector(i_Response.getBody()));
            showReceipt(i_Response.getBody().getReceipt());
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse i_Response, final String errorMessage) {
            // The positive button leaves the screen; the negative one only returns true.
            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    routeByState(null);
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            };

            handleStatusResponse(i_Response, errorMessage, buttonCallback,false);
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            EniParkingReceiptActivity.this.hideProgress();
        }
    }

    //endregion

    //region REQUEST
    private void requestTransactionDetail(){
        GetEniParkingTransactionDetailRequest request = new GetEniParkingTransactionDetailRequest();
        // The id comes from the parking transaction held by the collector read in onCreate.
        request.getBody().setTransactionId(collector.getEniParkingTransaction().getTransactionId());

        getHelper().getGpgParkingTransactionDetail(request, new ReceiptCallback());
    }

    //endregion

    private void setCollector(TransactionDataCollector collector) {
        this.collector = collector;
    }
}
