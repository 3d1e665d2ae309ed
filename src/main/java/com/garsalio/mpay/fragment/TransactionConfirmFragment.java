/*
 * Lets the user choose a refuel amount for a transaction, either one of seven preset amounts or a
 * custom value, and writes it into the transaction data. onCreateView inflates the layout and
 * fills the preset buttons from the application settings. onClick maps each button either to
 * applyAmount or to the custom amount dialog. applyAmount records the amount and type in fields,
 * asks for confirmation on full-amount presets, and calls submitResult, which copies them onto the
 * transaction and hands it to the Callback. setTransactionData must be called before any amount is
 * submitted, because submitResult dereferences the transaction data.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.DefaultAmount;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.ui.AmountButton;

import app.session2.AppSession;
import app.databinding.TransactionConfirmBinding;
import format.Formatters;
import app.session.SessionManager;
import validation.InputValidator;

import java.util.Collections;
import java.util.List;

public class TransactionConfirmFragment extends BaseFragment implements View.OnClickListener {

    private TransactionConfirmBinding binding;

    private TransactionDataCollector transactionData;
    /**
     * Sorted in place by populateAmountButtons; indices 0 to 6 line up with buttons 1 to 7 in
     * onClick.
     */
    private List<DefaultAmount> defaultAmounts;

    /**
     * In cents; the last value set by applyAmount, read by submitResult, including from the dialog
     * and animation callbacks that fire later.
     */
    private int amount;
    private String amountType;
    /**
     * Nothing in this class assigns it, so submitResult passes its default false.
     */
    private boolean forceDistantTransaction;

    private Callback callback;

    public interface Callback {
        void onTransactionReady(TransactionDataCollector transactionData);
        /**
         * Receives the amount in cents and its type string, e.g. "amount_full" or "other_amount".
         */
        void onAmountSelected(int amount, String type);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTransactionData(TransactionDataCollector transactionData){
        this.transactionData = transactionData;

        // Marks the flow active in every case except a FUEL source with PRE-PAY status, which
        // needs a host activity to be attached; a null source type or status throws here.
        if (transactionData.getSourceType().equals("FUEL") && this.transactionData.getSourceStatus().equals("PRE-PAY")){
            //do nothing
        }else{
            getHostActivity().setTransactionFlowActive(true);
        }

    }

    private void populateAmountButtons(){

        defaultAmounts = AppSession.getInstance().getApplicationSettings().getRefuel().getDefaultAmount();

        // Buttons get amounts and listeners only when exactly seven presets exist; with any other
        // count they stay unbound, so no click reaches onClick.
        if (defaultAmounts != null && defaultAmounts.size() == 7) {

            // Uses DefaultAmount's own ordering and reorders the list object returned by the
            // settings.
            Collections.sort(defaultAmounts);

            binding.headerBinding.amountButton1.setAmount(defaultAmounts.get(0));
            binding.headerBinding.amountButton2.setAmount(defaultAmounts.get(1));
            binding.headerBinding.amountButton3.setAmount(defaultAmounts.get(2));
            binding.headerBinding.amountButton4.setAmount(defaultAmounts.get(3));
            binding.headerBinding.amountButton5.setAmount(defaultAmounts.get(4));
            binding.headerBinding.amountButton6.setAmount(defaultAmounts.get(5));
            binding.headerBinding.amountButton7.setAmount(defaultAmounts.get(6));
            // The eighth button carries no preset; onClick opens the custom amount dialog for it.
            binding.headerBinding.amountButton8.setText(getString(R.string.amount_other));

            binding.headerBinding.amountButton1.setOnClickListener(this);
            binding.headerBinding.amountButton2.setOnClickListener(this);
            binding.headerBinding.amountButton3.setOnClickListener(this);
            binding.headerBinding.amountButton4.setOnClickListener(this);
            binding.headerBinding.amountButton5.setOnClickListener(this);
            binding.headerBinding.amountButton6.setOnClickListener(this);
            binding.headerBinding.amountButton7.setOnClickListener(this);
            binding.headerBinding.amountButton8.setOnClickListener(this);

        }
    }

    /**
     * Sets amount and amountType first, so every branch, including callbacks that fire later,
     * submits these values; the type string selects the flow.
     */
    private void applyAmount(final DefaultAmount defaultAmount, AmountButton button){

        amount = defaultAmount.getAmount();
        amountType = defaultAmount.getType();

        switch (defaultAmount.getType()) {
            case "amount_full":
                String message = getString(R.string.full_amount_alert, Formatters.formatCentsWithUnit(defaultAmount.getAmount(), getString(R.string.euro)));

                PaymentMethod multicard = SessionManager.getInstance().getUserData().getPaymentData().getMulticardPaymentMethod();
                // isAmministrato is true when a multicard payment method exists; isMaxPlaflando is
                // true when getActivePaymentMethodList with these flags returns any entry.
                boolean isAmministrato=multicard!=null;
                boolean isMaxPlaflando = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(
                                false,
                                false,
                                true,
                                true,
                                false
                        )
                        .size() > 0;

                // Only isMaxPlaflando gives the credit card text with the configured credit card
                // full amount; only isAmministrato gives the multicard text; both or neither keep
                // the default text with the preset's own amount.
                if (isMaxPlaflando && !isAmministrato)
                    message = getString(R.string.full_amount_credit_card_alert, Formatters.formatCentsWithUnit(AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount(), getString(R.string.euro)));
                else if (!isMaxPlaflando && isAmministrato)
                    message = getString(R.string.full_amount_multicard_alert);


                MessageDialog.ButtonCallback c = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // Continue reports the amount and then submits; cancel only closes the
                        // dialog, leaving the recorded fields set but nothing submitted.
                        if(callback!=null)
                            callback.onAmountSelected(amount,amountType);
                        submitResult();
                        return true;
                    }
                };
                getHostActivity().showMessageDialog(R.drawable.alert_euro,
                        message,
                        getString(R.string.continue_), getString(R.string.cancel), c);
                break;
            case "other_amount":
                // Zero, as sent by the custom dialog's cancel, records the type but submits
                // nothing.
                if(amount > 0)
                    submitResult();
                break;
            default:
                // With a button, submission waits for the tap animation's end; without one,
                // submitResult runs at once, before onAmountSelected below.
                if(button != null)
                    button.animateTap(new AmountButton.AnimationCallback() {
                        @Override
                        public void onStart() { }

                        @Override
                        public void onEnd() { submitResult(); }
                    });
                else
                    submitResult();

                if(callback!=null)
                    callback.onAmountSelected(defaultAmount.getAmount(),amountType);

                break;
        }
    }

    /**
     * Both bounds are in cents, taken from the refuel settings; the title shows the minimum
     * formatted with a comma.
     */
    private void showCustomAmountDialog(){
        int minAmount = AppSession.getInstance().getApplicationSettings().getRefuel().getMinAmount();
        int maxAmount = AppSession.getInstance().getApplicationSettings().getRefuel().getMaxAmount();

        // Inflate the dialog layout
        View input = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_content_amount_picker, null);
        final EditText editText = input.findViewById(R.id.dialog_amount_picker_text);

        TextView title = input.findViewById(R.id.dialog_amount_title_text);
        TextView error = input.findViewById(R.id.dialog_amount_error_text);
        error.setVisibility(View.GONE);
        title.setText(getString(R.string.custom_amount_title, Formatters.formatCentsWithComma(minAmount)));

        // Show Dialog
        MessageDialog.ButtonCallback c = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                // Cancel resets the amount to 0 with type "other_amount", which applyAmount
                // records without submitting.
                try {
                    applyAmount(new DefaultAmount(0, "other_amount"), null);
                    dialog.dismiss();
                }
                catch (Exception e) {
                    Log.logException(e);
                }
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                try {
                    // Entered value is in euros, stored amounts are in cents
                    int amount = (int) Math.round(Double.parseDouble(editText.getText().toString()) * 100);
                    // Accepts values inclusive of both bounds, e.g. an input of "12.5" becomes
                    // 1250 cents; an out-of-range value marks the field with an error and returns
                    // false.
                    if (amount >= minAmount && amount <= maxAmount) {
                        applyAmount(new DefaultAmount(amount, "other_amount"), null);
                        InputValidator.clearError(editText);
                        return true;
                    }
                    else {
                        InputValidator.showError(editText, null);
                        return false;
                    }
                }
                catch (Exception e) {
                    Log.logException(e);
                    InputValidator.showError(editText, null);
                    return false;
                }
            }
        };

        getHostActivity().showCustomDialog(R.drawable.alert_euro, null, input, getString(R.string.continue_), getString(R.string.cancel), c);
    }

    private void submitResult() {
        // Copies the fields onto the transaction on every call, so a later choice overwrites an
        // earlier one.
        transactionData.getTransaction().setAmount(amount);
        transactionData.getTransaction().setAmountType(amountType);
        transactionData.setForceDistantTransaction(forceDistantTransaction);

        if(callback!=null)
            callback.onTransactionReady(transactionData);




    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();


        // Cases 0 to 6 index defaultAmounts, which holds seven entries whenever these listeners
        // were set; the eighth button opens the custom dialog.
        switch(id) {

            case R.id.layout_refuel_amount_default_amount_0:
                applyAmount(defaultAmounts.get(0), binding.headerBinding.amountButton1);
                break;
            case R.id.layout_refuel_amount_default_amount_1:
                applyAmount(defaultAmounts.get(1), binding.headerBinding.amountButton2);
                break;
            case R.id.layout_refuel_amount_default_amount_2:
                applyAmount(defaultAmounts.get(2), binding.headerBinding.amountButton3);
                break;
            case R.id.layout_refuel_amount_default_amount_3:
                applyAmount(defaultAmounts.get(3), binding.headerBinding.amountButton4);
                break;
            case R.id.layout_refuel_amount_default_amount_4:
                applyAmount(defaultAmounts.get(4), binding.headerBinding.amountButton5);
                break;
            case R.id.layout_refuel_amount_default_amount_5:
                applyAmount(defaultAmounts.get(5), binding.headerBinding.amountButton6);
                break;
            case R.id.layout_refuel_amount_default_amount_6:
                applyAmount(defaultAmounts.get(6), binding.headerBinding.amountButton7);
                break;
            case R.id.layout_refuel_amount_default_amount_7:
                showCustomAmountDialog();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TransactionConfirmBinding.inflate(inflater, container, false);

        // Needs binding assigned, so it runs after inflation.
        populateAmountButtons();

        return binding.getRoot();

    }
}
