/*
 * Shows the new-device login check: the SMS destination number, the last login device, a code
 * field, and a resend action guarded by a 30-second cooldown. The end of the cooldown is stored as
 * an absolute time through AppSession.setLoginId. setUpViews, which runs from onCreateView and
 * again on every onStart, builds a CountDownTimer for whatever time remains and disables
 * cancelButton until it finishes. The host supplies a Callback, which receives the device id and
 * entered code on continue and a notice when a resend is requested.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.AbstractFragmentNewDeviceBinding;

import app.session.SessionManager;
import app.session2.AppSession;

import validation.InputValidator;
import validation.LengthValidator;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewDeviceFragment extends BaseFragment implements View.OnClickListener {

    private AbstractFragmentNewDeviceBinding binding;
    private Callback callback;
    private CountDownTimer timer;
    private boolean resendPending = false;

    private void setUpViews() {
        UserData userData = SessionManager.getInstance().getUserData();
        // Missing user data or a missing phone number is reported to the host activity. The button
        // listeners and the timer below are still set up.
        if (userData == null || (userData.getContactData().getActivePhoneNumber() == null))
            getHostActivity().onUserDataMissing(true);
        else {
            binding.hintText.setText(userData.getContactData().getActivePhoneNumber().getCompleteNumber());
            binding.messageText.setText(userData.getLastLoginData() != null ? userData.getLastLoginData().getLastLoginDevice() : "");
        }
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        // This default length applies only when no cooldown is running, and in that case the timer
        // is built but never started.
        long duration = 30_000;

        // Reset first, so a finished cooldown leaves the resend control enabled.
        resendPending = false;
        if (AppSession.getInstance().getLoginId() != null) {
            long timeNow = Calendar.getInstance().getTimeInMillis();
            // The stored login id is read as a deadline in epoch milliseconds. Example: a deadline
            // 12,000 ms ahead gives a 12-second timer that ticks each second, with resendPending
            // set to true.
            if (timeNow < AppSession.getInstance().getLoginId()) {
                duration = AppSession.getInstance().getLoginId() - Calendar.getInstance().getTimeInMillis();
                resendPending = true;
            }
        }

        // Cancels the earlier timer so two timers never update valueText together. setUpViews runs
        // on every onStart and again after each resend.
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.valueText.setText(getString(R.string.resend_sms_in, String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the countdown text is hidden and cancelButton is
                // enabled again.
                resendPending = false;
                binding.valueText.setVisibility(View.GONE);
                binding.cancelButton.setEnabled(true);
            }
        };

        if (resendPending) {
            timer.start();
            binding.valueText.setVisibility(View.VISIBLE);
            binding.cancelButton.setEnabled(false);
        } else {
            binding.valueText.setVisibility(View.GONE);
            binding.cancelButton.setEnabled(true);
        }
    }

    /**
     * Stores a new deadline 30 seconds from now, then rebuilds the views, which starts a fresh
     * 30-second timer.
     */
    private void restartResendTimer() {
        long timeout = Calendar.getInstance().getTimeInMillis() + 30000;
        AppSession.getInstance().setLoginId(timeout);
        setUpViews();
    }

    public boolean validateInput() {
        // When the length check fails, the error is shown on the field and false is returned, so
        // onClick sends nothing.
        if(!InputValidator.isFieldValid(binding.inputField, new LengthValidator())) {
            InputValidator.showError(binding.inputField, null);
            return false;
        }

        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_new_device_continue) {
            if (validateInput()) {
                if (callback != null)
                    callback.onContinue(AppSession.getInstance().getDeviceId(), binding.inputField.getText().toString());
            }
        } else if (view.getId() == R.id.fragment_new_device_not_received) {
            // A resend happens only when a callback is set. The new deadline is stored before the
            // host is notified.
            if (callback != null) {
                restartResendTimer();
                binding.valueText.setVisibility(View.VISIBLE);
                resendPending = true;
                binding.cancelButton.setEnabled(false);
                callback.onResendRequested();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_device, container, false);
        setUpViews();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticking while paused. onStart rebuilds the timer from the stored deadline, so
        // time spent away still counts toward the cooldown.
        timer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpViews();
    }

    public interface Callback {
        void onContinue(String deviceId, String code);
        void onResendRequested();
    }
}
