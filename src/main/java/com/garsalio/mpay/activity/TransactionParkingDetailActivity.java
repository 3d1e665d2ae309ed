/*
 * Shows the receipt of one parking transaction. onCreate reads a transaction id and a history flag
 * from the intent, loadParkingDetail sends the detail request, and ParkingDetailCallback puts the
 * returned receipt into a fragment and the amount into the title. The action button and the
 * toolbar up item close the page the same way. When the page was not opened from history, they
 * call routeByState(null) before finishing.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.network.message.RetrieveParkingTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;

import app.databinding.ScrollFormBinding;
import app.network.ResponseListener;
import format.Formatters;

public class TransactionParkingDetailActivity extends BaseTransactionDetailActivity {
    /**
     * Comes from the IS_HISTORY extra and defaults to false when the extra is absent; it decides
     * whether closing the page also runs routeByState.
     */
    private boolean isHistory;
    private ScrollFormBinding binding;
    /**
     * Stays null when the intent lacks PARKING_TRANSACTION_ID, and the request is then sent with a
     * null id.
     */
    private String parkingTransactionId;

    @Override
    protected String getScreenTitle() {
        return "History-Detail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before init runs, because init wires actionButton and the
        // callback later writes into titleText.
        binding=inflateWithBase(R.layout.activity_transaction_history_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.strisce_blu_service);

        if (getIntent().hasExtra("com.garsalio.mpay.PARKING_TRANSACTION_ID")) {
            parkingTransactionId = getIntent().getStringExtra("com.garsalio.mpay.PARKING_TRANSACTION_ID");
        }
        isHistory = getIntent().getBooleanExtra("com.garsalio.mpay.IS_HISTORY", false);
        init();
    }

    private void init() {
        // The request is asynchronous, so the button below is wired and visible before any receipt
        // arrives.
        loadParkingDetail(parkingTransactionId);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setOnClickListener(this::onBackClicked);
    }

    private void loadParkingDetail(String parkingId) {
        RetrieveParkingTransactionDetailRequest request =
            new RetrieveParkingTransactionDetailRequest();
        request.getBody().setTransactionId(parkingId);
        getHelper().retrieveParkingTransactionDetail(request, new ParkingDetailCallback());
    }

    private void onBackClicked(View view) {
        if (isHistory) {
            finish();
        } else {
            // Outside the history flow the base routing runs first; finish follows in both
            // branches, so the page always closes.
            routeByState(null);
            finish();
        }
    }

    private void showReceiptFragment(Receipt receipt) {
        replaceFragment(
            TransactionReceiptFragment.newInstance(receipt),
            R.id.activity_transaction_history_detail_fragment_container);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (isHistory) {
                    finish();
                } else {
                    routeByState(null);
                    finish();
                }
                // Returning true marks the up arrow as handled, so the superclass does not process
                // it again.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Connects the parking request to the screen: queueing shows the progress indicator,
     * hideProgress forwards to the activity, error results go to the base error handling, and a
     * success fills the receipt and the amount.
     */
    public class ParkingDetailCallback
        extends ResponseListener<GetReceiptTransactionResponse> {
        @Override
        public void hideProgress() {
            TransactionParkingDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(final GetReceiptTransactionResponse getReceiptTransactionResponse, String methodType) {
            // The response is not inspected here; handleErrorResponse in the base class decides
            // what to show for this method type.
            handleErrorResponse(getReceiptTransactionResponse, methodType);
        }

        @Override
        public void onSuccess(GetReceiptTransactionResponse getReceiptTransactionResponse) {
            // getBody() is dereferenced without a check, and the receipt fragment is shown even
            // when the body carries no transaction.
            Receipt receiptContent = getReceiptTransactionResponse.getBody().getReceipt();
            showReceiptFragment(receiptContent);
            // The title amount is set only when a transaction is present. Otherwise titleText
            // keeps its layout text. The amount is passed as cents together with the localized
            // euro unit.
            if (getReceiptTransactionResponse.getBody().getTransaction() != null)
                binding.titleText.setText(
                    Formatters.formatCentsWithUnit(getReceiptTransactionResponse.getBody().getTransaction().getAmount(), getString(R.string.euro)));
        }
    }
}
