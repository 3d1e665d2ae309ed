/*
 * Confirms that a unique code was accepted and offers one button that goes to the home screen.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;

import app.databinding.ButtonBinding;

public class EnterUniqueCodeSuccessActivity extends BaseEmporiumActivity {

    private ButtonBinding binding;

    private void setupContinueButton() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen with no extras.
                openHomeMainActivity(null);
            }
        });
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ButtonBinding) inflateWithBase(R.layout.activity_enter_unique_code_success);
        setupContinueButton();
    }

    /**
     * The empty body makes the back key do nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

}
