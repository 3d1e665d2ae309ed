/*
 * Shows the outcome of an electric charging transaction. On start it sends a confirm request for
 * the transaction and fetches its receipt details, both using the transaction ID held in the
 * TransactionDataCollector taken from the intent. TransactionDetailCallback stores the returned
 * transaction and receipt, and handleTransactionResponse then picks one of three outcomes: a
 * private-station result shown with the error fragment, a receipt with a pending-style header, or
 * an error. The flags receiptShown and errorShown record that outcome and drive
 * onPrepareOptionsMenu, so the toolbar offers receipt actions, only a close item, or nothing. The
 * confirm reply is ignored, and back presses are swallowed, so the user leaves through the close
 * button or the menu.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionErrorFragment;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.ConfirmElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.ConfirmElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrieveElectricTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.DetailScreenBinding;
import app.network.ResponseListener;
import format.Formatters;

public class SmartchargeReceiptActivity extends BaseEmporiumActivity implements View.OnClickListener{

    /**
     * View binding returned by inflateWithBase for the finish layout; every state method writes
     * into it.
     */
    DetailScreenBinding binding;
    /**
     * Read from the intent extras; initViews, and so every request, runs only when extras exist.
     */
    private TransactionDataCollector dataCollector;
    /**
     * Null until the detail request succeeds; onDataRefreshed and the PDF menu item both read its
     * source type.
     */
    private Receipt receipt;
    /**
     * These two flags are set together in handleTransactionResponse and decide which menu
     * onPrepareOptionsMenu inflates; when both are false the menu stays empty.
     */
    private boolean receiptShown = false;
    private boolean errorShown = false;


    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras nothing is requested, and the screen stays as inflated.
        binding = (DetailScreenBinding) inflateWithBase(R.layout.activity_transaction_finish);
        if(getIntent().getExtras()!=null) {
            dataCollector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
            initViews();
        }
        // An enabled callback whose handler does nothing consumes every back press, so the system
        // back action never leaves this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                return ;
             }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDataRefreshed() {
        // Reuses the receipt source type set in TransactionDetailCallback.onSuccess, so this
        // expects the detail request to have succeeded first.
        requestReceiptDocument(receipt.getSourceType(), dataCollector.getTransaction().getTransactionID(), false);
    }

    private void requestConfirmTransaction(){
        ConfirmElectricTransactionRequest request = new ConfirmElectricTransactionRequest();
        // Uses the electric transaction's ID, the same one fetchTransactionDetail sends.
        request.getBody().setTransactionID(dataCollector.getElectricTransaction().getTransactionID());
        getHelper().confirmElectricTransaction(request, new ConfirmTransactionCallback());
    }

    private void fetchTransactionDetail(){
        RetrieveElectricTransactionDetailRequest request = new RetrieveElectricTransactionDetailRequest();
        request.getBody().setTransactionID(dataCollector.getElectricTransaction().getTransactionID());
        getHelper().retrieveElectricTransactionDetail(request, new TransactionDetailCallback());
    }

    private void initViews(){
        initToolbar();
        setTitleRes(R.string.eni_charge_receipt);
        // The confirm request is issued before the detail fetch. Its callback does nothing with
        // the reply, so the screen content comes only from the detail response.
        requestConfirmTransaction();
        fetchTransactionDetail();
        // Close is handled by onCloseClicked through a method reference, not by this activity's
        // onClick.
        binding.actionButton.setOnClickListener(this::onCloseClicked);

    }

    private void onCloseClicked(View view) {
        openHomeMainActivity(null);
    }

    private void showErrorState(){

        // The header shows the transaction amount through formatCentsWithUnit with the euro
        // string, using the transaction stored by TransactionDetailCallback.onSuccess.
        binding.titleText.setText(Formatters.formatCentsWithUnit(dataCollector.getTransaction().getAmount(), getString(R.string.euro)));

        binding.captionText.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.imageView.setImageResource(R.drawable.ic_transaction_status_error);
        binding.frameTwo.setBackgroundResource(R.drawable.yellow_card_shape);
        binding.rowLayout.setAlpha(1f);
    }

    private void showSuccessState(){

        binding.titleText.setText(Formatters.formatCentsWithUnit(dataCollector.getTransaction().getAmount(), getString(R.string.euro)));

        // The success style keeps the caption visible with a literal euro sign and hides the
        // image, even though a success icon is set on it.
        binding.captionText.setVisibility(View.VISIBLE);
        binding.captionText.setText("€");
        binding.imageView.setVisibility(View.GONE);
        binding.imageView.setImageResource(R.drawable.ic_circle_success);
        binding.frameTwo.setBackgroundResource(R.drawable.yellow_card_shape);
        binding.rowLayout.setAlpha(1f);
    }

    private void showPendingState(){
        // The pending style shows the image without setting a resource, so the image keeps
        // whatever drawable it already has, and the card switches to the grey shape.
        binding.titleText.setText(Formatters.formatCentsWithUnit(dataCollector.getTransaction().getAmount(), getString(R.string.euro)));

        binding.captionText.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.frameTwo.setBackgroundResource(R.drawable.grey_card_shape);
        binding.rowLayout.setAlpha(1f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        // This inflation is replaced whenever onPrepareOptionsMenu runs, because that method
        // clears the menu first.
        menuInflater.inflate(R.menu.menu_receipt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_call_center_call) {
            showCallCenterDialog();
        } else if (item.getItemId() == R.id.menu_receipt_pdf) {
            // Same receipt request as onDataRefreshed, so it also needs receipt to be set.
            requestReceiptDocument(receipt.getSourceType(), dataCollector.getTransaction().getTransactionID(), false);
        }  else if (item.getItemId()== android.R.id.home || item.getItemId() == R.id.menu_close_close){
            openHomeMainActivity(null);
        }
        // Every branch still returns the base class result, so handled items are passed on as
        // well.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Clearing first keeps repeated calls after invalidateOptionsMenu from stacking duplicate
        // items.
        menu.clear();
        final MenuInflater menuInflater = getMenuInflater();

        if (receiptShown) {
            menuInflater.inflate(R.menu.menu_receipt, menu);
        } else if (errorShown) {
            menuInflater.inflate(R.menu.menu_close, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public void handleTransactionResponse(GetReceiptTransactionResponse.ResponseBody response){
        // A private station takes precedence over the transaction status. The header uses the
        // success style, the error fragment is shown with the transaction marked private, and
        // errorShown gives a close-only menu.
        if(dataCollector!=null && dataCollector.getElectricStation()!=null && dataCollector.getElectricStation().isPrivateEni()){
            showSuccessState();
            receiptShown = false;
            errorShown = true;
            dataCollector.getTransaction().setPrivateEni(true);
            replaceFragment(TransactionErrorFragment.newInstance(dataCollector.getTransaction()), R.id.activity_transaction_finish_fragment_container);
        }else {


            // Statuses accepted by AppUtils.isInListA lead to the receipt fragment, the
            // pending-style header and the receipt menu. Any other status shows the error header
            // and error fragment with no menu items.
            if (AppUtils.isInListA(response.getTransaction().getStatus())) {
                onPageTracked("ECIZRC_009_ENTER");
                //show Receipt
                receiptShown = true;
                errorShown = false;
                showPendingState();
                replaceFragment(TransactionReceiptFragment.newInstance(receipt), R.id.activity_transaction_finish_fragment_container);
            } else {
                receiptShown = false;
                errorShown = false;
                showErrorState();
                replaceFragment(TransactionErrorFragment.newInstance(dataCollector.getTransaction()), R.id.activity_transaction_finish_fragment_container);
            }
        }
        // Triggers onPrepareOptionsMenu so the menu matches the flags just set.
        invalidateOptionsMenu();
    }

    public class TransactionDetailCallback extends ResponseListener<GetReceiptTransactionResponse> {

        @Override
        public void hideProgress() {
            SmartchargeReceiptActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            SmartchargeReceiptActivity.this.showProgressIndicator();
        }

        /**
         * Failures go to handleStatusResponse with a dialog callback. Its positive button calls
         * routeByState with null, and its negative button takes no other action.
         */
        @Override
        public void deliverResult(final GetReceiptTransactionResponse response, final String function) {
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

            handleStatusResponse(response, function, callback, false);
        }

        @Override
        public void onSuccess(final GetReceiptTransactionResponse response) {
            // The response transaction replaces the one in the collector before
            // handleTransactionResponse runs, so the header amount and the fragments use the
            // server's data.
            dataCollector.setTransaction(response.getBody().getTransaction());
            if(dataCollector.getElectricStation()!=null && dataCollector.getElectricStation().isPrivateEni()){
                setTitleRes(R.string.eni_charge);
            }
            // The receipt takes its source type from the body's source status, and later receipt
            // requests read it back.
            receipt = response.getBody().getReceipt();
            receipt.setSourceType(response.getBody().getSourceStatus());
            handleTransactionResponse(response.getBody());
        }
    }

    /**
     * Handler for the confirm call whose methods are all empty, so no progress indicator, error
     * handling or success action follows from that request.
     */
    public static class ConfirmTransactionCallback extends ResponseListener<ConfirmElectricTransactionResponse> {

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(final ConfirmElectricTransactionResponse response, final String function) {
        }

        @Override
        public void onSuccess(final ConfirmElectricTransactionResponse response) {
        }
    }


    @Override
    public void onClick(View view) {

    }
}
