/*
 * Screen that collects an 18-digit card PAN, formats it while it is typed, and runs the enrollment
 * flow. On start it refuses a rooted device, an uninitialized mobile device, or a missing session
 * token, user id or operation id, returning a status code at once. A valid PAN launches
 * PinEnrollmentActivity through pinRequestResult; the SecurityCryptogram it returns starts
 * DoMcCardEnrollmentTask, whose outcome EnrollmentCompleteListener handles, possibly through the
 * card driver screen and cardDriverResult. lockButton is shared with that listener: it is cleared
 * when the PIN step starts and blocks back navigation until the listener sets it again.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.task.DoMcCardEnrollmentTask;
import it.reply.loyalty.card.sdk.manager.task.model.McCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class McCardEnrollmentActivity extends BaseActivity {
    /**
     * PAN digits are shown in groups of six; MAX_LENGTH of 18 is both the typing cap and the exact
     * length validate() requires.
     */
    private static final int GROUP_LENGTH = 6;
    private static final int MAX_LENGTH = GROUP_LENGTH * 3;
    /**
     * Two spaces inserted between groups; getPan() and the watcher strip them, so they never
     * appear in the PAN passed on.
     */
    private static final String SEPARATOR = "  ";
    private static final String EMPTY_STRING = "";

    /**
     * True while back navigation is allowed; it also guards save() so that only one PIN request
     * starts per attempt.
     */
    boolean lockButton = true;
    /**
     * Both launchers are registered in the constructor because the Activity Result API requires
     * registration before the activity is started; cardDriverResult is package-visible so
     * EnrollmentCompleteListener can launch through it.
     */
    ActivityResultLauncher<Intent> pinRequestResult;
    ActivityResultLauncher<Intent> cardDriverResult;
    String sessionToken;
    String userId;
    String operationId;

    private View backArrow;
    private EditText pan;
    private TextView validationErrorText;
    private Button saveButton;
    public McCardEnrollmentActivity() {
        pinRequestResult = registerForActivityResult(new StartActivityForResult(), result -> {
            Intent intent = result.getData();
            if (result.getResultCode() == RESULT_OK) {
                // The PIN screen returns its cryptogram under PIN_ENROLLMENT_RESULT; the PAN is
                // read again from the field here, so the field must still hold the number that was
                // validated.
                SecurityCryptogram securityCryptogram = (SecurityCryptogram) intent.getSerializableExtra("PIN_ENROLLMENT_RESULT");
                String mcIdPublicKey = LoyaltyDataManager.getInstance().getInitConfiguration().getMcIdPublicKey();
                DoMcCardEnrollmentTask doMcCardEnrollmentTask = new DoMcCardEnrollmentTask(new EnrollmentCompleteListener(this, securityCryptogram, mcIdPublicKey), userId, sessionToken, operationId, getPan(), securityCryptogram, mcIdPublicKey);
                doMcCardEnrollmentTask.start();

            } else {
                // Backing out of the PIN step abandons the whole enrollment instead of returning
                // to the PAN field.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        cardDriverResult = registerForActivityResult(new StartActivityForResult(), result -> {
            Intent intent = result.getData();
            // When the driver screen ends without RESULT_OK this screen stays open; the listener
            // has already set lockButton back to true, so the user can navigate back.
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Ignored while an enrollment is in progress, so the PIN and network steps cannot be left
        // halfway.
        if (lockButton) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mc_card_enrollment);
        sessionToken = getIntent().getStringExtra("sessionToken");
        userId = getIntent().getStringExtra("userId");
        operationId = getIntent().getStringExtra("operationId");
        // Forces the non-business theme, which PinActivity reads when the PIN screen is created.
        LoyaltyDataManager.getInstance().putBusinessTheme(false);
        backArrow = findViewById(R.id.nav_bar_icon);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockButton) {
                    onBack();
                }
            }
        });
        validationErrorText = (TextView) findViewById(R.id.validation_text);
        hideValidationError();

        pan = (EditText) findViewById(R.id.pan_edit_text);
        pan.addTextChangedListener(new TextWatcher() {
            // Re-entrancy flag: afterTextChanged rewrites the text, which would otherwise fire
            // this watcher again.
            private boolean formatting;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    hideValidationError();
                } else if (!isNumeric(s.toString().replace(SEPARATOR, EMPTY_STRING))) {
                    showValidationError();
                } else {
                    hideValidationError();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                formatting = true;
                StringBuilder builder = new StringBuilder();

                // Groups the digits in blocks of GROUP_LENGTH, up to MAX_LENGTH digits
                String result = s.toString().replaceAll(SEPARATOR, EMPTY_STRING);
                // Extra digits, for example a pasted 20-digit string, are cut to the first 18.
                if (result.length() > MAX_LENGTH) {
                    result = result.substring(0, MAX_LENGTH);
                }

                // A separator goes before index 6 and index 12, so "1234567" becomes "123456  7".
                for (int i = 0; i < result.length(); i++) {
                    if (i > 0 && (i % GROUP_LENGTH) == 0) {
                        builder.append(SEPARATOR);
                    }
                    builder.append(result.charAt(i));
                }

                // The watcher is detached while the text is replaced so setText does not re-enter
                // it, and the cursor is put back at the end of the rebuilt text.
                pan.removeTextChangedListener(this);
                pan.setText(builder.toString());
                pan.setSelection(builder.length());
                pan.addTextChangedListener(this);
                formatting = false;
            }
        });

        saveButton = (Button) findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Validation runs again on tap because the watcher only checks for digits, not
                // length or prefix.
                if (validate()) {
                    save();
                } else {
                    showValidationError();
                }
            }
        });

        // Checks run in order: rooted, device not initialized, missing intent parameters; the
        // first failure finishes with RESULT_OK and a Result holding the matching status code.
        MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();

        if (AntiRootManager.getInstance().isRooted()) {
            Result result = new Result();
            result.setStatusCode(StatusCode.Mobile.ROOTED.getStatusCode());
            Intent intent = new Intent();
            intent.putExtra("MC_CARD_ENROLLMENT_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        } else if (TextUtils.isEmpty(mobileDevice.getId()) || TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
            Result result = new Result();
            result.setStatusCode(StatusCode.Mobile.NOT_INITIALIZED.getStatusCode());
            Intent intent = new Intent();
            intent.putExtra("MC_CARD_ENROLLMENT_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        } else if (TextUtils.isEmpty(sessionToken) || TextUtils.isEmpty(operationId) || TextUtils.isEmpty(userId)) {
            Result result = new Result();
            result.setStatusCode(StatusCode.Mobile.INVALID_PARAMETER.getStatusCode());
            Intent intent = new Intent();
            intent.putExtra("MC_CARD_ENROLLMENT_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Runs even when finish() was called above, since finish() does not end onCreate.
        setStatusBarColor(R.color.eni_green_toolbar);
    }

    private void onBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private boolean validate() {
        // The field is null until onCreate has looked it up.
        if (pan == null)
            return false;

        String value = getPan();
        // Requires exactly 18 digits starting with one of two six-digit prefixes; a 17-digit
        // entry, or one starting 710201, fails.
        return !value.isEmpty() && isNumeric(value) && value.length() == MAX_LENGTH && (value.startsWith("710200") || value.startsWith("710212"));
    }

    private void showValidationError() {
        if (validationErrorText != null)
            validationErrorText.setVisibility(View.VISIBLE);
    }

    private void hideValidationError() {
        // INVISIBLE rather than GONE keeps the message's space, so the layout does not shift when
        // it toggles.
        if (validationErrorText != null)
            validationErrorText.setVisibility(View.INVISIBLE);
    }

    final String getPan() {
        // Strips the two-space separators, so "123456  123456  123456" becomes 18 plain digits.
        return pan.getText().toString().replaceAll(SEPARATOR, EMPTY_STRING);
    }

    private boolean isNumeric(CharSequence value) {
        // Empty input counts as not numeric.
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        final int len = value.length();

        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * synchronized plus the lockButton check stop a double tap from launching the PIN screen
     * twice; lockButton stays false until EnrollmentCompleteListener resets it.
     */
    private synchronized void save() {
        if (lockButton) {
            lockButton = false;
            Intent pinIntent = new Intent(this, PinEnrollmentActivity.class);
            pinIntent.putExtra("cardPan", getPan());
            pinRequestResult.launch(pinIntent);

        }
    }

    /**
     * Adds the card only if no stored card has the same DPAN, then persists the whole list; an
     * empty list skips the lookup and always adds.
     */
    private void addSaveCardOnMcCardList(Multicard multicard){

        MulticardList cardList = LoyaltyDataManager.getInstance().getMCCardList();
        List<Multicard> listCards = cardList.getMulticardList();

        // Map keyed by DPAN, built only for the membership test.
        Map<String, Multicard> map = new HashMap<>();
        if (!listCards.isEmpty()) {
            for(Multicard value : listCards) {
                map.put(value.getMcCardDpan(), value);
            }

            if (!map.containsKey(multicard.getMcCardDpan())) {
                listCards.add(multicard);
                cardList.setMulticardList(listCards);
                LoyaltyDataManager.getInstance().storeMCCardList(cardList);
            }
        } else {
            listCards.add(multicard);
            cardList.setMulticardList(listCards);
            LoyaltyDataManager.getInstance().storeMCCardList(cardList);
        }
    }

    /**
     * Copies the enrollment response field by field into a Multicard and stores it; the listener
     * calls this only for a successful response with a masked PAN.
     */
    final void setMcCardResult(McCardEnrollmentResponse mcResult) {
        Multicard mCard = new Multicard();
        mCard.setMcCardDpan(mcResult.getMcCardDpan());
        mCard.setMcCardStatus(mcResult.getMcCardStatus());
        mCard.setMcCardKmRequired(mcResult.isMcCardKmRequired());
        mCard.setMcCardInfoRequired(mcResult.isMcCardInfoRequired());
        mCard.setMcCardServiceCode(mcResult.getMcCardServiceCode());
        mCard.setMcCardApan(mcResult.getMcCardApan());
        mCard.setMcCardType(mcResult.getMcCardType());
        mCard.setMcMaskedPan(mcResult.getMcMaskedPan());
        mCard.setMcCardPinType(mcResult.getMcCardPinType());

        addSaveCardOnMcCardList(mCard);

    }
}
