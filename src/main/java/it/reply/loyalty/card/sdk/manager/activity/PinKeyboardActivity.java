package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.ui.KeyboardHeader;
import it.reply.loyalty.card.sdk.manager.ui.KeyboardLayout;

/**
 * Handles PIN creation. With repeatPin false, any valid PIN is returned. With repeatPin true, the
 * entered PIN must also equal the "pin" extra.
 */
public class PinKeyboardActivity extends PinActivity {

    private KeyboardShuffle keyboardShuffle;
    private TextView keyboardText;
    private KeyboardHeader header;
    private KeyboardLayout layout;
    private boolean repeatPin;
    private String firstPin, secondPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyboardShuffle = findViewById(R.id.keyboard_container);
        keyboardText = findViewById(R.id.layout_shuffle_keyboard_header_info_text);
        header = findViewById(R.id.header);
        layout = findViewById(R.id.keyboard_layout);
        repeatPin = getIntent().getBooleanExtra("repeatPin", false);
        firstPin = getIntent().getStringExtra("pin");
        initKeyboard(repeatPin);
    }

    /**
     * Inizializzazione del testo della tastiera in base alla richiesta di ripetizione del pin
     * @param repeatPin true se l'utente deve ripetere il pin
     */
    private void initKeyboard(boolean repeatPin) {
        if (!repeatPin) {
            keyboardText.setText(getString(R.string.sdk_create_pin_text));
        } else {
            keyboardText.setText(getString(R.string.sdk_repeat_pin_text));
        }
    }

    @Override
    public void onCancel() {
        repeatPin = false;
        super.onCancel();
    }

    /**
     * Verifica il pin confermato dall'utente:
     * <ul>
     *     <li> se il pin non è valido viene mostrato il messaggio di pin non valido
     *     <li> se il pin viene ripetuto e coincide con il primo si prosegue con la costruzione del result,
     *     in caso contrario l'interfaccia viene modificata con il messaggio di pin sbagliato
     * </ul>
     */
    @Override
    public void onConfirm() {
        String pin = keyboardShuffle.lastPinConfirmed;
        // secondPin is set only on the repeat pass and stays null on the first.
        if (repeatPin)
            secondPin = pin;
        // Validity is checked before matching, so an invalid repeated PIN shows the invalid-PIN
        // message, not the mismatch one.
        if (LoyaltySdkInterface.Factory.getInstance().isValidPin(pin)) {
            if (!repeatPin) {
                super.onConfirm();
            } else {
                // A missing or empty "pin" extra never matches, so the repeat pass cannot succeed
                // without it.
                if (!TextUtils.isEmpty(firstPin) && !TextUtils.isEmpty(secondPin) && secondPin.equals(firstPin)) {
                    super.onConfirm();
                } else {
                    keyboardText.setText(getString(R.string.sdk_pin_mismatch_message));
                    keyboardText.setTextColor(ContextCompat.getColor(this, R.color.sdk_eni_red));
                    header.isWrongPinInserted(getString(R.string.sdk_repeat_pin_text));
                }
            }
        } else {
            keyboardText.setText(getString(R.string.sdk_error_on_invalid_pin));
            keyboardText.setTextColor(ContextCompat.getColor(this, R.color.sdk_eni_red));
            // The header prompt matches the current pass, so the user retries the same step.
            if (repeatPin) {
                header.isWrongPinInserted(getString(R.string.sdk_repeat_pin_text));
            } else {
                header.isWrongPinInserted(getString(R.string.sdk_create_pin_text));
            }
        }
    }

    @Override
    void onSuccess(String pin) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("INSERT_PIN_RESULT", pin);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
