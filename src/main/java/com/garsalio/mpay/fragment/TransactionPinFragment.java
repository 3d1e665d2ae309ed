/*
 * Drives the payment confirmation screen: a shuffled PIN keyboard, alternative views for multicard
 * and Google Pay confirmation, and a progress state. showPinScreen, showPinKeyboard,
 * showProcessing, showGooglePayView and showMulticardView each make exactly one of five containers
 * visible (dots, progress, keypad, footer or header) and hide the rest, while hideAllViews hides
 * all five. The keyboard reports its buttons through PinKeyboardListener, and the confirm, back
 * and cancel buttons come through onClick. Both paths end in the Callback, which the host sets.
 * Most methods write to the binding from onCreateView, so they need the view to exist.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.ui.ShuffleKeyboard;

import app.databinding.PinKeyboardBinding;
import app.session2.AppSession;

public class TransactionPinFragment extends BaseFragment implements ShuffleKeyboard.PinKeyboardListener, View.OnClickListener {
    private PinKeyboardBinding binding;
    private TransactionDataCollector collector;
    /**
     * The host sets this before the fragment resumes; when it is true, onResume switches straight
     * to the multicard view.
     */
    private boolean autoShowPin;
    private boolean pinEnabled = true;
    private Callback callback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_pin, container, false);

        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoShowPin) {
            showMulticardView();
            // The header button is wired only here, so the alternative action can be reached only
            // when autoShowPin was set.
            binding.headerBinding.button.setOnClickListener(v -> onAlternativeClick(v));
        }
    }

    private void setupClickListeners() {
        binding.confirmButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    private void onAlternativeClick(View view) {
        callback.onPinAlternative();
    }

    public void hideAllViews() {
        binding.progressContainer.setVisibility(View.GONE);
        binding.headerBinding.layout.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.keypadContainer.setVisibility(View.GONE);
        binding.dotsContainer.setVisibility(View.GONE);
    }

    public void hideIndicator() {
        binding.footerContainer.setVisibility(View.GONE);
    }

    public void showPinPrompt() {
        // Sets the keyboard's texts, registers this fragment for its button events and empties any
        // typed digits, so a fresh prompt never carries an old PIN. The texts are skipped when no
        // host activity is attached.
        binding.keyboard.setHeaderVisibility(true, false);

        if (getHostActivity() != null) {
            binding.keyboard.setPinInfoText(getHostActivity().getString(R.string.pin_auth_message));
            binding.keyboard.setRightButtonText(getHostActivity().getString(R.string.confirm_pin_button));
            binding.keyboard.setLeftButtonText(getHostActivity().getString(R.string.cancel_pin_button));
        }

        binding.keyboard.setPinKeyboardListener(this);
        binding.keyboard.clearPin();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setAutoShowPin(boolean autoShow) {
        autoShowPin = autoShow;
    }

    public void setCollector(TransactionDataCollector collector) {
        this.collector = collector;
        // Storing a collector also resets the prompt, so each new transaction starts from an empty
        // PIN.
        showPinPrompt();
    }

    public void setPinEnabled(boolean flag) {
        this.pinEnabled = flag;
    }

    public void showPinScreen() {
        // Shows only the dots container.
        binding.progressContainer.setVisibility(View.GONE);
        binding.keypadContainer.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.headerBinding.layout.setVisibility(View.GONE);
        binding.dotsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDigitPressed(String pin, String id) {
    }

    @Override
    public void onLeftButtonPressed(String pin) {
        if(this.callback != null) {
            this.callback.onCancel();
        }
    }

    @Override
    public void onRightButtonPressed(String pin) {
        // Only a 4-digit PIN is submitted. "1234" goes to onPinSubmitted, while "123" shows a
        // warning dialog and sends nothing.
        if (pin.length() == 4) {
            if(this.callback != null) {
                // useBiometrics is true only when the session's biometrics setting equals 2.
                this.callback.onPinSubmitted(pin, AppSession.getInstance().getUseBiometrics() == 2);
            }
        } else {
            getHostActivity().showAlertDialog(R.drawable.alert_warning,
                    getString(R.string.pin_error_missin),
                    getString(R.string.close), null, null);
        }
    }

    public void showPinKeyboard() {
        // Shows only the progress container and clears any typed PIN.
        binding.progressContainer.setVisibility(View.VISIBLE);
        binding.keypadContainer.setVisibility(View.GONE);
        binding.headerBinding.layout.setVisibility(View.GONE);
        binding.dotsContainer.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);

        binding.keyboard.clearPin();
    }

    public void showProcessing() {
        // Shows only the keypad container.
        binding.progressContainer.setVisibility(View.GONE);
        binding.headerBinding.layout.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.dotsContainer.setVisibility(View.GONE);
        binding.keypadContainer.setVisibility(View.VISIBLE);
    }

    public void showGooglePayView() {
        // Shows only the footer container.
        binding.progressContainer.setVisibility(View.GONE);
        binding.keypadContainer.setVisibility(View.GONE);
        binding.headerBinding.layout.setVisibility(View.GONE);
        binding.dotsContainer.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.VISIBLE);
    }

    public void showMulticardView() {
        // Shows only the header container.
        binding.progressContainer.setVisibility(View.GONE);
        binding.keypadContainer.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.dotsContainer.setVisibility(View.GONE);
        binding.headerBinding.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Every branch requires a set callback; with none, these clicks do nothing.
        if (v.getId() == R.id.fragment_transaction_multicard_continue && callback != null) {
            callback.onMulticardContinue();
        } else if (v.getId() == R.id.fragment_transaction_pin_continue && callback != null) {
            // Confirm reuses the right-button path, so the PIN read from the keyboard goes through
            // the same 4-digit check.
            onRightButtonPressed(new String(binding.keyboard.getPin()));
        } else if (v.getId() == R.id.fragment_transaction_google_pay_continue && callback != null) {
            callback.onGooglePayContinue();
        }
    }

    /**
     * The host implements this to receive cancel, the submitted PIN with the biometrics choice,
     * and the alternative, multicard and Google Pay actions.
     */
    public interface Callback {
        void onCancel();
        void onPinSubmitted(String pin, boolean useBiometrics);
        void onPinAlternative();
        void onMulticardContinue();
        void onGooglePayContinue();
    }
}
