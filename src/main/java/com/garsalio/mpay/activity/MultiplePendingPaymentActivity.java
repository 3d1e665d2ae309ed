/*
 * Hosts DefaultingCustomerFragment so the user can settle pending payments. The payment type comes
 * from the intent, falls back to a multiple-payments type, and is passed to the fragment. When the
 * fragment asks to pay, the selected payments are wrapped in a TransactionDataCollector and the
 * PIN screen is opened. Cancelling leads to credit card deposit registration instead.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.FrameProgressBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.DefaultingCustomerFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;

import java.util.List;

public class MultiplePendingPaymentActivity extends BaseEmporiumActivity implements DefaultingCustomerFragment.Callback {

    private FrameProgressBinding binding;
    private String paymentType;

    @Override
    protected String getScreenTitle() {

        return null;
    }

    /**
     * Eni parking payments are given the PENDING_ENI_PARKING source type, and any other payment
     * type, including the default, is given PENDING_PAYMENTS.
     */
    @Override
    public void onPayPendingPayments(List<PendingPaymentData> selectedPayments) {
        TransactionDataCollector dataCollector = new TransactionDataCollector(selectedPayments);
        if (paymentType.equals("PENDING_PAYMENT_ENIPARKING"))
            dataCollector.setSourceType("PENDING_ENI_PARKING");
        else
            dataCollector.setSourceType("PENDING_PAYMENTS");
        openTransactionPin(dataCollector, false);
    }

    @Override
    public void onCancelDefaulting() {
        openCreditCardDepositRegistration();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = inflateWithBase(R.layout.activity_multiple_pending_payment);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.payment_title);
        // This default is used whenever the launching intent has no payment type extra.
        paymentType = "PENDING_PAYMENT_MULTIPLE";
        if (getIntent().hasExtra("com.garsalio.mpay.DEFAULTING_PAYMENT_TYPE")){
            paymentType = getIntent().getStringExtra("com.garsalio.mpay.DEFAULTING_PAYMENT_TYPE");
        }

        DefaultingCustomerFragment fragment = DefaultingCustomerFragment.newInstance(paymentType);
        replaceFragment(fragment, R.id.activity_multiple_pending_payment_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves the same as the system back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
