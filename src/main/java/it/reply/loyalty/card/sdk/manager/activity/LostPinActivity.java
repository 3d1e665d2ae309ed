/*
 * Runs the lost-PIN flow for a card. On start it checks the device and the caller's extras. It
 * then has the user type a new PIN twice through PinKeyboardActivity, turns the confirmed PIN into
 * a payment cryptogram, sends it with LostPinTask, and hands the returned transaction id to
 * InsertOtpActivity. The repeatPin and callPin flags record which step has been reached: the two
 * launchers update them from each child screen's result, and onResume reads them to decide whether
 * the continue button stays disabled. Each path that finishes the activity returns a Result under
 * "LOST_PIN_RESULT" with RESULT_OK, so the caller must read the status code, not the result code.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;
import it.reply.loyalty.card.sdk.manager.security.CryptogramManager;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.task.LostPinTask;
import it.reply.loyalty.card.sdk.manager.task.model.LostPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class LostPinActivity extends BaseActivity {

    private View backArrow;
    private TextView navBarHeaderText;
    private TextView textTutorial0;
    private TextView textTutorial1;
    private TextView textTutorial2;
    private TextView textTutorial3;
    private TextView textTutorial4;
    private TextView textTutorial5;
    private TextView number;
    private TextView number2;
    private Button continueButton;
    private ImageView pinTutorialeImage;
    private ImageView pinTutorialeImage2;

    /**
     * pinUser and pinCard come from the launching intent; pinCryptogram is built from the
     * confirmed PIN in onPinInserted.
     */
    private PinUser pinUser;
    private PinCard pinCard;
    private PaymentCryptogram pinCryptogram;

    private String sessionToken;
    private String userId;
    private boolean isBusiness;

    /**
     * firstPin is passed back to the keyboard as the "pin" extra on the second pass; secondPin is
     * the confirmed entry that is encrypted.
     */
    private String firstPin;
    private String secondPin;
    /**
     * Set only when LostPinTask answers OK with a LostPinResponse, then forwarded to
     * InsertOtpActivity.
     */
    private String transactionId;

    /**
     * True from the moment LostPinTask is started; only a cancelled OTP screen clears it, and
     * while it is set onResume keeps the continue button disabled.
     */
    private boolean callPin = false;


    /**
     * False while waiting for the first PIN entry and true once it has been accepted; a cancelled
     * keyboard or OTP screen resets it, so the next tap on continue starts again from the first
     * entry.
     */
    private boolean repeatPin;

    /**
     * Handles PinKeyboardActivity results. The first OK stores the PIN and relaunches the keyboard
     * in repeat mode; the second OK moves on to the server call. An OK without extras is ignored.
     */
    ActivityResultLauncher<Intent> lostPinResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                Intent data = result.getData();
                switch (result.getResultCode()) {
                    case Activity.RESULT_OK:
                        if (data != null && data.getExtras() != null) {
                            if (!repeatPin) {
                                firstPin = data.getStringExtra("INSERT_PIN_RESULT");
                                continueButton.setEnabled(false);
                                onNext(true);
                                // Setting the flag after onNext is enough, because the repeat
                                // keyboard's result can only arrive in a later callback.
                                repeatPin = true;
                            } else {
                                secondPin = data.getStringExtra("INSERT_PIN_RESULT");
                                // Only the second entry is used to build the cryptogram.
                                onPinInserted(secondPin);
                            }
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // Cancelling either keyboard pass goes back to the first-entry state;
                        // callPin is still false here, so onResume re-enables continue.
                        repeatPin = false;
                        break;
                    default:
                        break;
                }
            }
    );

    /**
     * Handles InsertOtpActivity results. On OK, the Result from "VALIDATE_OTP_RESULT" is forwarded
     * unchanged as this screen's outcome.
     */
    ActivityResultLauncher<Intent> insertOtpResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                Intent data = result.getData();
                switch (result.getResultCode()) {
                    case Activity.RESULT_OK:
                        if (data != null && data.getExtras() != null) {
                            Result lostPinresult = (Result) data.getSerializableExtra("VALIDATE_OTP_RESULT");
                            Intent intent = new Intent();
                            intent.putExtra("LOST_PIN_RESULT", lostPinresult);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // Clearing both flags lets the user redo both PIN entries, which starts a
                        // new LostPinTask and so fetches a new transaction id.
                        repeatPin = false;
                        callPin = false;
                        break;
                    default:
                        break;
                }
            }
    );


    /**
     * Finish activity and set result to parent
     */
    private void onBack() {
        // An abort is still delivered with RESULT_OK; the caller tells it apart by
        // MOBILE_OPERATION_ABORTED and the back message detail.
        Result lostPinresult = new Result();
        lostPinresult.setStatusCode(StatusCode.Mobile.MOBILE_OPERATION_ABORTED.getStatusCode());
        lostPinresult.setStatusCodeDetail(getString(R.string.sdk_back_message_error));
        Intent intent = new Intent();
        intent.putExtra("LOST_PIN_RESULT", lostPinresult);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With repeat false the keyboard gets no extras and runs as a first entry; with true it
     * receives the flag and firstPin for the confirmation pass. The button is disabled first, so a
     * second tap cannot launch another keyboard.
     */
    private void onNext(boolean repeat) {
        continueButton.setEnabled(false);
        Intent intent = new Intent(this, PinKeyboardActivity.class);
        if (repeat) {
            intent.putExtra("repeatPin", repeat);
            intent.putExtra("pin", firstPin);
        }
        lostPinResult.launch(intent);
    }

    /**
     * Builds the cryptogram from the PIN and the card PAN, reads the public key from the init
     * configuration, and starts LostPinTask with the session data. The listener maps the outcome:
     * a null result or status gives GENERIC_ERROR; OK with a transaction id opens the OTP screen;
     * OK without a response or id gives CANNOT_CONTINUE; any other status is forwarded with its
     * detail.
     */
    private void onPinInserted(String pin) {
        // pinCard is not null here, because onCreate finishes the activity when the card or its
        // PAN fails validation.
        pinCryptogram = CryptogramManager.getPaymentCryptogram(pin, pinCard.getPan());
        String mcIdPublicKey = LoyaltyDataManager.getInstance().getInitConfiguration().getMcIdPublicKey();

        continueButton.setEnabled(false);
        // Set before the task starts, so onResume keeps continue disabled while the call runs and
        // while the OTP screen is open.
        callPin = true;
        new LostPinTask(new OnCompleteListener() {
            @Override
            public void onComplete(Result results) {
                if (results == null || results.getStatusCode() == null) {
                    Result lostPinresult = new Result();
                    lostPinresult.setStatusCode(StatusCode.Server.GENERIC_ERROR.getStatusCode());
                    Intent intent = new Intent();
                    intent.putExtra("LOST_PIN_RESULT", lostPinresult);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Result lostPinresult = new Result();
                    if (results.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                        // On OK the task result is cast to LostPinResponse; a missing payload or
                        // id ends the flow instead of opening the OTP step.
                        if (results.getResult() == null || ((LostPinResponse) results.getResult()).getTransactionId() == null) {
                            lostPinresult = new Result();
                            lostPinresult.setStatusCode(StatusCode.Mobile.CANNOT_CONTINUE.getStatusCode());
                            Intent intent = new Intent();
                            intent.putExtra("LOST_PIN_RESULT", lostPinresult);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            transactionId = ((LostPinResponse) results.getResult()).getTransactionId();
                            // The OTP screen gets the same card, user and session as this screen,
                            // plus the new transaction id.
                            Intent intent = new Intent(LostPinActivity.this, InsertOtpActivity.class);
                            intent.putExtra("pinCardData", pinCard);
                            intent.putExtra("pinUserData", pinUser);
                            intent.putExtra("userId", userId);
                            intent.putExtra("sessionToken", sessionToken);
                            intent.putExtra("transactionId", transactionId);
                            insertOtpResult.launch(intent);
                        }
                    } else {
                        // Status code and detail from the task are copied into a fresh Result, so
                        // only those two values reach the caller.
                        lostPinresult.setStatusCode(results.getStatusCode());
                        lostPinresult.setStatusCodeDetail(results.getStatusCodeDetail());
                        Intent intent = new Intent();
                        intent.putExtra("LOST_PIN_RESULT", lostPinresult);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

        }, this.sessionToken, this.userId, this.pinUser, this.pinCard, this.pinCryptogram, mcIdPublicKey).start();

    }

    @Override
    public void onBackPressed() {
        // onBack sets the aborted result and calls finish before the default handling runs.
        onBack();
        super.onBackPressed();
    }

    /**
     * Binds the layout and its views, reads the caller's extras, then runs three checks in order:
     * root detection, device initialization, and input parameters. The first failing check sets
     * its status and finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shares its layout with the create-PIN screen.
        setContentView(R.layout.activity_create_pin);

        textTutorial0 = findViewById(R.id.text_tutorial_0);
        textTutorial1 = findViewById(R.id.text_tutorial_1);
        textTutorial2 = findViewById(R.id.text_tutorial_2);
        textTutorial3 = findViewById(R.id.text_tutorial_3);
        textTutorial4 = findViewById(R.id.text_tutorial_4);
        textTutorial5 = findViewById(R.id.text_tutorial_5);
        backArrow = findViewById(R.id.nav_bar_icon);
        navBarHeaderText = findViewById(R.id.nav_bar_title_text);
        number = findViewById(R.id.number);
        number2 = findViewById(R.id.number_2);
        continueButton = findViewById(R.id.continue_button);
        pinTutorialeImage = findViewById(R.id.pin_tutoriale_image);
        pinTutorialeImage2 = findViewById(R.id.pin_tutoriale_image_2);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

        pinUser = (PinUser) getIntent().getSerializableExtra("pinUserData");
        pinCard = (PinCard) getIntent().getSerializableExtra("pinCardData");
        sessionToken = getIntent().getStringExtra("sessionToken");
        userId = getIntent().getStringExtra("userId");

        // The PAN is shown in the tutorial text whenever a card was passed.
        if (pinCard != null) {
            textTutorial1.setText(pinCard.getPan());
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext(false);
            }
        });

        initText();
        LoyaltyDataManager.getInstance().putBusinessTheme(false);

        // Cards with a driver code get a different tutorial text, and the PAN line is hidden.
        if (pinCard != null && !TextUtils.isEmpty(pinCard.getDriverCode())) {
            textTutorial0.setText(R.string.sdk_create_pin_tutorial_text_0_driver);
            textTutorial1.setVisibility(View.INVISIBLE);
        }

        MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();

        if (AntiRootManager.getInstance().isRooted()) {
            Result lostPinResult = new Result();
            lostPinResult.setStatusCode(StatusCode.Mobile.ROOTED.getStatusCode());
            Intent intent = new Intent();
            intent.putExtra("LOST_PIN_RESULT", lostPinResult);
            setResult(RESULT_OK, intent);
            finish();
        } else if (TextUtils.isEmpty(mobileDevice.getId()) || TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
            Result lostPinResult = new Result();
            lostPinResult.setStatusCode(StatusCode.Mobile.NOT_INITIALIZED.getStatusCode());
            Intent intent = new Intent();
            intent.putExtra("LOST_PIN_RESULT", lostPinResult);
            setResult(RESULT_OK, intent);
            finish();


        } else {
            // The PAN must be exactly 18 characters, all digits: an 18-digit string passes, while
            // 17 digits or one embedded space gives INVALID_PARAMETER. The isEmpty check runs
            // before isDigitsOnly, so an empty PAN is rejected there.
            if (TextUtils.isEmpty(userId) ||
                    TextUtils.isEmpty(sessionToken) ||
                    pinUser == null ||
                    TextUtils.isEmpty(pinUser.getUserId()) ||
                    TextUtils.isEmpty(pinUser.getPhoneNumber()) ||
                    TextUtils.isEmpty(pinUser.getName()) ||
                    TextUtils.isEmpty(pinUser.getSurname()) ||
                    TextUtils.isEmpty(pinUser.getEmail()) ||
                    pinCard == null ||
                    TextUtils.isEmpty(pinCard.getPan()) ||
                    !TextUtils.isDigitsOnly(pinCard.getPan()) ||
                    pinCard.getPan().length() != 18) {
                Result lostPinResult = new Result();
                lostPinResult.setStatusCode(StatusCode.Mobile.INVALID_PARAMETER.getStatusCode());
                Intent intent = new Intent();
                intent.putExtra("LOST_PIN_RESULT", lostPinResult);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        // finish does not stop onCreate, so this line also runs on the error paths above.
        setStatusBarColor(R.color.eni_green_toolbar);
    }

    /**
     * Resets both PIN entries; called once from onCreate.
     */
    public void initText() {
        firstPin = null;
        secondPin = null;
    }

    private void setBusinessTheme() {
        pinTutorialeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pin));
        pinTutorialeImage2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pin_lens));
    }


    @Override
    protected void onResume() {
        // Continue is disabled while waiting for the repeat entry and after the server call has
        // started; otherwise, including after a cancelled first entry, it is enabled.
        if (callPin || repeatPin) {
            continueButton.setEnabled(false);
        } else {
            continueButton.setEnabled(true);
        }
        super.onResume();
    }
}
