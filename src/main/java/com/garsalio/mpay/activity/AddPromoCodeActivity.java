/*
 * Collects a promo code, optionally prefilled from the session's multicard DPAN, and checks it
 * with the server before returning it to the caller. The submit button tracks whether the field
 * has text. A click trims the text and sends a CheckPromoCodeRequest whose CheckPromoCallback
 * remembers the submitted code. On success the code goes back as RESULT_OK data and the screen
 * closes. A USER_CHECK_PROMO_ error marks the field and disables submit until the text is edited.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import app.session2.AppSession;
import app.databinding.FormEditTextBinding;
import network.ApiCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CheckPromoCodeRequest;

public class AddPromoCodeActivity extends BaseActivity {

    private FormEditTextBinding binding;

    /**
     * The callback keeps its own copy of the code, so onSuccess returns exactly what was sent even
     * if the field changes while the request runs.
     */
    private void submitPromoCode(String pCode) {
        CheckPromoCodeRequest checkRequest = new CheckPromoCodeRequest();
        checkRequest.getBody().setPromoCode(pCode);
        getHelper().checkPromoCode(checkRequest, new CheckPromoCallback(pCode));
    }


    private void setupListeners() {

        // Submit starts disabled, and is enabled here only when the session supplies a non-empty
        // DPAN to prefill.
        setSubmitEnabled(false);
        if(AppSession.getInstance().getMulticardDpan() != null && !AppSession.getInstance().getMulticardDpan().isEmpty()){
            binding.inputField.setInputText(AppSession.getInstance().getMulticardDpan());
            setSubmitEnabled(!binding.inputField.getInputText().isEmpty());
        }


        binding.inputField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing is the only way to clear the error style and re-enable submit after
                // onRequestError has disabled it for a rejected code.
                binding.inputField.setNormalStyle();
                setSubmitEnabled(!binding.inputField.getInputText().isEmpty());
            }
        });

        binding.actionButton.setOnClickListener(this::onSubmitClicked);

    }

    private void onSubmitClicked(View view) {
        if (binding.inputField.getInputText() == null || binding.inputField.getInputText().isEmpty()) {
            binding.inputField.showErrorText(getString(R.string.code_inserted_not_correct), true);
            return;
        }
        hideKeyboard(this);
        // Only the sent value is trimmed, so "  AB12 " is submitted as "AB12".
        submitPromoCode(binding.inputField.getInputText().trim());
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FormEditTextBinding) inflateWithBase(R.layout.activity_add_promo_code);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.add_code);
        setupListeners();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class CheckPromoCallback extends ApiCallback<GenericResponse> {

        private final String promoCode;

        public CheckPromoCallback(String promoCode) {
            this.promoCode = promoCode;
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            AddPromoCodeActivity.this.hideProgress();
        }

        @Override
        public void onRequestError(GenericResponse genericResponse, String error) {
            if (error != null && !error.isEmpty()) {
                // Error strings with this prefix mean the code itself was refused and are shown
                // inline; any other or empty error goes to the shared status handling.
                if (error.startsWith("USER_CHECK_PROMO_")) {

                    binding.inputField.showErrorText(getString(R.string.code_inserted_not_valid), true);
                    setSubmitEnabled(false);

                } else {
                    handleStatusResponse(genericResponse, error, null, true);
                }
            } else {
                handleStatusResponse(genericResponse, error, null, true);
            }
        }

        @Override
        public void onSuccess(GenericResponse genericResponse) {

            // The Intent only carries the result back to whoever started this screen, and the
            // caller reads the code from the com.garsalio.mpay.CODE extra.
            Intent i = new Intent(AddPromoCodeActivity.this, UserRegistrationPersonalDataActivity.class);
            i.putExtra("com.garsalio.mpay.CODE", promoCode);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }


}
