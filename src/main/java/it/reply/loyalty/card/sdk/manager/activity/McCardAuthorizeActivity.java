/*
 * Collects extra data for a card authorization: a numeric km reading and a free-text info, each
 * shown only when the Multicard passed as "multicardData" requires it. The continue button
 * validates only the required fields and shows an error under each one that fails. When all
 * required fields pass, sendResult returns their text as "km" and "info" extras with RESULT_OK.
 * The back arrow returns RESULT_CANCELED with no data. A text watcher flags non-digit km input
 * while the user types; info is checked only on continue.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class McCardAuthorizeActivity extends BaseActivity {

    private static final String TAG = "McCardAuthorizeActivity";

    private View backArrow;
    private TextView navBarHeaderTitle;

    private LinearLayout kmContainerView;
    private EditText km;
    private TextView kmTitle;
    private TextView kmValidateErrorMessage;

    private LinearLayout infoContainerView;
    private EditText info;
    private TextView infoTitle;
    private TextView infoValidateErrorMessage;

    private TextView contentText;
    private Button continueButton;

    /**
     * Starts true and is cleared by the first sendResult, so further taps before the activity
     * closes cannot set a second result.
     */
    private boolean lockButton = true;

    /**
     * Read once in onCreate and dereferenced directly, so the caller must supply it.
     */
    private Multicard mCCard;


    private void onBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Used by each container's click listener, so tapping anywhere in a field's row focuses it and
     * asks for the soft keyboard.
     */
    private void requestFocus(EditText view) {
        if (view != null) {
            view.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKmValidationError() {
        if (kmValidateErrorMessage != null) {
            kmValidateErrorMessage.setVisibility(View.INVISIBLE);
        }
    }

    private void showKmValidationError() {
        if (kmValidateErrorMessage != null) {
            kmValidateErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This passes when the km field is enabled and its text is non-empty and made of digits only.
     * The text watcher also toggles the error message while typing.
     */
    private boolean validateKm() {
        return km.isEnabled() && isNumeric(km.getText());
    }

    /**
     * Null or empty is false. Character.isDigit also accepts non-ASCII Unicode digits; "12a" fails
     * at index 2.
     */
    private boolean isNumeric(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }

        int sz = charSequence.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isDigit(charSequence.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    private void hideInfoValidationError() {
        if (infoValidateErrorMessage != null) {
            infoValidateErrorMessage.setVisibility(View.INVISIBLE);
        }
    }

    private void showInfoValidationError() {
        if (infoValidateErrorMessage != null) {
            infoValidateErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false with the required-field message when the enabled field is empty. Otherwise the
     * text must be one or more letters, digits or whitespace: "Road 12" passes, while "A-1" fails
     * with the format message. For a disabled, empty field, the first check is skipped and the
     * regex's + rejects the empty string, giving the format message. Each failure sets the message
     * text first, so showInfoValidationError displays the matching reason.
     */
    private boolean validateInfo() {

        if (info.isEnabled()
                && info.getText().length() == 0) {
            infoValidateErrorMessage.setText(R.string.sdk_validation_mc_card_authorize_error);
            return false;
        }

        String alphaNumericRegex = "[A-Za-z0-9\\s]+";
        Pattern pattern = Pattern.compile(alphaNumericRegex);
        Matcher matcher = pattern.matcher(info.getText().toString());

        if (matcher.matches()) {
            return true;
        } else {
            infoValidateErrorMessage.setText(R.string.sdk_validation_mc_card_authorize_error_format);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mc_card_authorize);
        LoyaltyDataManager.getInstance().putBusinessTheme(false);
        mCCard = (Multicard) getIntent().getSerializableExtra("multicardData");

        backArrow = findViewById(R.id.nav_bar_icon);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

        kmContainerView = findViewById(R.id.container_km);
        // A hidden container also removes the field from validation and from the result, because
        // both are gated on the same flag.
        kmContainerView.setVisibility(mCCard.isMcCardKmRequired() ? View.VISIBLE : View.GONE);
        kmContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus(km);
            }
        });
        km = findViewById(R.id.km_edit_text);
        km.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field hides the error; an empty km is reported only when continue
                // is pressed.
                if (TextUtils.isEmpty(s)) {
                    hideKmValidationError();
                } else if (!isNumeric(s)) {
                    showKmValidationError();
                } else {
                    hideKmValidationError();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        infoContainerView = findViewById(R.id.container_info);
        infoContainerView.setVisibility(mCCard.isMcCardInfoRequired() ? View.VISIBLE : View.GONE);
        infoContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus(info);
            }
        });
        info = findViewById(R.id.info_edit_text);

        kmValidateErrorMessage = findViewById(R.id.km_validation_text);
        infoValidateErrorMessage = findViewById(R.id.info_validation_text);
        // Default message; validateInfo overwrites it with the specific reason when a check fails.
        infoValidateErrorMessage.setText(R.string.sdk_validation_mc_card_authorize_error);
        hideInfoValidationError();
        hideKmValidationError();
        continueButton = findViewById(R.id.continue_button);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are checked even after one fails, so all errors appear together.
                boolean validated = true;
                if (mCCard.isMcCardKmRequired()) {
                    if (!validateKm()) {
                        showKmValidationError();
                        validated = false;
                    } else {
                        hideKmValidationError();
                    }
                }

                if (mCCard.isMcCardInfoRequired()) {
                    if (!validateInfo()) {
                        showInfoValidationError();
                        validated = false;
                    } else {
                        hideInfoValidationError();
                    }
                }
                if (validated) {
                    sendResult();
                }
            }
        });

        setStatusBarColor(R.color.eni_green_toolbar);
    }

    /**
     * Only required fields are put in the result; the caller gets no extra at all for a field that
     * was hidden.
     */
    private synchronized void sendResult() {
        if (lockButton) {
            lockButton = false;
            Intent intent = new Intent();
            if (mCCard.isMcCardKmRequired()) {
                intent.putExtra("km", km.getText().toString());
            }
            if (mCCard.isMcCardInfoRequired()) {
                intent.putExtra("info", info.getText().toString());
            }

            setResult(RESULT_OK, intent);
            finish();

        }
    }
}
