/*
 * Shows a transaction outcome as a receipt or an error. The data comes either as a
 * TransactionDataCollector extra, shown directly, or as a transaction id and service type. In the
 * second case fetchReceipt requests the receipt and ReceiptCallback builds the collector from the
 * response. setupReceiptView sets the title and menu flags and calls showResult. showResult picks
 * the success state with TransactionReceiptFragment when AppUtils.isInListA accepts the status,
 * otherwise the error state with TransactionErrorFragment. The menu is rebuilt from the two flags
 * in onPrepareOptionsMenu.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionErrorFragment;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.DetailScreenBinding;
import app.network.ResponseListener;
import format.Formatters;

public class TransactionReceiptActivity extends BaseTransactionDetailActivity {
    DetailScreenBinding binding;

    /**
     * Both flags are read only by onPrepareOptionsMenu; setupReceiptView and showResult change
     * them.
     */
    private boolean showPdfMenu = false;
    private boolean showCloseMenu = false;

    private String transactionId;
    private String serviceType;
    /**
     * Comes from IS_BACK_TO_HOME. When true, the up arrow and the error dialog's positive button
     * open the home screen instead of going back.
     */
    private boolean backToHome = false;
    private TransactionDataCollector transactionDataCollector;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.activity_transaction_finish);

        setToolbarIcon(R.drawable.ic_ab_up);

        // Without extras nothing is shown or fetched, and only the close button below is wired.
        if (getIntent().getExtras() != null) {
            //getting data from previous activity
            transactionDataCollector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            backToHome = getIntent().getBooleanExtra("com.garsalio.mpay.IS_BACK_TO_HOME",false);
            if (transactionDataCollector != null) {
                setupReceiptView();
            } else
            {
                // This branch serves callers that pass only an id and type, such as the PSD2
                // fallback, which sends SERVICE_TYPE PAGOPA.
                transactionId = getIntent().getStringExtra("com.garsalio.mpay.TRANSACTION_ID");
                serviceType = getIntent().getStringExtra("SERVICE_TYPE");
                fetchReceipt();
            }
        }
        binding.actionButton.setOnClickListener(this::onCloseClicked);

    }

    private void fetchReceipt() {
        GetReceiptTransactionDetailRequest request = new GetReceiptTransactionDetailRequest();
        request.setId(transactionId);
        request.setType(serviceType);
        getHelper().getReceiptTransactionDetail(request, new ReceiptCallback());
    }


    private void setupReceiptView() {
        String title = getString(R.string.receipt);
        // getSourceType() must be non-null. The comparison ignores case, so "pagopa" also hides
        // the close button and enables the PDF item.
        if (transactionDataCollector.getSourceType().equalsIgnoreCase("PAGOPA")) {
            binding.actionButton.setVisibility(View.GONE);
            showPdfMenu = true;
            showCloseMenu = false;
        }
        setTitleText(title);
        // Asks the framework to rebuild the menu, so onPrepareOptionsMenu reads the flags just
        // set.
        invalidateOptionsMenu();
        showResult();
    }

    private void onCloseClicked(View view) {
       openHomeMainActivity(null);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // onPrepareOptionsMenu clears the menu and inflates it again from the flags, so this
        // inflation does not decide which items are finally shown.
        inflater.inflate(R.menu.menu_receipt_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_receipt_pdf) {
            // The PDF item is present only after setupReceiptView has set showPdfMenu, and by then
            // transactionDataCollector has been assigned.
            requestReceiptDocument(transactionDataCollector.getSourceType(), transactionDataCollector.getTransaction().getTransactionID(),
            false);
        } else if (item.getItemId() == android.R.id.home) {
            // With backToHome the up arrow opens the home screen; otherwise it acts as back.
            if (backToHome) {
                openHomeMainActivity(null);
            }
            else
            {
                onBackPressed();
            }
        } else if (item.getItemId() == R.id.menu_close_close) {
            openHomeMainActivity(null);
            finish();
        }

        // Each branch falls through to the superclass, so the item is also offered to the base
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //Clear all menu items
        menu.clear();

        MenuInflater inflater = getMenuInflater();
        if (showPdfMenu) {
            inflater.inflate(R.menu.menu_receipt_pdf, menu);
        } else if (showCloseMenu) {
            inflater.inflate(R.menu.menu_close, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public void showResult() {
        if (this.transactionDataCollector != null) {
            // getTransaction() and its status are dereferenced without a check; the status check
            // alone chooses between the success and error layouts.
            if (AppUtils.isInListA((transactionDataCollector.getTransaction().getStatus()))) {
                showSuccessState();
                replaceFragment(
                    TransactionReceiptFragment.newInstance(
                        this.transactionDataCollector.getReceipt()),
                    R.id.activity_transaction_finish_fragment_container);
            } else {
                // A failed status clears both flags, so the next menu rebuild shows no items even
                // for PAGOPA.
                showPdfMenu = false;
                showCloseMenu = false;
                showErrorState();
                replaceFragment(
                    TransactionErrorFragment.newInstance(
                        this.transactionDataCollector.getTransaction()),
                    R.id.activity_transaction_finish_fragment_container);
            }
        }
    }

    private void showErrorState() {
        // The error state shows the amount as cents with the euro unit and replaces the image with
        // the error icon.
        binding.titleText.setText(Formatters.formatCentsWithUnit(transactionDataCollector.getTransaction().getAmount(), this.getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.imageView.setImageResource(R.drawable.ic_transaction_status_error);
        binding.frameTwo.setBackgroundResource(R.drawable.grey_card_shape);
        binding.rowLayout.setAlpha(1.0f);
    }

    private void showSuccessState() {
        // Same as the error state but keeps whatever image the layout already holds.
        binding.titleText.setText(Formatters.formatCentsWithUnit(transactionDataCollector.getTransaction().getAmount(), this.getString(R.string.euro)));
        binding.captionText.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.frameTwo.setBackgroundResource(R.drawable.grey_card_shape);
        binding.rowLayout.setAlpha(1.0f);
    }

    /**
     * Handles the receipt fetch. Queueing shows progress, and hideProgress forwards to the
     * activity. deliverResult and onSuccess both build the collector from any response that has a
     * body.
     */
    public class ReceiptCallback extends ResponseListener<GetReceiptTransactionResponse> {
        @Override
        public void hideProgress() {
            TransactionReceiptActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse getReceiptTransactionResponse, String methodType) {
            // a response that still carries a body is shown as a receipt
            if (getReceiptTransactionResponse != null && getReceiptTransactionResponse.getBody() != null) {
                transactionDataCollector = new TransactionDataCollector(getReceiptTransactionResponse);
                setupReceiptView();

            } else {
                // These views are hidden before the status dialog appears, so no stale content
                // remains behind it.
                binding.actionButton.setVisibility(View.GONE);
                binding.captionText.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
                MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return false;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // Closing the dialog follows the same rule as the up arrow: home when
                        // backToHome is set, otherwise back.
                        if (backToHome){
                            openHomeMainActivity(null);
                        } else {
                            onBackPressed();
                        }
                        return false;
                    }
                };
                handleStatusResponse(getReceiptTransactionResponse, methodType, callback, false);
            }
        }

        @Override
        public void onSuccess(GetReceiptTransactionResponse getReceiptTransactionResponse) {
            // A successful response without a body changes nothing, and the screen stays without a
            // receipt or an error state.
            if (getReceiptTransactionResponse != null && getReceiptTransactionResponse.getBody() != null) {
                transactionDataCollector = new TransactionDataCollector(getReceiptTransactionResponse);
                setupReceiptView();
            }
        }
    }

}
