/*
 * Lets a user ask for the verification SMS again, either to the pending phone on record or to a
 * number typed in with a prefix chosen from a spinner. setupView reads the session user data,
 * prefills the pending number, attaches a 5 to 15 digit validator and decides whether a 30-second
 * resend wait is still running. The end time of that wait is kept in AppSession through setLoginId
 * and getLoginId, so the countdown survives the fragment being recreated, paused or resumed.
 * resendPending holds the confirm button disabled while the wait runs, and the timer's onFinish
 * clears it.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import validation.DigitsValidator;
import validation.InputValidator;

import app.databinding.EditSpinnerBinding;
import app.session.SessionManager;
import app.session2.AppSession;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SmsNotReceivedFragment extends BaseFragment implements View.OnClickListener, InputValidator.ValidationListener {

    private EditSpinnerBinding binding;

    private Callback callback;

    /**
     * Prefix strings for the spinner; the list can arrive before the view exists, and setupView
     * then applies it.
     */
    private List<String> phoneNumbers;

    private UserData userData;

    private MobilePhone selectedPhone;

    private CountDownTimer resendTimer;

    private boolean isRegistration;
    /**
     * True while a resend wait runs; it gates the confirm button and decides whether onResume
     * restarts the timer.
     */
    private boolean resendPending = false;

    private void setupView() {
        userData = SessionManager.getInstance().getUserData();

        binding.confirmButton.setOnClickListener(this);

        // A send to this pending phone uses its id rather than the typed digits.
        selectedPhone = userData.getContactData().getPendingPhoneNumber();
        binding.inputField.setText(selectedPhone.getNumber());

        if (phoneNumbers != null) populatePrefixSpinner();

        binding.inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_password_04, 0);

        InputValidator.addValidator(binding.inputField, new DigitsValidator(5, 15), this);

        // Resume a countdown that is still running from an earlier send
        long delay = 30000;
        // getLoginId holds the clock time at which the last wait ends; if that is still ahead,
        // delay becomes the remaining time, so an end 12000 ms from now gives a 12-second
        // countdown. A null or past end time keeps the full 30000 ms timer, which is built but not
        // started.
        if (AppSession.getInstance().getLoginId() != null && Calendar.getInstance().getTimeInMillis() < AppSession.getInstance().getLoginId()) {
            delay = AppSession.getInstance().getLoginId() - Calendar.getInstance().getTimeInMillis();
            resendPending = true;
        }

        resendTimer = newResendTimer(delay);

        if (resendPending) {
            resendTimer.start();
            binding.labelText.setVisibility(View.VISIBLE);
            styleYellowButton(binding.confirmButton, false);
        } else {
            binding.labelText.setVisibility(View.GONE);
            styleYellowButton(binding.confirmButton, isPhoneValid());
        }
    }

    public static SmsNotReceivedFragment newInstance(boolean registration) {
        SmsNotReceivedFragment fragment = new SmsNotReceivedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.garsalio.mpay.is_registration", registration);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds, but does not start, a timer that ticks each second and writes the remaining time
     * into the label, so 25000 ms left shows 00:25. When it ends it clears resendPending and
     * restyles the button from isPhoneValid.
     */
    private CountDownTimer newResendTimer(long delay) {
        return new CountDownTimer(delay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.labelText.setText(getString(R.string.resend_sms_in, String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                resendPending = false;
                binding.labelText.setVisibility(View.GONE);
                styleYellowButton(binding.confirmButton, isPhoneValid());
            }
        };
    }

    private void startResendTimer() {
        // Stores the end time before restarting so setupView and onResume can rebuild the
        // countdown from it.
        long target = Calendar.getInstance().getTimeInMillis() + 30000;
        AppSession.getInstance().setLoginId(target);
        // The old timer is cancelled so two timers never tick the same label.
        resendTimer.cancel();
        resendTimer = newResendTimer(30000);
        resendTimer.start();
    }

    @Override
    public void onValidationChanged(View v, String input, boolean focused) {
        // The button looks enabled only when the digits are valid and no resend wait is running.
        styleYellowButton(binding.confirmButton, InputValidator.isFieldValid(binding.inputField, new DigitsValidator(5, 15)) && !resendPending);

        // The trailing drawable shows only while the phone field has focus.
        if(v.getId() == R.id.fragment_sms_not_received_phone_number_text) {
            if (focused) binding.inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_password_04, 0);
            else binding.inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public boolean isPhoneValid() {
        // Checks the trimmed text against 5 to 15 digits; on failure it calls setError with a null
        // message.
        if (!InputValidator.isTextValid(binding.inputField.getText().toString().trim(), new DigitsValidator(5, 15))) {
            InputValidator.setError(binding.inputField, null);
            return false;
        }
        return true;
    }

    public void populatePrefixSpinner() {
        // selectedPhone is set only in setupView, so a list given earlier through setPhoneNumbers
        // is stored and applied once the view is built.
        if (selectedPhone != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, phoneNumbers);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.selectorSpinner.setAdapter(adapter);

            int index;

            // Preselects the active phone's prefix, or the pending phone's when there is no active
            // one; indexOf gives -1 for a prefix not in the list, and the selection is then left
            // unchanged.
            if (userData.getContactData().getActivePhoneNumber() != null)
                index = phoneNumbers.indexOf(userData.getContactData().getActivePhoneNumber().getPrefix());
            else
                index = phoneNumbers.indexOf(userData.getContactData().getPendingPhoneNumber().getPrefix());

            if (index >= 0) binding.selectorSpinner.setSelection(index);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;

        populatePrefixSpinner();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_sms_not_received_send_message:
                // A resend needs a valid number and a pending phone on record.
                if (isPhoneValid() && selectedPhone != null) {
                    MobilePhone phone = userData.getContactData().getPendingPhoneNumber();

                    // An unchanged number goes to the stored contact by id; any other number goes
                    // as typed with the chosen prefix.
                    if (phone != null && phone.getNumber().equals(binding.inputField.getText().toString())) {
                        if (callback != null) {
                            callback.onResendToContact(selectedPhone.getId());
                            // The wait starts only after the callback runs; with no callback
                            // nothing is sent and no timer starts.
                            startResendTimer();
                            binding.labelText.setVisibility(View.VISIBLE);
                            resendPending = true;
                            styleYellowButton(binding.confirmButton, false);
                        }
                    } else {
                        // Without a selected prefix nothing is sent.
                        if (callback != null && binding.selectorSpinner.getSelectedItem() != null) {
                            callback.onResendToNumber(binding.selectorSpinner.getSelectedItem().toString(), binding.inputField.getText().toString());
                            startResendTimer();
                            binding.labelText.setVisibility(View.VISIBLE);
                            resendPending = true;
                            styleYellowButton(binding.confirmButton, false);
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isRegistration stays false when the key is absent.
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.is_registration"))
            isRegistration = getArguments().getBoolean("com.garsalio.mpay.is_registration");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sms_not_received, container, false);

        setupView();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // A cancelled timer restarts in onResume or when setupView runs again, from the end time
        // stored in AppSession.
        resendTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the timer from the stored end time; Math.max turns a past end into a zero
        // delay, so the timer finishes at once and clears resendPending.
        if (resendPending) {
            resendTimer.cancel();
            resendTimer = newResendTimer(Math.max(0, AppSession.getInstance().getLoginId() - Calendar.getInstance().getTimeInMillis()));
            resendTimer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface Callback {
        void onResendToNumber(String prefix, String number);

        void onResendToContact(int contactId);
    }
}
