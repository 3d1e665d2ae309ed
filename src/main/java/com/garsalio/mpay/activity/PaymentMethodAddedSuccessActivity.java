/*
 * Shows a success page after a payment method is added, with a different message when, during
 * registration, a multicard still needs verification. onCreate inflates the layout, installs back
 * handling, reads the registration flag from the intent, then fills the content. populateContent
 * needs both the binding and the flag to be set first. Continue either refreshes user data, in
 * registration, or closes the page.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.ButtonsFormBinding;
import app.session.SessionManager;
import app.session2.AppSession;

/**
 * Activity showing the success page after a payment method was successfully added
 */

public class PaymentMethodAddedSuccessActivity extends BaseEmporiumActivity {

    /**
     * Read from the intent extra, defaulting to false when it is absent.
     */
    private boolean isRegistration;

    private ButtonsFormBinding binding;

    private void readRegistrationFlag(Intent intent) {
        isRegistration = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);
    }

    /**
     * Default texts are set first and are overwritten only when registering and the multicard's
     * status is 0. Example: registration with status 0 shows the info icon, the verify texts and a
     * visible message. Any other status, or no registration, keeps the defaults and leaves the
     * message's visibility as the layout has it.
     */
    private void populateContent() {
        binding.footerText.setText(R.string.payment_method_added);
        binding.subtitleText.setText(R.string.can_manage_payment_methods_in_profile);
        // In case of multicard, check if it is to be verified
        UserData user = SessionManager.getInstance().getUserData();
        if (user != null && user.getPaymentData() != null) {
            PaymentMethod multicardPaymentMethod = user.getPaymentData().getMulticardAllStatusPaymentMethod();
            if (isRegistration && multicardPaymentMethod != null && multicardPaymentMethod.getStatus() == 0) {
                binding.iconImage.setImageResource(R.drawable.ic_info_circular_light_blue);
                binding.footerText.setText(R.string.card_to_verify_added);
                binding.subtitleText.setText(R.string.multicard_to_verify_info_message);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.can_do_from_profile_payment_method_html);
            }
        }

        binding.secondaryButton.setText(R.string.continue_);
        binding.secondaryButton.setOnClickListener(v -> onContinueClicked(v));
    }

    private void onContinueClicked(View v) {
        // Continue goes on with the registration flow; otherwise it closes the page.
        if (isRegistration) {
            refreshUserDataIfLoggedIn(true);
        } else {
            finish();
        }
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ButtonsFormBinding) inflateWithBase(R.layout.layout_success_page);
        // An always-enabled callback swallows back presses in the registration flow, so Continue
        // is the only way forward there; outside it, back closes the page.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isRegistration) {
                    finish();
                }
            }
        });

        // Must run before populateContent, which reads isRegistration. The back callback reads the
        // field when back is pressed, so adding it earlier is fine.
        readRegistrationFlag(getIntent());
        populateContent();
        // The loyalty tutorial flag in the app session is cleared each time this page is created.
        AppSession.getInstance().setLoyaltyTutorialFlag(false);
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "PGFTT_002_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }
}
