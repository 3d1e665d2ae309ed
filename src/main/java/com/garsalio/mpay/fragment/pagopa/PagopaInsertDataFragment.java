/*
 * Collects an amount and a note and passes both, trimmed, to a registered callback when submit is
 * pressed. onCreateView must run first, since it creates the binding that every other method
 * reads. Each validation change re-checks both fields with the same length bounds, then enables or
 * disables the button.
 */
package com.garsalio.mpay.fragment.pagopa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.mpay.fragment.BaseFragment;

import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.FragmentPagopaInsertDataBinding;

public class PagopaInsertDataFragment extends BaseFragment implements InputValidator.ValidationListener{

    /**
     * Set through setCallback; while it is null, a submit click does nothing.
     */
    private PagopaInsertDataCallback callback;
    FragmentPagopaInsertDataBinding binding;

    public PagopaInsertDataFragment() {
    }

    public interface PagopaInsertDataCallback{
        void onSubmit(String amount, String causal);
    }

    private void bindListeners(){

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onSubmit(binding.amountInput.getText().toString().trim(), binding.noteInput.getText().toString().trim());
                }
            }
        });

        // Both fields report to this one listener, so a change in either field re-runs
        // isInputValid over both.
        InputValidator.watch(binding.amountInput, new LengthValidator(1, 255), this);
        InputValidator.watch(binding.noteInput, new LengthValidator(1, 255), this);

    }

    /**
     * Builds the fragment with an empty argument Bundle; the callback is not part of it and must
     * be set separately.
     */
    public static PagopaInsertDataFragment newInstance(){

        PagopaInsertDataFragment fragment = new PagopaInsertDataFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onValidationChanged(View view, String s, boolean valid){

        // Ignores which view changed: the button is enabled only when both fields pass at the same
        // time.
        binding.submitButton.setEnabled(isInputValid());

    }

    public boolean isInputValid() {

        if (!InputValidator.isValid(binding.amountInput, new LengthValidator(1, 255))) {
            return false;
        }

        if (!InputValidator.isValid(binding.noteInput, new LengthValidator(1, 255))) {
            return false;
        }

        return true;
    }

    public void setCallback(PagopaInsertDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPagopaInsertDataBinding.inflate(inflater, container, false);

        // Must follow inflate, because bindListeners dereferences binding.
        bindListeners();

        return binding.getRoot();
    }
}
