/*
 * Loads and shows the receipt of the transaction whose id arrives in the intent. onCreate starts
 * loadReceipt. On success, ReceiptCallback builds the TransactionDataCollector, sets up the
 * order-again button through init and then calls showReceipt. showReceipt picks the delivered or
 * error look and places the receipt fragment. The order-again tap asks the server for a
 * transaction through requestAltTransactionId and opens it with openAltTransactionDetail. Only the
 * receipt success callback writes transactionData, and it must be set before either state method
 * runs.
 */
package com.garsalio.mpay.activity.alt;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import app.databinding.DetailScreenBinding;
import app.network.ResponseListener;
import format.Formatters;

import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionReceiptRequest;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.utility.CrashlyticsLogger;

public class AltReceiptActivity extends AltCartBaseActivity implements View.OnClickListener {

    private DetailScreenBinding binding;
    private TransactionDataCollector transactionData;
    /**
     * Read once in onCreate. It is reused for the order-again request and for the PDF menu item.
     */
    private int transactionId;
    /**
     * True when the screen was opened from history. In that case up just finishes instead of
     * routing by state.
     */
    private boolean isHistory;

    /**
     * Sends the stored transactionId. TransactionIdCallback shows progress while the request is
     * queued and opens the returned transaction.
     */
    public void requestAltTransactionId() {
        GetAltTransactionIdRequest transactionRequest = new GetAltTransactionIdRequest();
        transactionRequest.setTransactionId(transactionId);
        getHelper().getAltTransactionId(transactionRequest, new TransactionIdCallback());
    }

    public class TransactionIdCallback extends ResponseListener<GetAltTransactionIdResponse> {

        @Override
        public void hideProgress() {
            AltReceiptActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            AltReceiptActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetAltTransactionIdResponse response, String errorType) {
            // The error path passes the raw error type on to handleErrorResponse.
            handleErrorResponse(response, errorType);
        }

        @Override
        public void onSuccess(GetAltTransactionIdResponse response) {
            // Opens the detail only when the response, its body and its transaction are all
            // present. Otherwise the success has no visible result here.
            if (response != null && response.getBody() != null && response.getBody().getTransaction() != null) {
                openAltTransactionDetail(response.getBody().getTransaction());
            }
        }
    }

    /**
     * ReceiptCallback shows progress while the request is queued and drives the rest of the screen
     * setup.
     */
    private void loadReceipt(int transactionId) {
        GetAltTransactionReceiptRequest request = new GetAltTransactionReceiptRequest();
        request.setTransactionId(transactionId);
        getHelper().getAltTransactionReceipt(request, new ReceiptCallback());
    }

    public class ReceiptCallback extends ResponseListener<GetReceiptTransactionResponse> {

        @Override
        public void hideProgress() {
            AltReceiptActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            AltReceiptActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse response, String errorType) {
            // The status dialog's positive button routes by state. Its negative button only
            // dismisses, by returning true.
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(final MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(final MessageDialog dialog) {
                    routeByState(null);
                    return true;
                }
            };
            handleStatusResponse(response, errorType, callback, false);
            // The error icon and full opacity are applied whichever button the user picks. No
            // amount is written on this path.
            binding.captionText.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setImageResource(R.drawable.ic_transaction_status_error);
            binding.rowLayout.setAlpha(1f);
        }

        @Override
        public void onSuccess(GetReceiptTransactionResponse value) {
            // transactionData must exist before showReceipt runs, because both state methods read
            // the amount from it.
            transactionData = new TransactionDataCollector(value.getBody());

            CrashlyticsLogger.logTransactionData(transactionData);

            init();
            showReceipt(value.getBody().getTransaction(), value.getBody().getReceipt());
        }
    }

    private void showErrorState() {
        // The amount is in cents and is formatted together with the euro unit string.
        binding.titleText.setText(Formatters.formatCentsWithUnit(transactionData.getTransaction().getAmount(), getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.imageView.setImageResource(R.drawable.ic_transaction_status_error);
        binding.rowLayout.setAlpha(1f);
    }

    /**
     * Differs from the error state in two ways: it keeps the image's existing resource, and it
     * gives the frame the grey card background.
     */
    private void showDeliveredState() {
        binding.titleText.setText(Formatters.formatCentsWithUnit(transactionData.getTransaction().getAmount(), getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.frameTwo.setBackgroundResource(R.drawable.grey_card_shape);
        binding.rowLayout.setAlpha(1f);
    }

    public void showReceipt(Transaction transaction, Receipt receipt) {
        // The status comparison ignores case, so "delivered" also counts. Any other status, such
        // as "FAILED", gets the error look. The receipt fragment is placed in both cases.
        if (transaction.getStatus().equalsIgnoreCase("DELIVERED")) {
            showDeliveredState();
        } else {
            showErrorState();
        }
        replaceFragment(TransactionReceiptFragment.newInstance(receipt), R.id.activity_transaction_finish_fragment_container);
    }

    public void init() {

        setTitleRes(R.string.alt_receipt);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(R.string.order_again);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Only a view with the back-to-home id triggers the transaction request. init registers this
     * activity as the action button's listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_transaction_finish_back_to_home) {
            requestAltTransactionId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DetailScreenBinding) inflateWithBase(R.layout.activity_transaction_finish);
        // Without the id extra the activity finishes, but the rest of onCreate still runs. A
        // present extra with no value would leave the id at 0.
        if (getIntent().hasExtra("com.garsalio.mpay.TRANSACTION_ID")) {
            transactionId = getIntent().getIntExtra("com.garsalio.mpay.TRANSACTION_ID", 0);
            loadReceipt(transactionId);
            isHistory = getIntent().getBooleanExtra("com.garsalio.mpay.IS_HISTORY", false);
        } else {
            finish();
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        // An enabled callback that does nothing absorbs the system back press. Leaving the screen
        // therefore goes through the toolbar up item.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // do nothing
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_receipt_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Up either finishes (history) or routes by state. The PDF item requests the receipt
        // document for the alt service, passing the id as a string. super's result is returned in
        // both cases.
        if (item.getItemId() == android.R.id.home) {
            if (isHistory) {
                finish();
            } else {
                routeByState(null);
            }
        } else if (item.getItemId() == R.id.menu_receipt_pdf) {
            requestReceiptDocument(LibConstants.serviceAlt, String.valueOf(transactionId), false);
        }

        return super.onOptionsItemSelected(item);
    }
}
