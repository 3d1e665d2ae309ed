/*
 * Runs the last step of enrolling a multicard and reports the outcome to the caller through the
 * activity result. onCreate checks, in order, that the device is not rooted, that the mobile
 * device is initialized and that the inputs are present, and then asks the server to complete the
 * enrollment. The answer shows one of two panels. One is a QR code with a countdown that asks
 * again when it expires. The other is six OTP boxes whose code is sent to a verify task. On
 * success, the verify task stores the card's new status and finishes. Shared fields carry data
 * from each answer to the panels, so the panel setup methods must run before the OTP helpers that
 * read otpFields.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.task.DoMcCardCompleteEnrollmentTask;
import it.reply.loyalty.card.sdk.manager.task.DoMcCardEnrollmentOtpVerifyTask;
import it.reply.loyalty.card.sdk.manager.task.model.McCardCompleteEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.task.model.McCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.AsteriskTransformationMethod;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.FontConstants;
import it.reply.loyalty.card.sdk.manager.utility.SpannableStringUtil;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every outcome that carries a status is returned as RESULT_OK with a Result under the extra
 * "MC_CARD_COMPLETE_ENROLLMENT_RESULT", so callers must read the status code rather than the
 * result code; only back navigation and a missing status give RESULT_CANCELED.
 */
public class McCardCompleteEnrollmentActivity extends BaseActivity {

    /**
     * Used as the log tag when QR encoding fails in showQrCode.
     */
    private static final String TAG = "McCardCompleteEnrollmentActivity";
    /**
     * Holds the countdown started by startCountdown; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private String userId;
    private String sessionToken;
    /**
     * Passed to both tasks; unlike userId and sessionToken, it is not checked for emptiness before
     * the first request.
     */
    private String mcCardDpan;
    /**
     * Must be non-null, or onCreate stops with INVALID_PARAMETER before any request is sent.
     */
    private Multicard multicardData;
    private ProgressBar circle;
    /**
     * Container of the spinner, shown while a task runs, while the continue button is hidden in
     * its place.
     */
    private LinearLayout progressBar;
    /**
     * Stays null until setOtpView builds it, so showOtpError, resetOtpError, otpFilled and
     * checkOtp only work after the OTP panel has been set up.
     */
    private EditText[] otpFields;
    private Button continueButton;
    /**
     * Shown as text under the QR image and also encoded into it.
     */
    private String qrCodeValue;
    private String otpSendInfo;
    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes. This is the countdown length until a
     * response supplies a usable validity time, and it keeps the last value set across repeated
     * requests.
     */
    private long qrCodeExpireMilliseconds = 10 * 60 * 1000;
    private String flowType;
    /**
     * Opened in a Custom Tab from the discover-shops control.
     */
    private String link;
    /**
     * Forwarded unchanged to both the complete-enrollment task and the OTP verify task.
     */
    private String operationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mc_complete_enrollment);

        // Leaving through the navigation icon returns RESULT_CANCELED with no result extra.
        findViewById(R.id.nav_bar_icon).setOnClickListener(v -> onBack());

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        sessionToken = intent.getStringExtra("sessionToken");
        mcCardDpan = getIntent().getStringExtra("mcCardDpan");

        progressBar = findViewById(R.id.progressBar);
        circle = findViewById(R.id.progress_circular);
        continueButton = findViewById(R.id.continue_button);
        multicardData = (Multicard) intent.getSerializableExtra("multicardData");
        operationId = intent.getStringExtra("operationId");

        // Read only for the initialization check below; an empty id or private key means the SDK
        // has not been set up on this device.
        MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();

        // Tints the indeterminate spinner with the toolbar color so it matches the screen.
        circle.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.complete_enrollment_toolbar), PorterDuff.Mode.SRC_IN);

        // The checks stop at the first failure, each finishing with its own status code. With a
        // rooted device, for example, ROOTED is returned, and neither initialization nor the
        // parameters are looked at.
        if (AntiRootManager.getInstance().isRooted()) {
            // Return RootedError
            Result result = new Result();
            result.setStatusCode(StatusCode.Mobile.ROOTED.getStatusCode());
            onEndTaskDeviceRooted(result);
        } else {
            if (TextUtils.isEmpty(mobileDevice.getId()) || TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
                // Return Mobile Not Initialized
                onEndTaskNotInitialized();
            } else {
                if (TextUtils.isEmpty(sessionToken) || TextUtils.isEmpty(userId) || multicardData == null) {
                    // Parametro o dati di input per la richiesta non validi
                    onEndTaskInvalidParameter();
                } else {
                    doMcCardCompleteEnrollmentTask();
                }
            }
        }

        // Still runs when a check above has called finish(), because finish() does not return from
        // onCreate.
        setStatusBarColor(R.color.complete_enrollment_toolbar);
    }

    /**
     * Receives a Result already carrying ROOTED. The two helpers below build their own Result with
     * NOT_INITIALIZED or INVALID_PARAMETER and return it the same way.
     */
    private void onEndTaskDeviceRooted(Result errorResult) {
        Intent intent = new Intent();
        intent.putExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT", errorResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onEndTaskNotInitialized() {
        Result errorResult = new Result();
        errorResult.setStatusCode(StatusCode.Mobile.NOT_INITIALIZED.getStatusCode());
        Intent intent = new Intent();
        intent.putExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT", errorResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void onEndTaskInvalidParameter() {
        Result errorResult = new Result();
        errorResult.setStatusCode(StatusCode.Mobile.INVALID_PARAMETER.getStatusCode());
        Intent intent = new Intent();
        intent.putExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT", errorResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Reached when the server answer has no Result or no status code; the caller gets the same
     * RESULT_CANCELED as for back navigation.
     */
    private void onEndTaskError() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onBack() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Called from onCreate, from the "send again" control of the OTP panel and when the QR
     * countdown ends. Each call sends a fresh request and shows the progress container until the
     * answer arrives.
     */
    private void doMcCardCompleteEnrollmentTask() {
        progressBar.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.INVISIBLE);

        DoMcCardCompleteEnrollmentTask task = new DoMcCardCompleteEnrollmentTask(new OnCompleteListener() {
            @Override
            public void onComplete(Result result) {
                // An answer that arrives after the activity is destroyed is dropped, so it starts no
                // countdown that nothing would cancel.
                if (isDestroyed()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                continueButton.setVisibility(View.VISIBLE);

                if (result == null || result.getStatusCode() == null) {
                    onEndTaskError();
                } else {
                    // On OK a QR value takes priority over an OTP channel. If the answer has
                    // neither, no panel is switched and the screen stays as it was, with the
                    // continue button visible.
                    if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                        if (!TextUtils.isEmpty(((McCardCompleteEnrollmentResponse) result.getResult()).getQrCodeValue())) {
                            // The validity time must match this pattern, for example "2030-01-01
                            // 12:00:00"; any other shape throws and is ignored in the catch below.
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Date validityTimeDate;
                            try {
                                validityTimeDate = format.parse(((McCardCompleteEnrollmentResponse) result.getResult()).getQrCodeValidityTime());
                                if (validityTimeDate != null && validityTimeDate.getTime() > System.currentTimeMillis()) {
                                    // Sets how long the QR code stays valid, counting from now.
                                    // The validity string is parsed in the device's default time
                                    // zone. If it lies 90 seconds ahead, this becomes 90000 and
                                    // the countdown starts near "01:30". If parsing throws, yields
                                    // null or a time already past on this device, the earlier
                                    // value stays: 600000 at first, or whatever the previous
                                    // response set.
                                    qrCodeExpireMilliseconds = validityTimeDate.getTime() - System.currentTimeMillis();
                                }
                            } catch (Exception ignored) {
                            }

                            // Stored after the timer length is updated, so that setQrCodeView and
                            // startCountdown use both the new value and the new duration.
                            qrCodeValue = ((McCardCompleteEnrollmentResponse) result.getResult()).getQrCodeValue();
                            link = ((McCardCompleteEnrollmentResponse) result.getResult()).getLinkValue();
                            setQrCodeView();
                        } else if (!TextUtils.isEmpty(((McCardCompleteEnrollmentResponse) result.getResult()).getOtpSendChannel())) {
                            otpSendInfo = ((McCardCompleteEnrollmentResponse) result.getResult()).getOtpSendInfo();
                            // Only the exact string "EMAIL" selects the mail texts; any other
                            // non-empty channel, for example "SMS" or "PUSH", is shown with the
                            // SMS texts.
                            setOtpView(!((McCardCompleteEnrollmentResponse) result.getResult()).getOtpSendChannel().equals("EMAIL"));
                        }
                    } else {
                        // Non-OK statuses from the server are passed to the caller unchanged,
                        // together with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT", result);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }, userId, sessionToken, mcCardDpan, operationId);

        task.start();
    }

    /**
     * Does nothing when the URL is empty or rejected by URLUtil.isValidUrl; otherwise it opens a
     * Custom Tab whose light-scheme toolbar uses the enrollment color.
     */
    private void openUrlCustomTab(String customTabUrl) {
        if (!TextUtils.isEmpty(customTabUrl) && URLUtil.isValidUrl(customTabUrl)) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
            int colorInt = ContextCompat.getColor(this, R.color.complete_enrollment_toolbar);
            builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT,
                    colorSchemeBuilder.setToolbarColor(colorInt).build());

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, Uri.parse(customTabUrl));
        }
    }

    /**
     * Relabels the resend control, shows the error message and turns every box red (RGB 157, 21,
     * 28) until resetOtpError undoes it.
     */
    private void showOtpError() {
        TextView sendAgain = findViewById(R.id.sendAgain);
        sendAgain.setText(R.string.otp_send_again_label);

        findViewById(R.id.errorMessageLayout).setVisibility(View.VISIBLE);
        for (EditText otpField : otpFields) {
            otpField.setBackgroundResource(R.drawable.otp_box_error);
            otpField.setTextColor(Color.rgb(157, 21, 28));
        }
    }

    /**
     * True only when all six boxes hold non-whitespace text; the fixed indices 0 to 5 rely on
     * setOtpView creating an array of exactly six.
     */
    private boolean otpFilled() {
        return !otpFields[0].getText().toString().trim().isEmpty() && !otpFields[1].getText().toString().trim().isEmpty()
                && !otpFields[2].getText().toString().trim().isEmpty() && !otpFields[3].getText().toString().trim().isEmpty()
                && !otpFields[4].getText().toString().trim().isEmpty() && !otpFields[5].getText().toString().trim().isEmpty();
    }

    /**
     * Hides the error message and gives each box back its normal look, filled or default depending
     * on whether it holds text, with black text.
     */
    private void resetOtpError() {
        findViewById(R.id.errorMessageLayout).setVisibility(View.GONE);
        for (EditText otpField : otpFields) {
            if (!TextUtils.isEmpty(otpField.getText())) {
                otpField.setBackgroundResource(R.drawable.otp_box_filled);
            } else {
                otpField.setBackgroundResource(R.drawable.otp_box_default);
            }
            otpField.setTextColor(Color.BLACK);
        }
    }

    /**
     * Switches to the OTP panel and picks the subtitle and warning texts for SMS or mail, with
     * otpSendInfo inserted into the subtitle. It then binds continue to checkOtp and the resend
     * control to a new complete-enrollment request, and wires up the six boxes.
     */
    private void setOtpView(boolean isSms) {
        TextView subtitleText = findViewById(R.id.subtitleText);
        TextView textInsideBox = findViewById(R.id.textInsideBox);
        findViewById(R.id.otpView).setVisibility(View.VISIBLE);
        findViewById(R.id.qrCodeView).setVisibility(View.GONE);
        if (isSms) {
            subtitleText.setText(getString(R.string.otp_sms_description, otpSendInfo));
            textInsideBox.setText(R.string.otp_warning_label_sms);
        } else {
            subtitleText.setText(getString(R.string.otp_mail_description, otpSendInfo));
            textInsideBox.setText(R.string.otp_warning_label_mail);
        }

        continueButton.setVisibility(View.VISIBLE);
        continueButton.setOnClickListener(v -> checkOtp());

        findViewById(R.id.sendAgain).setOnClickListener(v -> doMcCardCompleteEnrollmentTask());

        // The order otp1 to otp6 fixes the digit order that checkOtp joins and the neighbours used
        // for moving focus forward and back.
        otpFields = new EditText[6];
        otpFields[0] = findViewById(R.id.otp1);
        otpFields[1] = findViewById(R.id.otp2);
        otpFields[2] = findViewById(R.id.otp3);
        otpFields[3] = findViewById(R.id.otp4);
        otpFields[4] = findViewById(R.id.otp5);
        otpFields[5] = findViewById(R.id.otp6);

        for (int i = 0; i < otpFields.length; i++) {
            final EditText otpField = otpFields[i];
            otpField.setTransformationMethod(new AsteriskTransformationMethod());
            // The background reflects focus and content: focused when the box is empty and
            // focused, filled when it holds text, and default when it is empty and not focused.
            otpField.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    if (otpField.getText().toString().isEmpty()) {
                        otpField.setBackgroundResource(R.drawable.otp_box_focused);
                    } else {
                        otpField.setBackgroundResource(R.drawable.otp_box_filled);
                    }
                } else {
                    if (otpField.getText().toString().isEmpty()) {
                        otpField.setBackgroundResource(R.drawable.otp_box_default);
                    } else {
                        otpField.setBackgroundResource(R.drawable.otp_box_filled);
                    }
                }
            });

            // Copied into a final local so each listener knows its own box position for moving to
            // the next or previous box.
            final int index = i;
            otpField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typing a digit clears any error and moves focus forward; for example,
                    // entering a digit at index 2 focuses index 3. Only the last box, at index 5,
                    // tries to enable continue right away.
                    if (!editable.toString().isEmpty()) {
                        otpField.setBackgroundResource(R.drawable.otp_box_filled);
                        resetOtpError();
                        if (index < otpFields.length - 1) {
                            otpFields[index + 1].requestFocus();
                        } else {
                            if (otpFilled()) {
                                continueButton.setEnabled(true);
                            }
                        }

                    } else if (otpField.hasFocus()) {
                        otpField.setBackgroundResource(R.drawable.otp_box_focused);
                    } else {
                        otpField.setBackgroundResource(R.drawable.otp_box_default);
                    }
                    // Runs after every edit, so clearing any box, for example by backspace,
                    // disables continue again.
                    continueButton.setEnabled(otpFilled());
                }
            });

            // When DEL is pressed in an empty box after the first, the previous box is cleared and
            // focused. For example, with box 4 empty, backspace clears box 3. The listener returns
            // false so normal key handling still takes place.
            otpField.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                        // If the current field is empty and is not the
                        // first, clear the previous field and move back to it
                        if (otpField.getText().toString().isEmpty()) {
                            if (index > 0) {
                                otpFields[index - 1].setText("");
                                otpFields[index - 1].requestFocus();
                            }
                        }
                        resetOtpError();
                    }
                }
                return false;
            });
        }
    }

    /**
     * Hides the OTP panel and the continue button, shows the code as text, starts the expiry
     * countdown and draws the QR image.
     */
    private void setQrCodeView() {
        TextView qrCodeNumber = findViewById(R.id.qrCodeNumber);
        findViewById(R.id.otpView).setVisibility(View.GONE);
        findViewById(R.id.qrCodeView).setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);

        qrCodeNumber.setText(qrCodeValue);

        startCountdown();
        showQrCode();

        findViewById(R.id.discoverShops).setOnClickListener(v -> openUrlCustomTab(link));
    }

    /**
     * Ticks once a second, starting from qrCodeExpireMilliseconds. When it reaches zero it
     * requests the enrollment again, and that request may bring a new QR code and a new countdown.
     */
    private void startCountdown() {
        TextView qrExpireDescription = findViewById(R.id.qrExpireDescription);
        countDownTimer = new CountDownTimer(qrCodeExpireMilliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down. For example, 125999 ms left gives 125 s, which is
                // 2 minutes and 5 seconds, shown as "02:05".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long remainingSeconds = seconds % 60;
                String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds);
                qrExpireDescription.setText(new SpannableStringUtil()
                        .appendStrings(new String[]{getString(R.string.qr_code_expire_description_part1), formattedTime, getString(R.string.qr_code_expire_description_part2)})
                        .appendFonts(new int[]{FontConstants.COMPLETE_ENROLLMENT_EXP_PART_1, FontConstants.COMPLETE_ENROLLMENT_EXP_PART_2})
                        .build());
            }

            @Override
            public void onFinish() {
                // Riesegui la complete enrollment
                doMcCardCompleteEnrollmentTask();
            }
        }.start();
    }

    /**
     * Cancelling here stops onFinish from sending a new request once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Encodes qrCodeValue into a 512 by 512 matrix and copies it pixel by pixel into an RGB_565
     * bitmap, black for set modules and white otherwise. An encoding error is only logged, and the
     * image view keeps its previous content.
     */
    public void showQrCode() {
        com.google.zxing.qrcode.QRCodeWriter qrCodeWriter = new com.google.zxing.qrcode.QRCodeWriter();
        try {
            com.google.zxing.common.BitMatrix bitMatrix = qrCodeWriter.encode(qrCodeValue, BarcodeFormat.QR_CODE, 512, 512);
            int width = 512;
            int height = 512;
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            ImageView myImage = findViewById(R.id.qrcode_image);
            myImage.setImageBitmap(bmp);
        } catch (WriterException e) {
            CustomLogger.d(TAG, e.getMessage());
        }
    }

    /**
     * Loads the stored card list and updates the first card whose DPAN equals the one in the
     * response, then saves the whole list. If no card matches, nothing is saved.
     */
    private void addSaveStatusOnMcCard(McCardEnrollmentResponse mcCardEnrollmentResponse) {
        MulticardList mcCardList = LoyaltyDataManager.getInstance().getMCCardList();
        for (Multicard mcCard : mcCardList.getMulticardList()) {
            if (mcCard.getMcCardDpan().equals(mcCardEnrollmentResponse.getMcCardDpan())) {
                mcCard.setMcCardStatus(mcCardEnrollmentResponse.getMcCardStatus());
                LoyaltyDataManager.getInstance().storeMCCardList(mcCardList);
                break;
            }
        }
    }

    /**
     * On an OK status the new card status is saved before the result is returned, so the stored
     * list is already updated when the caller resumes. Any other outcome, including a missing
     * result, shows the OTP error and keeps the screen open for another try.
     */
    private void doMcCardCEnrollmentOtpVerifyTask(String otpCode) {
        progressBar.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.INVISIBLE);

        DoMcCardEnrollmentOtpVerifyTask task = new DoMcCardEnrollmentOtpVerifyTask(new OnCompleteListener() {
            @Override
            public void onComplete(Result result) {
                progressBar.setVisibility(View.GONE);
                continueButton.setVisibility(View.VISIBLE);

                if (result == null || result.getStatusCode() == null) {
                    showOtpError();
                } else {
                    if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                        // salvare lo stato dell'mcCard enrollata/associata
                        Intent intent = new Intent();

                        addSaveStatusOnMcCard((McCardEnrollmentResponse) result.getResult());

                        intent.putExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT", result);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showOtpError();
                    }
                }
            }
        }, userId, sessionToken, mcCardDpan, otpCode, operationId);

        task.start();
    }

    /**
     * Joins the six boxes in order without trimming; for example, boxes holding 1, 2, 3, 4, 5 and
     * 6 give "123456".
     */
    private void checkOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText otpField : otpFields) {
            otp.append(otpField.getText().toString());
        }

        doMcCardCEnrollmentOtpVerifyTask(otp.toString());
    }
}
