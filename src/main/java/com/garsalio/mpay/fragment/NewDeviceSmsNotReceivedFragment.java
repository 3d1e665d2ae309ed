/*
 * Lets the user resend the new-device SMS or submit a different phone number, using the same
 * 30-second cooldown deadline in AppSession.setLoginId as the new-device screen. setUpViews fills
 * the number field and the prefix spinner from the session's active phone and attaches live
 * validation. It also starts a countdown if a deadline is still ahead, and while that countdown
 * runs the send button is styled off. Prefixes can arrive through setPrefixes before or after the
 * view exists. On send, a number equal to the active one counts as a resend, any other number is
 * submitted with the selected prefix, and both restart the cooldown.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.AbstractSmsNotReceivedBinding;

import app.session.SessionManager;
import app.session2.AppSession;

import validation.DigitsValidator;
import validation.InputValidator;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewDeviceSmsNotReceivedFragment extends BaseFragment implements View.OnClickListener, InputValidator.ValidationListener {
    /**
     * Session user data, read again in setUpViews and used later by onClick and
     * updatePrefixSpinner.
     */
    private UserData userData;

    private Callback callback;
    private boolean resendPending = false;

    private ArrayAdapter<String> prefixAdapter;

    private List<String> prefixes;

    private MobilePhone activePhone;

    private AbstractSmsNotReceivedBinding binding;

    private CountDownTimer timer;

    private void setUpViews() {
        userData = SessionManager.getInstance().getUserData();

        binding.button.setOnClickListener(this);
        // Assigned before the prefix check below, because updatePrefixSpinner does nothing while
        // activePhone is null.
        activePhone = userData.getContactData().getActivePhoneNumber();

        // Applies any prefixes that setPrefixes stored before the view existed.
        if (prefixes != null)
            updatePrefixSpinner();
        binding.editText.setText(userData.getContactData().getActivePhoneNumber().getNumber());
        binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_password_04, 0);
        // Live validation calls onValidationChanged, which restyles the button and toggles the
        // field's end drawable.
        InputValidator.addValidation(binding.editText, new DigitsValidator(5, 15), this);

        long duration = 30_000;

        // The stored login id is a deadline in epoch milliseconds. A future deadline shortens the
        // timer to the remaining time and marks a resend as pending.
        if (AppSession.getInstance().getLoginId() != null) {
            long timeNow = Calendar.getInstance().getTimeInMillis();
            if (timeNow < AppSession.getInstance().getLoginId()) {
                duration = AppSession.getInstance().getLoginId() - Calendar.getInstance().getTimeInMillis();
                resendPending = true;
            }
        }

        timer = buildTimer(duration);

        if (resendPending) {
            timer.start();
            binding.textView.setVisibility(View.VISIBLE);
            styleYellowButton(binding.button, false);
        } else {
            binding.textView.setVisibility(View.GONE);
            // With no cooldown running, the button's style follows the current validity of the
            // field.
            styleYellowButton(binding.button, validateInput());
        }
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of NewDeviceSmsNotReceivedFragment.
     */
    public static NewDeviceSmsNotReceivedFragment newInstance() {
        NewDeviceSmsNotReceivedFragment fragment = new NewDeviceSmsNotReceivedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each timer ticks once per second. When it finishes, it clears the pending flag and restyles
     * the button from the field's validity.
     */
    private CountDownTimer buildTimer(long duration) {
        return new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.textView.setText(getString(R.string.resend_sms_in, String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                resendPending = false;
                binding.textView.setVisibility(View.GONE);
                styleYellowButton(binding.button, validateInput());
            }
        };
    }

    /**
     * Cancels the running timer before replacing it, so only one timer updates textView. The
     * stored deadline lets setUpViews and onResume pick the countdown up again later.
     */
    private void restartResendTimer() {
        long timeout = Calendar.getInstance().getTimeInMillis() + 30000;
        AppSession.getInstance().setLoginId(timeout);
        timer.cancel();
        timer = buildTimer(30000);
        timer.start();
    }

    @Override
    public void onValidationChanged(View view, String errorMessage, boolean hasFocus) {
        // The button is styled active only when the number passes DigitsValidator(5, 15) and no
        // resend is pending.
        styleYellowButton(binding.button, InputValidator.isFieldValid(binding.editText, new DigitsValidator(5, 15)) && !resendPending);

        // The else pairs with hasFocus. The end drawable shows while the phone field has focus and
        // is removed when focus leaves; events from other views leave it unchanged.
        if (view.getId() == R.id.fragment_sms_not_received_phone_number_text)
            if (hasFocus)
                binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_password_04, 0);
            else
                binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public interface Callback {
        void onNumberSubmitted(String prefix, String number);
        void onResendRequested();
    }

    public boolean validateInput() {
        // The text is trimmed before the check, and the error is shown on the field when the check
        // fails.
        String phoneNumber = binding.editText.getText().toString().trim();

        if(!InputValidator.isTextValid(phoneNumber, new DigitsValidator(5, 15))) {
            InputValidator.showError(binding.editText, null);
            return false;
        }

        return true;
    }

    public void updatePrefixSpinner() {
        if (activePhone != null) {
            prefixAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, prefixes);
            prefixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinner.setAdapter(prefixAdapter);

            // Selects the stored prefix when it is in the list. An unknown prefix gives -1, and
            // the spinner keeps its current selection.
            int selectedIndex = prefixes.indexOf(userData.getContactData().getActivePhoneNumber().getPrefix());
            if (selectedIndex >= 0)
                binding.spinner.setSelection(selectedIndex);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Can be called at any time. The list is kept for setUpViews and applied at once if the view
     * is already bound.
     */
    public void setPrefixes(List<String> prefixes) {
        this.prefixes = prefixes;
        if (binding != null && binding.spinner != null)
            updatePrefixSpinner();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_sms_not_received_send_message) {
            // Nothing happens unless the number is valid and the session has an active phone.
            if (validateInput() && activePhone != null) {
                MobilePhone mobilePhone = userData.getContactData().getActivePhoneNumber();
                // A number equal to the active phone's is a plain resend to that phone. Any other
                // number goes to the host with the selected prefix. In both cases the cooldown
                // restarts and the button is styled off.
                if (mobilePhone != null && mobilePhone.getNumber().equals(binding.editText.getText().toString())) {
                    if (callback != null) {
                        callback.onResendRequested();
                        restartResendTimer();
                        binding.textView.setVisibility(View.VISIBLE);
                        resendPending = true;
                        styleYellowButton(binding.button, false);
                    }
                } else if (callback != null) {
                    callback.onNumberSubmitted(binding.spinner.getSelectedItem().toString(), binding.editText.getText().toString());
                    restartResendTimer();
                    binding.textView.setVisibility(View.VISIBLE);
                    resendPending = true;
                    styleYellowButton(binding.button, false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);  // Indicate that this fragment would like to influence the set of actions in the action bar.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_device_sms_not_received, container, false);
        setUpViews();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticking while paused. onResume restarts the timer from the stored deadline.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resendPending) {
            // Rebuilds the timer from the stored deadline, so time spent paused still counts. A
            // deadline 5,000 ms in the past gives -5000, which is clamped to 0. A zero-length
            // CountDownTimer calls onFinish at once, which re-enables the button.
            long remaining = AppSession.getInstance().getLoginId() - Calendar.getInstance().getTimeInMillis();
            timer.cancel();
            timer = buildTimer(Math.max(remaining, 0));
            timer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
