/*
 * Shows a multicard transaction's detail. The intent carries either a transaction ID or a
 * serialized TransactionDataCollector, and either one leads to a multicard detail request. With a
 * collector, its data is drawn at once while the request is pending. A successful reply replaces
 * the collector, redraws the status icon and amount, and puts a receipt fragment in the container.
 * With neither extra, the activity finishes.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.ScrollFormBinding;
import app.network.ResponseListener;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveMulticardTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.utility.AppUtils;
import format.Formatters;

public class TransactionMulticardDetailActivity extends BaseEmporiumActivity {

    private ScrollFormBinding binding;
    /**
     * Comes from the intent when the collector extra is used, and is replaced by the server's data
     * on success.
     */
    private TransactionDataCollector collector;

    /**
     * Needs a collector with a transaction. It picks the success or error icon from the status and
     * formats the amount, which is in cents, with the euro unit.
     */
    private void init() {
        if (AppUtils.isSuccessStatus(collector.getTransaction().getStatus())) {
            binding.logoImage.setImageResource(R.drawable.ic_transaction_status_success);
        } else {
            binding.logoImage.setImageResource(R.drawable.ic_transaction_status_error);
        }
        binding.titleText.setText(Formatters
                .formatCentsWithUnit(collector.getTransaction().getAmount(),
                        getString(R.string.euro)));
    }

    /**
     * The request is asynchronous, and its reply goes to TransactionDetailCallback.
     */
    private void fetchMulticardDetail(String transactionId) {
        RetrieveMulticardTransactionDetailRequest request = new RetrieveMulticardTransactionDetailRequest();
        request.getBody().setTransactionID(transactionId);
        getHelper().retrieveMulticardTransactionDetail(request, new TransactionDetailCallback());
    }

    private void showReceiptFragment(Receipt receipt) {
        replaceFragment(
                TransactionReceiptFragment
                        .newInstance(receipt),
                R.id.activity_transaction_history_detail_fragment_container);
    }

    @Override
    protected String getScreenTitle() {
        return "History-Detail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScrollFormBinding) inflateWithBase(R.layout.activity_transaction_history_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.menu_history);
        // The ID extra is checked first, so it wins when both extras are present. A null ID sends
        // no request and the screen stays without data.
        if (getIntent().hasExtra("com.garsalio.mpay.TRANSACTION_ID")) {
            final String id = getIntent().getStringExtra("com.garsalio.mpay.TRANSACTION_ID");
            if (id != null) {
                fetchMulticardDetail(id);
            }
        } else if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {

            collector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");

            // The request goes out first, but its reply arrives later, so init draws the intent's
            // data until onSuccess draws it again.
            fetchMulticardDetail(collector.getTransaction().getTransactionID());
            init();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is handled as a system back press and the item is reported as consumed.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses the refuel detail response type for the multicard reply; failures go to the base
     * error handling.
     */
    public class TransactionDetailCallback extends ResponseListener<RetrieveRefuelTransactionDetailResponse> {

        @Override
        public void hideProgress() {
            TransactionMulticardDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            TransactionMulticardDetailActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(RetrieveRefuelTransactionDetailResponse result, String rawData) {
            handleErrorResponse(result, rawData);
        }

        @Override
        public void onSuccess(RetrieveRefuelTransactionDetailResponse result) {
            // The collector is replaced before init so the status icon and amount reflect the
            // server's values.
            collector = new TransactionDataCollector(result.getBody());
            init();
            Receipt receipt = result.getBody().getReceipt();
            showReceiptFragment(receipt);
        }
    }
}
