/*
 * Shows a confirmation summary of an electric charge and reports the confirmation back to the
 * caller. onCreate reads a TransactionDataCollector from the intent extras. setupViews then fills
 * in the station address, charging point number, card brand with last four digits, and total
 * amount. A click on the continue button id sets RESULT_OK with a TRANSACTION_RECAP_REQUEST extra
 * and finishes.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;

import app.databinding.ContentLayoutBinding;
import format.Formatters;

public class TransactionRecapActivity extends BaseTransactionDetailActivity implements View.OnClickListener {

    /**
     * Stays null when the intent has no extras; setupViews then only wires the button listener.
     */
    private TransactionDataCollector transactionData;

    private ContentLayoutBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_transaction_recap_continue_button: {
                // The extra value TRANSACTION_RECAP_ENI_CHARGE_CONFIRM lets the caller recognise
                // the confirmation. Leaving by back or the up arrow sets no result, so the caller
                // gets the default RESULT_CANCELED.
                final Intent intent = new Intent();
                intent.putExtra("com.garsalio.mpay.TRANSACTION_RECAP_REQUEST", "TRANSACTION_RECAP_ENI_CHARGE_CONFIRM");
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = inflateWithBase(R.layout.activity_transaction_recap);

        if (getIntent().getExtras() != null) {
            // Uses get() and a cast, so a value of another type under this key throws
            // ClassCastException.
            transactionData = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.confirm_payment);

        setupViews();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves exactly like back and sets no result.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Fills the recap with the charging station, the selected payment method and the amount
    private void setupViews() {
        // enabling listener for continue button
        binding.actionButton.setOnClickListener(this);

        // The listener is wired before this guard, so the button still works when no station data
        // is present and the texts keep their layout defaults.
        if (transactionData == null || transactionData.getElectricStation() == null)
            return;

        // set main layout data
        binding.closeIcon.setImageResource(R.drawable.img_eni_charge_confirm);
        binding.hintText.setText(getString(R.string.confirm_payment_data_message));
        // getLocationData() is dereferenced without a check once a station is present.
        binding.titleText.setText(transactionData.getElectricStation().getLocationData().getAddress());

        if (transactionData.getSelectedEvse() != null)
            binding.footerText.setText(getString(R.string.charge_tower_number, transactionData.getSelectedEvse().getEvseNumber()));

        // payment methods
        PaymentMethod pm = transactionData.getPaymentMethod();
        if (pm != null) {
            // Takes the last four characters of the identifier. For example, an identifier of
            // length 16 gives substring(12), the final four digits. An identifier shorter than
            // four characters throws StringIndexOutOfBoundsException.
            String lastDigits = pm.getIdentifier().substring(pm.getIdentifier().length() - 4);
            binding.bodyText.setText(getString(R.string.payment_method_brand_and_id, pm.getBrand(),
                    lastDigits));
        }

        // amount
        if (transactionData.getElectricTransaction() != null) {
            // The total amount is formatted with the localized euro unit. Without an electric
            // transaction, subtitleText keeps its layout text.
            binding.subtitleText.setText(Formatters.formatAmountWithUnit(
                    transactionData.getElectricTransaction().getTotalAmount(),
                    getString(R.string.euro)));
        }
    }
}
