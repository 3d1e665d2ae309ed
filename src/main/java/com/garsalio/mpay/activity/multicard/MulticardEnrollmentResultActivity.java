/*
 * Shows the outcome screen that MulticardEnrollmentActivity opens for an unverified card or for
 * the 4300 and 5800 SDK results. onCreate inflates the shared dialog-style layout and blocks the
 * back key. readIntentExtras then fills the fields, and bindResultView picks the icon, texts and
 * buttons. The buttons either restart verification, refresh the user data or close the screen.
 */
package com.garsalio.mpay.activity.multicard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.activity.common.EnrollNewPaymentMethodActivity;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.AbstractDialogLayoutBinding;

public class MulticardEnrollmentResultActivity extends BaseEmporiumActivity {

    private AbstractDialogLayoutBinding binding;
    private String errorType;
    private PaymentMethod paymentMethod;
    /**
     * When true, verification goes on in EnrollNewPaymentMethodActivity, and "verify later" only
     * closes this screen.
     */
    private boolean noRefuelPaymentMethodsFlow = false;

    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            noRefuelPaymentMethodsFlow = intent.getBooleanExtra("com.garsalio.mpay.NO_REFUEL_PAYMENT_METHODS_FLOW", false);
            if (intent.hasExtra("com.garsalio.mpay.payment_method")) {
                paymentMethod = (PaymentMethod) intent.getSerializableExtra("com.garsalio.mpay.payment_method");
            }

            if (intent.hasExtra("com.garsalio.mpay.ERROR_TYPE")) {
                errorType = intent.getStringExtra("com.garsalio.mpay.ERROR_TYPE");
            }
        }

        // Binding happens only after all extras are read, so the checks below see both values.
        bindResultView();
    }

    private void bindResultView() {
        // The unverified-card case wins over any error type; if no branch matches, the layout
        // keeps its inflated defaults and no button listener is set.
        if (paymentMethod != null && paymentMethod.getStatus() == 0) {
            // To be verified
            binding.icon.setImageResource(R.drawable.ic_info_circular_light_blue);
            binding.caption.setText(R.string.card_to_verify_added);
            binding.label.setText(R.string.multicard_to_verify_info_message);

            binding.primaryButton.setText(R.string.validate_card_now);
            binding.primaryButton.setOnClickListener(this::onVerifyClicked);

            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(R.string.verify_later);
            binding.secondaryButton.setOnClickListener(this::onVerifyLaterClicked);
        } else if (errorType != null && errorType.equals("4300")) {
            // Payment not enabled
            binding.icon.setImageResource(R.drawable.img_error_red);
            binding.caption.setText(R.string.cant_go_on);
            binding.label.setText(R.string.multicard_not_enabled_to_payments_error_message);

            binding.primaryButton.setText(R.string.close);
            binding.primaryButton.setOnClickListener(this::onCloseClicked);
            binding.secondaryButton.setVisibility(View.GONE);
        } else if (errorType != null && errorType.equals("5800")) {
            // Driver not data
            binding.icon.setImageResource(R.drawable.img_error_red);
            binding.caption.setText(R.string.cant_go_on);
            binding.label.setText(R.string.multicard_driver_not_data_error_message);

            binding.primaryButton.setText(R.string.close);
            binding.primaryButton.setOnClickListener(this::onDriverErrorCloseClicked);
            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    private void onVerifyClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.payment_method", paymentMethod);
        // The chosen activity receives the card, so MulticardEnrollmentActivity takes its verify
        // path.
        if (noRefuelPaymentMethodsFlow) {
            launchActivity(EnrollNewPaymentMethodActivity.class, bundle);
        } else {
            launchActivity(MulticardEnrollmentActivity.class, bundle);
        }

        finish();   // finish MulticardEnrollmentResultActivity
    }

    private void onVerifyLaterClicked(View view) {
        // User data is reloaded first; only then does onEnrollmentDataLoaded close the screen or
        // open the card list.
        refreshUserData(userData -> onEnrollmentDataLoaded(userData), false);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onDriverErrorCloseClicked(View view) {
        finish();
    }

    private void onEnrollmentDataLoaded(UserData userData) {
        if (noRefuelPaymentMethodsFlow) {
            finish();
        } else {
            openProfileCreditCardList();
        }
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractDialogLayoutBinding) inflateWithBase(R.layout.layout_landing_result);

        // An enabled callback that does nothing swallows back presses, so the user leaves through
        // the buttons.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Preventing back key event.
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        readIntentExtras(getIntent());
    }
}
