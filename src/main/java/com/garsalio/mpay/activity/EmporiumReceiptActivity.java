/*
 * Loads and shows the receipt of one emporium transaction whose id comes from the Intent as a
 * string, and lets the user order the same items again. onCreate finishes at once if the id extra
 * is missing; otherwise it parses the id and requests the receipt. ReceiptCallback either shows an
 * error state or builds the collector, sets up the reorder button and shows the receipt fragment,
 * with a success or error look chosen from the transaction status. Reorder fetches the transaction
 * by id and hands its station, timeslot and products to fetchRefreshUserData. The home button
 * finishes when opened from history and otherwise routes by state.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.CrashlyticsLogger;

import app.databinding.DetailScreenBinding;
import format.Formatters;
import app.network.ResponseListener;

/**
 * This activity shows the final receipt of the transaction for the items that the user
 * purchased; the receipt is requested with {@link GetEmporiumTransactionReceiptRequest}
 * and shown as returned by {@link GetReceiptTransactionResponse}.
 */
public class EmporiumReceiptActivity extends BaseEmporiumActivity implements View.OnClickListener {

    public class ReceiptCallback extends ResponseListener<GetReceiptTransactionResponse> {

        @Override
        public void hideProgress() {
            EmporiumReceiptActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse response, String errorCode) {

            // The positive button on the status dialog leaves the screen through routeByState; the
            // negative one only returns true.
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

            handleStatusResponse(response, errorCode, callback, false);

            // After the dialog is requested, the screen switches to the error icon and hides the
            // action button, so reorder is unavailable when the receipt failed to load.
            binding.captionText.setVisibility(View.GONE);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(R.drawable.ic_transaction_status_error);
            binding.frameOne.setAlpha(1);
            binding.actionButton.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(GetReceiptTransactionResponse response) {
            // The collector must be set before init and showReceipt, since both status views read
            // its transaction amount.
            collector = new TransactionDataCollector(response.getBody());
            CrashlyticsLogger.logTransactionData(collector);

            init();

            showReceipt(response.getBody().getTransaction(), response.getBody().getReceipt());
        }
    }

    private DetailScreenBinding binding;

    /**
     * Read from the Intent in onCreate; decides whether the up arrow finishes or routes by state.
     */
    private boolean isHistory;
    /**
     * Null until ReceiptCallback succeeds; showErrorStatus and showSuccessStatus dereference it,
     * so they may only run after that.
     */
    private TransactionDataCollector collector;

    /**
     * Kept as the Intent's string; it is parsed to int for the receipt and reorder requests and
     * passed as a string for the PDF request.
     */
    private String transactionId;

    private void requestReceipt(int transactionId) {
        GetEmporiumTransactionReceiptRequest request = new GetEmporiumTransactionReceiptRequest();
        request.setTransactionId(transactionId);
        getHelper().getEmporiumTransactionReceipt(request, new ReceiptCallback());
    }

    private void showErrorStatus() {

        // The amount is formatted with the euro unit resource; the error state keeps the default
        // row background.
        binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.VISIBLE);
        binding.iconView.setImageResource(R.drawable.ic_transaction_status_error);
        binding.frameOne.setAlpha(1);
    }

    private void showSuccessStatus() {
        binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.VISIBLE);
        // Only the success state swaps the row background to the grey card shape and leaves the
        // status icon image as inflated.
        binding.rowLayout.setBackgroundResource(R.drawable.grey_card_shape);
        binding.frameOne.setAlpha(1);
    }

    @Override
    protected String getScreenTitle() {
        // No title is given at creation; init sets one once the receipt has loaded.
        return null;
    }

    public void init() {
        setTitleRes(R.string.eni_ecommerce_receipt);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(R.string.order_again);
        // The activity handles the button's clicks; onClick reorders only for the matching view
        // id.
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        //nothing
    }

    public void reorder() {
        GetEmporiumTransactionIdRequest transactionByIdRequest = new GetEmporiumTransactionIdRequest();
        // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
        transactionByIdRequest.setTransactionId(Integer.parseInt(transactionId));

        getHelper().getEmporiumTransactionId(transactionByIdRequest, new TransactionIdCallback());
    }

    public class TransactionIdCallback extends ResponseListener<PostEmporiumTransactionIdResponse> {
        @Override
        public void hideProgress() {
            EmporiumReceiptActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(PostEmporiumTransactionIdResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onSuccess(PostEmporiumTransactionIdResponse response) {
            if (response != null && response.getBody() != null
                    && response.getBody().getTransaction() != null) {

                // The collector takes station and timeslot from the fetched transaction itself,
                // not from local state.
                TransactionDataCollector collector = new TransactionDataCollector(response.getBody().getTransaction(),
                        response.getBody().getTransaction().getStation(),
                        response.getBody().getTransaction().getTimeslot());

                // The two true flags and the transaction's id, station, slot and products are
                // handed to the base-class refresh that continues the reorder.
                fetchRefreshUserData(true, true,
                        collector.getEmporiumTransaction().getId(),
                        collector.getEmporiumStation(),
                        collector.getEmporiumTimeslotSelected(),
                        collector.getEmporiumTransaction().getProducts());
            }
        }
    }

    public void showReceipt(Transaction transaction, Receipt receipt) {
        // Statuses found by AppUtils.isInListA get the success look; every other status, including
        // ones not listed, gets the error look.
        if (AppUtils.isInListA(transaction.getStatus())) {
            showSuccessStatus();
        } else {
            showErrorStatus();
        }

        // The receipt details are drawn by a fragment placed in the container, not by this
        // activity's views.
        replaceFragment(TransactionReceiptFragment.newInstance(receipt), R.id.activity_transaction_finish_fragment_container);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.activity_transaction_finish_back_to_home) {
            reorder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (DetailScreenBinding) inflateWithBase(R.layout.activity_transaction_finish);

        // Without a transaction id the activity finishes; onCreate still continues to the toolbar
        // setup below.
        if (getIntent().hasExtra("com.garsalio.mpay.TRANSACTION_ID")) {
            transactionId = getIntent().getStringExtra("com.garsalio.mpay.TRANSACTION_ID");

            // A present but null string skips the request, leaving the screen in its inflated
            // state.
            if (transactionId != null) {
                requestReceipt(Integer.parseInt(transactionId));
            }

            isHistory = getIntent().getBooleanExtra("com.garsalio.mpay.IS_HISTORY", false);
        } else {
            finish();
        }

        setToolbarIcon(R.drawable.ic_ab_up);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.menu_receipt, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // From history, up returns to the previous screen; otherwise the app is routed by
            // state, the same exit as the error dialog.
            if (isHistory) {
                finish();
            } else {
                routeByState(null);
            }
        } else if (id == R.id.menu_receipt_pdf) {
            // The PDF request takes the id as the original string; the call continues to the
            // superclass afterwards for both menu items.
            requestEmporiumReceiptPdf(transactionId, false);
        }

        return super.onOptionsItemSelected(item);
    }
}
