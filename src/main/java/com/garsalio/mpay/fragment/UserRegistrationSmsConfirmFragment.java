/*
 * Drives the SMS verification-code screen: it reads the stored user data from SessionManager,
 * picks the phone number to show, enables Continue only while the code field passes validation,
 * and hands confirm and resend requests to a host-supplied Callback. A resend countdown is shared
 * state between startResendDeadline, startCountDown, showCountDownView and the timer's onFinish,
 * through resendDeadline and waitingForCode. startCountDown either runs a timer or shows the
 * resend view, and it is called again on every onResume. onPause cancels the timer, but the
 * deadline is kept, so a resumed screen continues with the time that is left rather than a fresh
 * minute.
 */
package com.garsalio.mpay.fragment;

import android.text.Html;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.TextSpanUtils;

import app.session.SessionManager;

import app.session2.AppSession;


import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.UserRegistrationSmsConfirmBinding;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserRegistrationSmsConfirmFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the arguments in onCreate; when false, the step indicator is hidden and the
     * analytics events on Continue and resend are skipped.
     */
    private boolean isRegistration;
    /**
     * Chosen in setupViews; its id is what a resend request sends, so when it stays null the
     * resend tap does nothing.
     */
    private MobilePhone phoneNumber;
    private UserData userData;
    private UserRegistrationSmsConfirmBinding binding;
    /**
     * Absolute epoch time in milliseconds when the current resend wait ends; null until
     * startResendDeadline first sets it.
     */
    private Long resendDeadline;
    private CountDownTimer countDownTimer;
    /**
     * Decides whether startCountDown shows the countdown or the resend view. startCountDown resets
     * it only when a set deadline has already passed.
     */
    private boolean waitingForCode;
    private Callback callback;
    /**
     * Set by showWrongCodeError so that the next edit of the field wipes the rejected code.
     */
    private boolean wrongCodeShown;

    private void setupViews() {
        binding.continueButton.setOnClickListener(this);
        binding.messageText.setOnClickListener(this);
        userData = SessionManager.getInstance().getUserData();
        if (!this.isRegistration) {
            binding.progressStepView.setVisibility(View.GONE);
        }
        // The pending number is preferred over the active one for display; with neither available,
        // only the host's progress indicator is shown and the description text is left unchanged.
        if (userData != null && userData.getContactData() != null && userData.getContactData().getPendingPhoneNumber() != null) {
            phoneNumber = userData.getContactData().getPendingPhoneNumber();
        } else if (userData != null && userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null) {
            phoneNumber = userData.getContactData().getActivePhoneNumber();
        } else {
            getHostActivity().showProgress();
        }
        if (phoneNumber != null) {
            String completeText = getFormattedString(R.string.verification_code_to_number_text, phoneNumber.getCompleteNumber());
            // Compact HTML mode renders any markup contained in the formatted string resource.
            binding.descriptionText.setText(Html.fromHtml(completeText, Html.FROM_HTML_MODE_COMPACT));
        }
        String subtitleText = getLocalizedString(R.string.wrong_verification_code_info_text);
        String hashtagText = getLocalizedString(R.string.contact_customer_care);
        SpannableStringBuilder ssb = new SpannableStringBuilder(subtitleText);
        // Underline, font and click spans all target the customer-care phrase found inside the
        // subtitle, not the whole sentence.
        TextSpanUtils.underlineText(ssb, subtitleText, hashtagText);
        if (getHostActivity() != null) {
            TextSpanUtils.applyOpenSansSemiboldFont(getHostActivity(), ssb, subtitleText, hashtagText);
        }
        TextSpanUtils.setClickSpan(ssb, subtitleText, hashtagText, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle castEventBundle = new Bundle();
                castEventBundle.putString("cta_key", "VROTP_001_B_CLIENT_SERVICE");
                getHostActivity().trackEvent("tap_cta", castEventBundle);
                if (getHostActivity() != null) {
                    getHostActivity().showCallCenterDialog();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (getHostActivity() != null) {
                    ds.setColor(getHostActivity().getResources().getColor(R.color.font_emerald, null));
                }
            }
        });
        binding.subtitleText.setText(ssb);
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.codeInputView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The button state is recomputed on every keystroke, so deleting characters can
                // disable it again.
                binding.continueButton.setEnabled(isInputValid());
                if (wrongCodeShown) {
                    // Cleared before the field is emptied, whose change comes back here.
                    wrongCodeShown = false;
                    binding.codeInputView.setInputText("");
                }
                // Any edit hides the header, including the edit made by clearing a wrong code.
                binding.headerLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sets the button state for the initial, untouched field, since the watcher only fires on
        // changes.
        binding.continueButton.setEnabled(isInputValid());
        startCountDown();
    }

    /**
     * The flag travels in the arguments Bundle rather than a field so that onCreate can read it
     * back after the fragment is recreated.
     */
    public static UserRegistrationSmsConfirmFragment newInstance(boolean isRegistration) {

        UserRegistrationSmsConfirmFragment fragment = new UserRegistrationSmsConfirmFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean("com.garsalio.mpay.is_registration", isRegistration);
        fragment.setArguments(arguments);

        return fragment;
    }

    public boolean isInputValid() {
        // Validation only checks length, with bounds of 1 and 255, so the code's content is not
        // inspected here.
        return InputValidator.isValid(binding.codeInputView.getEditText(), new LengthValidator(1, 255));
    }

    public void disableConfirmButton() {
        binding.continueButton.setEnabled(false);
    }

    /**
     * Hides the countdown block and shows the hint and the tappable resend message.
     */
    public void showResendView() {
        binding.rootLayout.setVisibility(View.GONE);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.messageText.setVisibility(View.VISIBLE);
    }

    public void startCountDown() {
        // A full minute is used whenever no future deadline exists.
        long countdownTime = 60 * 1000L;
        // Cancelling first stops repeated calls from onResume or startResendDeadline from leaving
        // two timers writing to the title.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Three cases: a future deadline runs for its remaining time (20 s left gives 20000 ms)
        // and marks waiting; a past deadline clears waiting; a null deadline leaves waitingForCode
        // as it was.
        if (resendDeadline != null && Calendar.getInstance().getTimeInMillis() < resendDeadline) {
            // Check if deadline is still running
            countdownTime = resendDeadline - Calendar.getInstance().getTimeInMillis();
            waitingForCode = true;
        } else if (resendDeadline != null) {
            waitingForCode = false;
        }

        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 75000 ms left gives 1 minute and 75 % 60 = 15 seconds, shown as
                // "01:15".
                String durationStr = String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                String titleLabelStr = getFormattedString(R.string.request_new_sms_label, durationStr);

                // The duration is located inside the localized label so only that part is greyed;
                // if the label does not contain it, indexOf returns -1 and the colour span is
                // skipped.
                int spanStartIndex = titleLabelStr.indexOf(durationStr);
                int spanEndIndex = spanStartIndex + durationStr.length();
                SpannableStringBuilder spannable = new SpannableStringBuilder(titleLabelStr);
                if (spanStartIndex >= 0)
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextSpanUtils.applyOpenSansBoldFont(getAppContext(), spannable, titleLabelStr, durationStr);
                binding.titleText.setText(spannable);
            }

            @Override
            public void onFinish() {
                // Clearing the flag makes any later startCountDown, such as on resume, show the
                // resend view; the login id held in AppSession is cleared at the same time.
                waitingForCode = false;
                AppSession.getInstance().setLoginId(null);
                showResendView();
            }
        };
        // The timer is only started while waiting; otherwise it is built but never run.
        if (waitingForCode) {
            countDownTimer.start();
            showCountDownView();
            // Hidden after showCountDownView has just made it visible, so the header stays out of
            // the countdown layout.
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            showResendView();
        }
    }

    public void setCallback(Callback listener) {
        this.callback = listener;
    }

    /**
     * Marks the error so the next edit clears the field, and disables Continue until the input
     * changes.
     */
    public void showWrongCodeError() {
        wrongCodeShown = true;
        binding.codeInputView.showErrorText(getLocalizedString(R.string.code_inserted_not_correct), true);
        disableConfirmButton();
    }

    /**
     * Also sets waitingForCode, so a later startCountDown with no deadline keeps showing the
     * countdown.
     */
    public void showCountDownView() {
        waitingForCode = true;
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.hintText.setVisibility(View.GONE);
        binding.messageText.setVisibility(View.GONE);
    }

    /**
     * Sets a new deadline and rebuilds the timer so it runs for the full new wait.
     */
    public void startResendDeadline() {
        // The new deadline lies 60 s ahead, so startCountDown takes its first branch and runs the
        // full minute.
        resendDeadline = Calendar.getInstance().getTimeInMillis() + 60 * 1000L;
        startCountDown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_user_registration_sms_confirm_continue) {
            if (isInputValid()) {
                if (getHostActivity() != null && isRegistration) {
                    Bundle castEventBundle = new Bundle();
                    castEventBundle.putString("cta_key", "VROTP_001_C_CONTINUE");
                    getHostActivity().trackEvent("tap_cta", castEventBundle);
                }

                // Unlike setupViews, confirmation prefers the active number over the pending one;
                // if neither exists nothing is sent, and the typed code is passed unchanged.
                if (userData.getContactData().getActivePhoneNumber() != null) {
                    if (callback != null) {
                        callback.onCodeConfirmed(userData.getContactData().getActivePhoneNumber().getPrefix(), userData.getContactData().getActivePhoneNumber().getNumber(), binding.codeInputView.getInputText());
                    }
                } else if (userData.getContactData().getPendingPhoneNumber() != null) {
                    if (callback != null) {
                        callback.onCodeConfirmed(userData.getContactData().getPendingPhoneNumber().getPrefix(), userData.getContactData().getPendingPhoneNumber().getNumber(), binding.codeInputView.getInputText());
                    }
                }
            }
        } else if (v.getId() == R.id.fragment_user_registration_sms_confirm_resend_code_cta) {
            // The resend event and request are both skipped when the fragment has no host
            // activity.
            if (getHostActivity() != null) {
                if (isRegistration) {
                    Bundle castEventBundle = new Bundle();
                    castEventBundle.putString("cta_key", "VROTP_001_A_SEND_AGAIN");
                    getHostActivity().trackEvent("tap_cta", castEventBundle);
                }
                if (callback != null && phoneNumber != null) {
                    callback.onResendRequested(phoneNumber.getId());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("com.garsalio.mpay.is_registration")) {
                isRegistration = getArguments().getBoolean("com.garsalio.mpay.is_registration");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserRegistrationSmsConfirmBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Only the timer is stopped; resendDeadline survives, so onResume can work out the time
        // remaining.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView's own call to startCountDown on first display; the cancel at the
        // start of startCountDown keeps this from creating a second timer.
        startCountDown();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Implemented by the host: onCodeConfirmed receives the number's prefix, number and typed
     * code, while onResendRequested receives the id of the displayed phone number.
     */
    public interface Callback {
        void onCodeConfirmed(String prefix, String number, String code);

        void onResendRequested(int phoneId);

    }
}
