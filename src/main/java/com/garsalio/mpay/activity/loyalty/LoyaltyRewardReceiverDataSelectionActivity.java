/*
 * Collects a prize receiver's name, surname and email and returns them to the caller as a
 * ShippingDataUI with RESULT_OK. The fields are prefilled from shipping data passed in the intent,
 * or else from the session's user data. Validators attached to each field report every change, and
 * each report re-checks the whole form to enable or disable the confirm button. Going back through
 * home finishes the screen without setting a result.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.model.ShippingDataUI;

import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.EditFormBinding;
import app.session.SessionManager;

public class LoyaltyRewardReceiverDataSelectionActivity extends
        BaseEmporiumActivity implements InputValidator.ValidationListener {

    private EditFormBinding binding;
    // prefilled data
    private ShippingDataUI shippingData;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.activity_loyalty_reward_receiver_data_selection);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.receiver_data);
        // get extra from previous activity
        readShippingData(getIntent());
        setupFields();
    }

    private void readShippingData(Intent intent) {
        if(intent.hasExtra("com.garsalio.mpay.SHIPPING_DATA")){
            this.shippingData = intent.getParcelableExtra("com.garsalio.mpay.SHIPPING_DATA");
        }
    }

    private void setConfirmEnabled(boolean enabled){
        binding.confirmButton.setEnabled(enabled);
    }

    private void setupConfirmClick(){
        binding.confirmButton.setOnClickListener(this::confirmData);
    }

    /**
     * Passed shipping data fully takes precedence: the session's user data is used only when none
     * was passed. The email is filled from the session only when its security data exists.
     */
    private void prefillFields(){
        final UserData userData = SessionManager.getInstance().getUserData();
        if(shippingData != null) {
            binding.inputTwo.setText(shippingData.getName());
            binding.inputOne.setText(shippingData.getMail());
            binding.inputThree.setText(shippingData.getSurname());
        }
        else if(userData != null){
            binding.inputTwo.setText(userData.getFirstName());
            binding.inputThree.setText(userData.getLastName());
            if(userData.getSecurityData() != null){
                binding.inputOne.setText(userData.getSecurityData().getEmail());
            }
        }
    }

    /**
     * Prefilling happens before the validators are attached, and the button's first state is
     * computed here, because the form may already be complete before any edit.
     */
    private void setupFields(){
        prefillFields();
        InputValidator.attachValidator(binding.inputTwo,
                new LengthValidator(1, 120), this);
        InputValidator.attachValidator(binding.inputThree,
                new LengthValidator(1, 120), this);
        InputValidator.attachValidator(binding.inputOne,
                new EmailValidator(), this);
        setConfirmEnabled(isFormValid());
        setupConfirmClick();
    }

    /**
     * Values are trimmed before they are returned. A field whose text is null leaves that property
     * unset on the result.
     */
    private void confirmData(View v){
        ShippingDataUI shippingDataUI = new ShippingDataUI();
        if(binding.inputTwo.getText() != null){
            shippingDataUI.setName(binding.inputTwo.getText().toString().trim());
        }
        if(binding.inputThree.getText() != null){
            shippingDataUI.setSurname(binding.inputThree.getText().toString().trim());
        }
        if(binding.inputOne.getText() != null){
            shippingDataUI.setMail(binding.inputOne.getText().toString().trim());
        }
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra, which is how readShippingData
        // reads the value back.
        intent.putExtra("com.garsalio.mpay.SHIPPING_DATA", (Parcelable) shippingDataUI);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The name and surname need only be non-empty, and the email must pass EmailValidator. Any
     * field with null text makes the form invalid.
     */
    private boolean isFormValid(){
        if(binding.inputTwo.getText() != null &&
            binding.inputOne.getText() != null &&
            binding.inputThree.getText() != null) {
            if (binding.inputTwo.getText().toString().isEmpty()) {
                return false;
            }
            if (binding.inputThree.getText().toString().isEmpty()) {
                return false;
            }
            if (!InputValidator.validate(binding.inputOne,
                    new EmailValidator())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The field's own result and message are ignored. The whole form is re-checked, so one valid
     * field cannot enable the button alone.
     */
    @Override
    public void onValidationChanged(View input, String errorMessage, boolean isValid) {
        setConfirmEnabled(isFormValid());
    }
}
