/*
 * Collects a one-time code typed by the user, submits it for validation, and hands the outcome
 * back to the activity that launched this one. onCreate reads the card, user, user id, session
 * token and transaction id from the launching intent, and these are passed unchanged to both the
 * validate task and the resend task. The next button is enabled only while the field holds exactly
 * maxLength characters; the text watcher, checkButtonState, onResume and the keyboard listener
 * each enforce this. Every validation outcome except an invalid or expired code finishes with
 * RESULT_OK and a "VALIDATE_OTP_RESULT" extra, while the back arrow and the back key finish with
 * RESULT_CANCELED.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.task.ResendOtpTask;
import it.reply.loyalty.card.sdk.manager.task.ValidateOtpPinTask;
import it.reply.loyalty.card.sdk.manager.task.model.CreatePinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.ResendOtpPinResponse;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import keyboard.KeyboardVisibility;
import keyboard.KeyboardVisibilityListener;

//-------------------------------------------------------------------------------------------------+

public class InsertOtpActivity extends BaseActivity {

    //-------------------------------------------------------------------------------------------------+

    private boolean hasError;
    /**
     * Required code length. onTextChanged, checkButtonState, onNext and the resend callback all
     * compare the field length against it, so "12345" keeps the next button disabled and "123456"
     * enables it.
     */
    private int maxLength = 6;
    /**
     * Only a phone number of exactly this length gets the space inserted in onCreate; any other
     * length is shown unchanged.
     */
    private int phoneLength = 10;

    private View backArrow;
    private View backgroundTheme;
    private Button nextButton;
    private Button resendOtpButton;
    private EditText insertOtp;
    private ProgressBar progressBar;

    private PinCard pinCard;
    private PinUser pinUser;
    /**
     * otp is filled in onNext just before validation. The other three come from the intent in
     * onCreate and are forwarded to both background tasks.
     */
    private String otp,userId, transactionId, sessionToken;
    private TextView navBarHeaderText;
    private TextView insertOtpLabel;
    private TextView smsSentToNumber;
    private TextView smsSent;
    private TextView textSms;
    private TextView otpErrorMessage;

    //-------------------------------------------------------------------------------------------------+

    Result<CreatePinResponse> validateOtpResponseResult = new Result<>();

    //-------------------------------------------------------------------------------------------------+

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insert_otp);


        // The launching intent must supply "pinUserData", because its phone number is read
        // unconditionally further down in this method.
        pinCard = (PinCard) getIntent().getSerializableExtra("pinCardData");
        pinUser = (PinUser) getIntent().getSerializableExtra("pinUserData");
        userId = getIntent().getStringExtra("userId");
        sessionToken = getIntent().getStringExtra("sessionToken");
        transactionId = getIntent().getStringExtra("transactionId");

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        backArrow = findViewById(R.id.nav_bar_icon);
        backArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBack();
            }
        });

        navBarHeaderText = findViewById(R.id.nav_bar_title_text);
        insertOtpLabel = findViewById(R.id.insert_otp_label);
        insertOtp = findViewById(R.id.insert_otp_edit_text);
        smsSentToNumber = findViewById(R.id.sms_sent_to_number);
        smsSent = findViewById(R.id.sms_sent);
        textSms = findViewById(R.id.text_sms);
        backgroundTheme = findViewById(R.id.background_theme);
        otpErrorMessage = findViewById(R.id.otp_error_message);

        resendOtpButton = findViewById(R.id.resend_otp_button);

        backgroundTheme.setBackgroundResource(R.drawable.base_enistation);


        resendOtpButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onResendOtp();
            }
        });

        // Example: "0123456789" has 10 digits, so the pattern splits it into "012", "345" and
        // "6789", and "$1 $2$3" gives "012 3456789", with a single space after the first three
        // digits.
        if(pinUser.getPhoneNumber().length() == phoneLength) {
            String formattedPhone = pinUser.getPhoneNumber().replaceFirst("(\\d{3})(\\d{3})(\\d+)", "$1 $2$3");
            smsSentToNumber.setText(formattedPhone);
        } else {
            smsSentToNumber.setText(pinUser.getPhoneNumber());
        }
        // The error label starts hidden and becomes visible only through showError.
        otpErrorMessage.setVisibility(View.GONE);

        // This must run before initTextWatcher and keyboardWatcher, because it assigns nextButton,
        // which their callbacks and checkButtonState dereference. It also clears the field before
        // any watcher is attached, so the clearing triggers no callback.
        initializeNextButtonState();
        initTextWatcher();
        keyboardWatcher();
        setStatusBarColor(R.color.eni_green_toolbar);
    }

    //-------------------------------------------------------------------------------------------------+

    @Override
    protected void onResume() {
        // onResendOtp disables the resend button until its callback runs, so returning to the
        // foreground re-enables it. The next button is also recomputed from the current field
        // length.
        resendOtpButton.setEnabled(true);
        checkButtonState();
        super.onResume();
    }

    //-------------------------------------------------------------------------------------------------+

    @Override
    public void onBackPressed()
    {
        // Records RESULT_CANCELED and finishes before the default back handling runs.
        onBack();
        super.onBackPressed();
    }

    //-------------------------------------------------------------------------------------------------+

    private void initTextWatcher()
    {
        insertOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once showError has set hasError, this first check no longer hides the message.
                // After that, the message is hidden only when the field is empty or some view has
                // focus.
                if(!hasError) {
                    otpErrorMessage.setVisibility(View.GONE);
                }
                if(TextUtils.isEmpty(s)) {
                    nextButton.setEnabled(false);
                    otpErrorMessage.setVisibility(View.GONE);
                }
                if(getCurrentFocus()!=null && hasError) {
                    otpErrorMessage.setVisibility(View.GONE);
                }
                // The click listener is attached only here, so the next button has no handler
                // until the field first reaches maxLength characters. Reaching the length again
                // attaches a new listener that calls onNext in the same way.
                if(s.length() == maxLength) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.yellow_button_shape);
                    nextButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sdk_font_black));
                    nextButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                            public void onClick(View v)
                            {
                                onNext();
                            }
                    });
                } else {
                    // Any other length only disables the button and leaves its background as it
                    // was; checkButtonState is what switches it back to grey.
                    nextButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    //-------------------------------------------------------------------------------------------------+

    private void initializeNextButtonState()
    {
        insertOtp.setText("");
        nextButton = findViewById(R.id.insert_otp_button);
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.grey_button_shape);
    }

    //-------------------------------------------------------------------------------------------------+

    private void keyboardWatcher()
    {
        // When the soft keyboard appears, both buttons are hidden. When it disappears, they are
        // shown again with a 50 ms fade-in, and the next button state is recomputed on each
        // change.
        KeyboardVisibility.register(this, new KeyboardVisibilityListener()
        {
            @Override
            public void onVisibilityChanged(boolean visible)
            {
                if (visible)
                {
                    // A zero-duration fade-out makes onAnimationEnd hide the buttons almost at
                    // once, and fill-after keeps them at alpha 0. The same Animation instance is
                    // started on both buttons.
                    Animation fadeOut = new AlphaAnimation(1, 0);
                    fadeOut.setDuration(0);
                    fadeOut.setFillAfter(true);
                    fadeOut.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            checkButtonState();
                            nextButton.setVisibility(View.GONE);
                            resendOtpButton.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }
                    });
                    nextButton.startAnimation(fadeOut);
                    resendOtpButton.startAnimation(fadeOut);
                }
                else
                {
                    // The selector background lasts only until onAnimationStart calls
                    // checkButtonState, which replaces it with the grey or yellow shape.
                    nextButton.setBackgroundResource(R.drawable.button_background_state_selector);
                    Animation fadeIn = new AlphaAnimation(0, 1);
                    fadeIn.setDuration(50);
                    fadeIn.setFillAfter(true);
                    fadeIn.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                            checkButtonState();
                            nextButton.setVisibility(View.VISIBLE);
                            resendOtpButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }
                    });
                    nextButton.startAnimation(fadeIn);
                    resendOtpButton.startAnimation(fadeIn);
                }
            }
        });
    }

    //-------------------------------------------------------------------------------------------------+

    private void checkButtonState()
    {
        // Grey and disabled for any length other than maxLength, including an empty field; yellow
        // with black text and enabled at exactly maxLength.
        if (insertOtp.length() != maxLength)
        {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.grey_button_shape);
        }
        else
            {
            nextButton.setEnabled(true);

            nextButton.setBackgroundResource(R.drawable.yellow_button_shape);
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.sdk_font_black));
        }
    }

    //-------------------------------------------------------------------------------------------------+

    private void onBack()
    {
        // No result intent is attached, so the caller receives only the cancel code.
        setResult(RESULT_CANCELED);
        finish();
    }

    //-------------------------------------------------------------------------------------------------+

    private void onNext()
    {
        // Clears any earlier error so that only the outcome of this attempt is shown.
        if(otpErrorMessage.getVisibility() == View.VISIBLE) {
            otpErrorMessage.setVisibility(View.GONE);
        }

        // The checks run in order: empty, then length, then digits only. For example, "12a456"
        // passes the length check but fails the digit check and shows the invalid-format message.
        if(TextUtils.isEmpty(insertOtp.getText())) {
            showError(getString(R.string.sdk_empty_otp_message));
            return;
        }
        if(insertOtp.getText().length() == maxLength) {
            otp = insertOtp.getText().toString();
            if(TextUtils.isDigitsOnly(otp)) {
                // The progress bar is shown and next is disabled while the task runs. After an
                // invalid or expired code, the callback only shows the error, so next becomes
                // enabled again only through a later edit, checkButtonState or onResume.
                progressBar.setVisibility(View.VISIBLE);
                nextButton.setEnabled(false);
                new ValidateOtpPinTask(new OnCompleteListener() {
                    @Override
                    public void onComplete(Result result) {
                        progressBar.setVisibility(View.GONE);
                        // A null result or a null status code falls through to the GENERIC_ERROR
                        // branch at the end.
                        if (result != null && result.getStatusCode() != null) {
                            // Only the status code and its detail are copied into
                            // validateOtpResponseResult for the caller; no response payload is
                            // copied.
                            if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                                validateOtpResponseResult.setStatusCode(result.getStatusCode());
                                validateOtpResponseResult.setStatusCodeDetail(result.getStatusCodeDetail());
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("VALIDATE_OTP_RESULT", validateOtpResponseResult);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else if (result.getStatusCode().equals(StatusCode.Server.INVALID_OTP.getStatusCode())) {
                                showError(getString(R.string.sdk_wrong_otp_inserted));
                            }
                            else if (result.getStatusCode().equals(StatusCode.Server.EXPIRED_OTP.getStatusCode())) {
                                showError(getString(R.string.sdk_expired_otp_inserted));
                            }
                            else if(result.getStatusCode().equals(StatusCode.Server.MAX_INVALID_OTP.getStatusCode())) {
                                // Stores the MAX_INVALID_OTP constant itself, which equals the
                                // received code, and returns it to the caller instead of staying
                                // on screen.
                                validateOtpResponseResult.setStatusCode(StatusCode.Server.MAX_INVALID_OTP.getStatusCode());
                                validateOtpResponseResult.setStatusCodeDetail(result.getStatusCodeDetail());
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("VALIDATE_OTP_RESULT", validateOtpResponseResult);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                            else {
                                // Any other status code is also passed back to the caller with
                                // RESULT_OK, so the caller must interpret it.
                                validateOtpResponseResult.setStatusCode(result.getStatusCode());
                                validateOtpResponseResult.setStatusCodeDetail(result.getStatusCodeDetail());
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("VALIDATE_OTP_RESULT", validateOtpResponseResult);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        } else {
                            // With no usable result, the caller receives GENERIC_ERROR and a null
                            // detail.
                            validateOtpResponseResult.setStatusCode(StatusCode.Server.GENERIC_ERROR.getStatusCode());
                            validateOtpResponseResult.setStatusCodeDetail(null);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("VALIDATE_OTP_RESULT", validateOtpResponseResult);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                },sessionToken, userId, pinUser, pinCard, otp, transactionId).start();
            } else {
                showError(getString(R.string.sdk_invalid_format_otp_inserted));
            }
        } else {
            showError(getString(R.string.sdk_otp_length_message));

        }
    }

    /**
     * Asks for a new code with the same session, user, card and transaction data as validation.
     * The entered code is left in the field.
     */
    private void onResendOtp() {
        progressBar.setVisibility(View.VISIBLE);
        // The resend button stays disabled until the callback re-enables it. A null result or null
        // status code leaves it disabled until the next onResume.
        resendOtpButton.setEnabled(false);
        new ResendOtpTask(new OnCompleteListener() {
            @Override
            public void onComplete(Result result) {
                progressBar.setVisibility(View.GONE);
                if(result != null && result.getStatusCode() != null) {
                    if(result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                        // Falls back to 0 when the response or its remaining-retry value is null.
                        // For example, a response carrying 2 yields 2, and a missing payload
                        // yields 0.
                        int remainingRetry = result.getResult() != null && ((ResendOtpPinResponse)result.getResult()).getRemainingRetry() != null ? ((ResendOtpPinResponse) result.getResult()).getRemainingRetry().intValue() : 0;
                        resendOtpButton.setEnabled(true);
                        // Next is disabled while a validation runs, and this re-enables it only if
                        // the field already holds maxLength characters.
                        if(insertOtp.length()== maxLength) {
                            nextButton.setEnabled(true);
                            nextButton.setBackgroundResource(R.drawable.yellow_button_shape);
                            nextButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sdk_font_black));
                        }
                    } else if(result.getStatusCode().equals(StatusCode.Server.MAX_RESEND_OTP.getStatusCode())) {
                        // Running out of resends ends the flow, and the caller receives
                        // MAX_RESEND_OTP with RESULT_OK.
                        validateOtpResponseResult.setStatusCode(StatusCode.Server.MAX_RESEND_OTP.getStatusCode());
                        validateOtpResponseResult.setStatusCodeDetail(result.getStatusCodeDetail());
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("VALIDATE_OTP_RESULT", validateOtpResponseResult);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        // Other failure codes only re-enable the resend button so the user can try
                        // again.
                        resendOtpButton.setEnabled(true);
                    }

                }
            }
        }, sessionToken, userId, pinUser, pinCard, transactionId).start();
    }

    //-------------------------------------------------------------------------------------------------+

    private void showError(String message) {
        // Setting hasError changes how onTextChanged hides this message on later edits.
        otpErrorMessage.setVisibility(View.VISIBLE);
        hasError = true;
        otpErrorMessage.setText(message);
    }

}

//-------------------------------------------------------------------------------------------------+
