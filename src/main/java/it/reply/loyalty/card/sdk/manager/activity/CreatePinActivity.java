/*
 * Drives PIN creation for a loyalty card. It checks the device and the caller's extras, collects
 * the PIN twice through PinKeyboardActivity, and turns it with the card PAN into a payment
 * cryptogram. It sends that with CreatePinTask, then passes the returned transaction id to
 * InsertOtpActivity. Two result launchers carry control back between these screens, and the flags
 * repeatPin and callPin record how far the flow has got so onResume can keep the continue button
 * locked. Each exit shown reports to the caller with RESULT_OK and a Result under
 * CREATE_PIN_RESULT, with the outcome carried in its status code.
 */
package it.reply.loyalty.card.sdk.manager.activity;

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
import it.reply.loyalty.card.sdk.manager.task.CreatePinTask;
import it.reply.loyalty.card.sdk.manager.task.model.CreatePinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class CreatePinActivity extends BaseActivity {

  private TextView textTutorial0;
  private TextView textTutorial1;
  private TextView textTutorial2;
  private TextView textTutorial3;
  private TextView textTutorial4;
  private TextView textTutorial5;
  private View backArrow;
  private TextView navBarHeaderText;
  private TextView number;
  private TextView number2;
  private Button continueButton;
  private ImageView pinTutorialeImage;
  private ImageView pinTutorialeImage2;
  private String sessionToken;
  private PinUser pinUser;
  private PinCard pinCard;
  private String userId;
  private PaymentCryptogram pinCryptogram;
  private String firstPin;
  private String secondPin;

  /**
   * Set just before CreatePinTask starts and cleared only when the OTP screen is cancelled; while
   * it is true, onResume keeps the continue button disabled.
   */
  private boolean callPin = false;
  private boolean isBusiness;
  /**
   * False while the keyboard collects the first entry and true while it collects the confirmation;
   * both launchers reset it on cancel, so the next tap starts over.
   */
  private boolean repeatPin;
  /**
   * Returned by a successful CreatePinTask and forwarded to InsertOtpActivity as an extra.
   */
  private String transactionId;
  ActivityResultLauncher<Intent> insertOtpResult =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            Intent data = result.getData();
            int resultCode = result.getResultCode();

            // A successful OTP screen also ends this activity, relaying its VALIDATE_OTP_RESULT to
            // the caller under this activity's own key; an OK that comes back with no extras
            // leaves the screen open.
            if (resultCode == RESULT_OK) {
              if (data != null && data.getExtras() != null) {
                Result insertedOtpResult =
                    (Result) data.getSerializableExtra("VALIDATE_OTP_RESULT");
                Intent intent = new Intent();
                intent.putExtra("CREATE_PIN_RESULT", insertedOtpResult);
                setResult(RESULT_OK, intent);
                finish();
              }
            } else if (resultCode == RESULT_CANCELED) {
              // Cancelling the OTP step clears both flags, so the next onResume re-enables the
              // button and a fresh pair of PIN entries is needed.
              repeatPin = false;
              callPin = false;
            }
          });

  // The first entry stores the PIN and asks for it again; the second entry submits it.
  ActivityResultLauncher<Intent> createPinResult =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            Intent data = result.getData();
            int resultCode = result.getResultCode();

            if (resultCode == RESULT_OK) {
              if (data != null && data.getExtras() != null) {
                if (!repeatPin) {
                  firstPin = data.getStringExtra("INSERT_PIN_RESULT");
                  continueButton.setEnabled(false);
                  onNext(true);
                  repeatPin = true;
                } else {
                  secondPin = data.getStringExtra("INSERT_PIN_RESULT");
                  onPinInserted(secondPin);
                }
              }
            } else if (resultCode == RESULT_CANCELED) {
              // Cancelling either keyboard entry discards progress, so the next continue tap asks
              // for the first PIN again and overwrites firstPin.
              repeatPin = false;
            }
          });

  @Override
  public void onBackPressed() {
    // onBack already sets the aborted result and calls finish; the super call then still runs the
    // default back handling.
    onBack();
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_pin);

    textTutorial0 = (TextView) findViewById(R.id.text_tutorial_0);
    textTutorial1 = (TextView) findViewById(R.id.text_tutorial_1);
    textTutorial2 = (TextView) findViewById(R.id.text_tutorial_2);
    textTutorial3 = (TextView) findViewById(R.id.text_tutorial_3);
    textTutorial4 = (TextView) findViewById(R.id.text_tutorial_4);
    textTutorial5 = (TextView) findViewById(R.id.text_tutorial_5);
    backArrow = findViewById(R.id.nav_bar_icon);
    navBarHeaderText = (TextView) findViewById(R.id.nav_bar_title_text);
    number = findViewById(R.id.number);
    number2 = findViewById(R.id.number_2);
    continueButton = findViewById(R.id.continue_button);
    pinTutorialeImage = findViewById(R.id.pin_tutoriale_image);
    pinTutorialeImage2 = findViewById(R.id.pin_tutoriale_image_2);
    backArrow.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBack();
          }
        });

    // The caller supplies the user, card, session token and user id as extras; they are only read
    // here and are checked further down.
    pinUser = (PinUser) getIntent().getSerializableExtra("pinUserData");
    pinCard = (PinCard) getIntent().getSerializableExtra("pinCardData");
    sessionToken = getIntent().getStringExtra("sessionToken");
    userId = getIntent().getStringExtra("userId");

    if (pinCard != null) {
      textTutorial1.setText(pinCard.getPan());
    }

    continueButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onNext(false);
          }
        });

    // With a driver code the tutorial switches to its driver wording and hides the PAN set just
    // above, though the text stays assigned.
    if (pinCard != null && !TextUtils.isEmpty(pinCard.getDriverCode())) {
      textTutorial0.setText(R.string.sdk_create_pin_tutorial_text_0_driver);
      textTutorial1.setVisibility(View.INVISIBLE);
    }

    // Business theming is switched off for this flow before the stored device is read.
    LoyaltyDataManager.getInstance().putBusinessTheme(false);
    MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();

    // Checks run in order (rooted device, uninitialized device, then bad extras), and the first
    // match finishes with its status code; finish only schedules closing, so the rest of onCreate,
    // including the status bar colour, still runs.
    if (AntiRootManager.getInstance().isRooted()) {
      Result insertResult = new Result();
      insertResult.setStatusCode(StatusCode.Mobile.ROOTED.getStatusCode());
      Intent intent = new Intent();
      intent.putExtra("CREATE_PIN_RESULT", insertResult);
      setResult(RESULT_OK, intent);
      finish();
    } else if (TextUtils.isEmpty(mobileDevice.getId())
        || TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
      Result insertResult = new Result();
      insertResult.setStatusCode(StatusCode.Mobile.NOT_INITIALIZED.getStatusCode());
      Intent intent = new Intent();
      intent.putExtra("CREATE_PIN_RESULT", insertResult);
      setResult(RESULT_OK, intent);
      finish();
    } else if (TextUtils.isEmpty(sessionToken)
        || TextUtils.isEmpty(userId)
        || pinUser == null
        || TextUtils.isEmpty(pinUser.getUserId())
        || TextUtils.isEmpty(pinUser.getPhoneNumber())
        || TextUtils.isEmpty(pinUser.getName())
        || TextUtils.isEmpty(pinUser.getSurname())
        || TextUtils.isEmpty(pinUser.getEmail())
        || pinCard == null
        || TextUtils.isEmpty(pinCard.getPan())
        || !TextUtils.isDigitsOnly(pinCard.getPan())
        || pinCard.getPan().length() != 18) {
      // The PAN must be exactly 18 digits: 123456789012345678 passes, while a 16-digit number or
      // one containing a space is reported as INVALID_PARAMETER.
      Result insertResult = new Result();
      insertResult.setStatusCode(StatusCode.Mobile.INVALID_PARAMETER.getStatusCode());
      Intent intent = new Intent();
      intent.putExtra("CREATE_PIN_RESULT", insertResult);
      setResult(RESULT_OK, intent);
      finish();
    }

    setStatusBarColor(R.color.eni_green_toolbar);
  }

  @Override
  protected void onResume() {
    // Re-evaluated on every return to the screen, so the button cannot start another keyboard
    // round while a confirmation or the server request is pending.
    if (callPin || repeatPin) {
      continueButton.setEnabled(false);
    } else {
      continueButton.setEnabled(true);
    }
    super.onResume();
  }

  /**
   * Shared by the toolbar arrow and the system back key; the abort reason goes into the status
   * detail as a localized message.
   */
  private void onBack() {
    Result insertResult = new Result();
    insertResult.setStatusCode(StatusCode.Mobile.MOBILE_OPERATION_ABORTED.getStatusCode());
    insertResult.setStatusCodeDetail(this.getString(R.string.sdk_back_message_error));
    Intent intent = new Intent();
    intent.putExtra("CREATE_PIN_RESULT", insertResult);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * The parameter shadows the field of the same name; when it is true the keyboard also receives
   * the repeat flag and the first PIN, and when it is false it is launched with no extras.
   */
  private void onNext(boolean repeatPin) {
    continueButton.setEnabled(false);
    Intent insertPinIntent = new Intent(CreatePinActivity.this, PinKeyboardActivity.class);

    if (repeatPin) {
      insertPinIntent.putExtra("repeatPin", repeatPin);
      insertPinIntent.putExtra("pin", firstPin);
    }

    createPinResult.launch(insertPinIntent);
  }

  private void setBusinessTheme() {
    // Swaps the two tutorial illustrations for the pin and pin_lens drawables.
    pinTutorialeImage.setImageDrawable(
        ContextCompat.getDrawable(this, R.drawable.pin));
    pinTutorialeImage2.setImageDrawable(
        ContextCompat.getDrawable(this, R.drawable.pin_lens));
  }

  private void onPinInserted(String pin) {
    // The PIN leaves this activity only as a cryptogram built with the card PAN, which onCreate
    // has already checked to be 18 digits.
    pinCryptogram = CryptogramManager.getPaymentCryptogram(pin, pinCard.getPan());

    // The public key from the stored init configuration is passed to the task along with the
    // cryptogram.
    String mcIdPublicKey = LoyaltyDataManager.getInstance().getInitConfiguration()
        .getMcIdPublicKey();

    continueButton.setEnabled(false);
    // Marked before the task starts, so a resume during the request keeps the button disabled.
    callPin = true;
    new CreatePinTask(
        new OnCompleteListener() {
          @Override
          public void onComplete(Result result) {
            if (result != null && result.getStatusCode() != null) {
              Result insertResult = new Result();
              // Only an OK status carrying a CreatePinResponse with a transaction id moves on to
              // OTP entry; an OK without one ends with CANNOT_CONTINUE.
              if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                if (result.getResult() != null
                    && ((CreatePinResponse) result.getResult()).getTransactionId() != null) {
                  transactionId = ((CreatePinResponse) result.getResult()).getTransactionId();

                  Intent insertInsertOtpIntent = new Intent(CreatePinActivity.this,
                      InsertOtpActivity.class);

                  insertInsertOtpIntent.putExtra("pinCardData", pinCard);
                  insertInsertOtpIntent.putExtra("pinUserData", pinUser);
                  insertInsertOtpIntent.putExtra("userId", userId);
                  insertInsertOtpIntent
                      .putExtra("sessionToken", sessionToken);
                  insertInsertOtpIntent
                      .putExtra("transactionId", transactionId);

                  // The OTP screen gets the same user, card and session data plus the transaction
                  // id, and its outcome arrives in insertOtpResult.
                  insertOtpResult.launch(insertInsertOtpIntent);
                } else {
                  insertResult = new Result();
                  insertResult.setStatusCode(StatusCode.Mobile.CANNOT_CONTINUE.getStatusCode());
                  Intent intent = new Intent();
                  intent.putExtra("CREATE_PIN_RESULT", insertResult);
                  setResult(RESULT_OK, intent);
                  finish();
                }
              } else {
                insertResult.setStatusCode(result.getStatusCode());
                insertResult.setStatusCodeDetail(result.getStatusCodeDetail());
                Intent intent = new Intent();
                // Any other status ends the flow and returns the task's own result to the caller.
                intent.putExtra("CREATE_PIN_RESULT", result);
                setResult(RESULT_OK, intent);
                finish();
              }
            } else {
              // A missing result or status code is reported as a generic server error.
              Result insertResult = new Result();
              insertResult.setStatusCode(StatusCode.Server.GENERIC_ERROR.getStatusCode());
              Intent intent = new Intent();
              intent.putExtra("CREATE_PIN_RESULT", insertResult);
              setResult(RESULT_OK, intent);
              finish();
            }
          }
        },
        sessionToken,
        userId,
        pinUser,
        pinCard,
        pinCryptogram,
              mcIdPublicKey)
        .start();
  }
}
