/*
 * Shows the details of a Pagopa payment that arrive in a serialized TransactionDataCollector on
 * the launching intent, and either hands that collector to the confirm-payment flow or cancels the
 * payment. Back, the up icon and the close menu item all lead to cancelPagopaPayment. It sends a
 * cancel request for the transaction id, and the screen closes only when CancelCallback reports
 * success. If no collector was received, leaving happens at once with no request.
 */
package com.garsalio.mpay.activity.pagopa;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaCancelRequest;

import app.databinding.PaymentSummaryBindingBase;
import app.network.ResponseListener;
import format.Formatters;

public class PagopaSummaryActivity extends BaseEmporiumActivity {

    private PaymentSummaryBindingBase binding;
    private TransactionDataCollector transactionDataCollector;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back is redirected to the cancel flow, so the screen stays open until the server accepts
        // the cancel.
        cancelPagopaPayment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PaymentSummaryBindingBase)inflateWithBase(R.layout.activity_pagopa_summary);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.confirm_refuel_aa);
        // Without this extra the fields stay blank and transactionDataCollector stays null, so a
        // later back press exits without contacting the server.
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            populateSummary();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is read from the new intent argument, because getIntent() still returns the
        // original intent unless setIntent is called.
        binding = (PaymentSummaryBindingBase)inflateWithBase(R.layout.activity_pagopa_summary);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.confirm_refuel_aa);
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            populateSummary();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and close are routed through onBackPressed, so they cancel the payment the same way
        // the hardware back button does.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close_close) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cancelPagopaPayment() {
        if (transactionDataCollector == null) {
            super.onBackPressed();
            return;
        }
        PostPagopaCancelRequest message = new PostPagopaCancelRequest();
        // The server identifies the payment to cancel only by the transaction id stored in the
        // collector's Pagopa info.
        message.getBody().setTransactionId(transactionDataCollector.getPagopaPaymentInfo().getTransactionId());
        getHelper().postPagopaCancel(message, new CancelCallback());
    }

    private void populateSummary() {
        binding.confirmButton.setOnClickListener((view) -> onConfirmClick(view));
        binding.paIdText.setText(transactionDataCollector.getPagopaPaymentInfo().getPaId());
        binding.notifyNumberText.setText(transactionDataCollector.getPagopaPaymentInfo().getNotifyNumber());
        binding.reasonText.setText(transactionDataCollector.getPagopaPaymentInfo().getReason());
        // The total is held in cents and is formatted together with the localized euro unit
        // string.
        binding.amountText.setText(Formatters.formatCentsWithUnit(transactionDataCollector.getPagopaPaymentInfo().getTotalAmount(), getString(R.string.euro)));
    }

    private void onConfirmClick(View v) {
        openTransactionConfirmPayment(transactionDataCollector, false);
    }

    public class CancelCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse cancelTransactionResponse, String errorCode) {
            // On failure the error is only shown, and the activity stays on screen with the
            // payment still open.
            handleErrorResponse(cancelTransactionResponse, errorCode);
        }

        @Override
        public void onSuccess(GenericResponse cancelTransactionResponse) {
            // Calls the superclass back handling directly, because calling this class's
            // onBackPressed would send another cancel request.
            PagopaSummaryActivity.super.onBackPressed();
        }
    }
}
