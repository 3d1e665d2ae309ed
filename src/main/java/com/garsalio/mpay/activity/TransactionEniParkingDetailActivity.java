/*
 * Shows a parking transaction's detail: a status icon, the amount and a receipt fragment. onCreate
 * starts a detail request either from a TRANSACTION_ID extra or from the transaction ID inside a
 * passed data collector, whose header is also shown at once; with neither extra the screen
 * finishes. On success the callback rebuilds dataCollector from the response body, refreshes the
 * header and places a receipt fragment for that response's receipt in the container. The receipt
 * PDF menu item and onDataRefreshed both request the receipt document for the current collector.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.GetEniParkingTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.ScrollFormBinding;
import network.ApiCallback;
import format.Formatters;

public class TransactionEniParkingDetailActivity extends BaseEmporiumActivity {
    private TransactionDataCollector dataCollector;

    private ScrollFormBinding binding;

    private void init() {
        if (dataCollector != null) {
            // The icon depends only on whether AppUtils treats the transaction status as a
            // success.
            if (AppUtils.isSuccessStatus(dataCollector.getTransaction().getStatus())) {
                binding.logoImage.setImageResource(R.drawable.ic_transaction_status_success);
            } else {
                binding.logoImage.setImageResource(R.drawable.ic_transaction_status_error);
            }

            // The header shows the transaction amount formatted with the euro unit.
            binding.titleText.setText(Formatters.formatCentsWithUnit(Integer.valueOf(dataCollector.getTransaction().getAmount()), getString(R.string.euro)));
        }
    }

    private void showReceiptFragment(Receipt receipt) {
        this.replaceFragment(TransactionReceiptFragment.newInstance(receipt), R.id.activity_transaction_history_detail_fragment_container);
    }

    private void fetchTransactionDetail(String transactionId) {
        GetEniParkingTransactionDetailRequest request = new GetEniParkingTransactionDetailRequest();
        request.getBody().setTransactionId(transactionId);
        // The request is made through getGpgParkingTransactionDetail, and its reply arrives as a
        // GetReceiptTransactionResponse.
        getHelper().getGpgParkingTransactionDetail(request, new ReceiptRequestCallback());
    }

    @Override
    protected String getScreenTitle() {
        return "History-Detail";
    }

    @Override
    protected void onDataRefreshed() {
        // Reads dataCollector without a check, so it needs the collector set from the intent or by
        // a successful response.
        requestReceiptDocument(dataCollector.getSourceStatus(), dataCollector.getTransaction().getTransactionID(), false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScrollFormBinding) inflateWithBase(R.layout.activity_transaction_history_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.menu_history);

        // TRANSACTION_ID takes priority over the collector extra; a null ID leaves the screen
        // empty and sends no request.
        if (getIntent().hasExtra("com.garsalio.mpay.TRANSACTION_ID")) {
            String transactionId = getIntent().getStringExtra("com.garsalio.mpay.TRANSACTION_ID");

            if (transactionId != null)
                fetchTransactionDetail(transactionId);

        } else if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            // The header is drawn from the passed collector first and redrawn when the server
            // response replaces the collector.
            dataCollector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
            fetchTransactionDetail(dataCollector.getTransaction().getTransactionID());
            init();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            return true;
        } else if (itemId == R.id.menu_receipt_pdf) {
            // The PDF request is skipped until a collector exists, so with only an ID it works
            // once the detail has loaded.
            if (dataCollector != null)
                requestReceiptDocument(dataCollector.getSourceStatus(), dataCollector.getTransaction().getTransactionID(), false);
        }

        return super.onOptionsItemSelected(item);
    }

    public class ReceiptRequestCallback extends ApiCallback<GetReceiptTransactionResponse> {
        @Override
        public void onRequestFinished() {
            TransactionEniParkingDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            TransactionEniParkingDetailActivity.this.showProgressIndicator();
        }

        @Override
        public void onRequestError(GetReceiptTransactionResponse response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void onRequestSuccess(GetReceiptTransactionResponse response) {
            // The response body becomes the new collector, replacing any collector taken from the
            // intent.
            dataCollector = new TransactionDataCollector(response.getBody());
            init();

            Receipt receipt = response.getBody().getReceipt();
            showReceiptFragment(receipt);
        }
    }
}
