package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;

import app.databinding.ButtonsFormBinding;

/**
 * Dead-end page for users below the required age. It offers only "back to login" or "edit fiscal
 * code".
 */
public class UserRegistrationAgeErrorPageActivity extends BaseEmporiumActivity {

    private ButtonsFormBinding binding;
    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ButtonsFormBinding) inflateWithBase(R.layout.layout_success_page);
        // An always-enabled callback that does nothing, so system back cannot leave this page.
        // Only the two buttons can.
        OnBackPressedCallback onBackPressedCallback =new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // back navigation is disabled on this page
            }
        };
        getOnBackPressedDispatcher().addCallback(this,onBackPressedCallback);
        setupViews();
        Bundle b = new Bundle();
        b.putString("cta_enter", "DTACS_004_ENTER");
        logAnalyticsEvent("page_enter", b);
    }

    private void setupViews(){
        binding.iconImage.setImageResource(R.drawable.img_error_red);
        binding.footerText.setText(R.string.not_have_right_age_yet);
        binding.subtitleText.setText(R.string.registration_right_age_message);
        binding.secondaryButton.setText(R.string.back_to_login);
        binding.secondaryButton.setOnClickListener(this::onBackToLoginClick);
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setText(R.string.edit_fiscal_code);
        binding.primaryButton.setOnClickListener(this::onEditFiscalCodeClick);
    }

    private void onBackToLoginClick(View v){
        Bundle b = new Bundle();
        b.putString("cta_key", "DTACS_004_A_BACK_TO_LOGIN");
        logAnalyticsEvent("tap_cta", b);
        openSingleCustomerLogin();
    }

    /**
     * Finishing returns to the screen that opened this page, so the fiscal code can be corrected
     * there.
     */
    private void onEditFiscalCodeClick(View v){
        Bundle b = new Bundle();
        b.putString("cta_key", "DTACS_004_B_EDIT_CF");
        logAnalyticsEvent("tap_cta", b);
        finish();
    }
}
