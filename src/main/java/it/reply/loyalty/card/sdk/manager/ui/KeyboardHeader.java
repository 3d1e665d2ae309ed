/*
 * Shows the progress of a four-digit PIN typed on a KeyboardLayout. It receives digit labels
 * through the KeyboardLayoutListener callbacks and buffers them in a StringBuilder. It then drives
 * TransitionDrawable backgrounds on four digit cells and four pin marks to show how many digits
 * are filled. Its reset button and reset() clear the buffer and ask the linked KeyboardLayout to
 * reshuffle its keys. Only the two-argument constructor inflates the layout and creates the
 * buffer; the other constructors leave the view fields and the buffer null. The entered value is
 * read with getText, and a rejected PIN is reported with isWrongPinInserted.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

public class KeyboardHeader extends LinearLayout implements KeyboardLayout.KeyboardLayoutListener {

    private static final String TAG = KeyboardHeader.class.getSimpleName();
    private ViewGroup digit1;
    private ViewGroup digit2;
    private ViewGroup digit3;
    private ViewGroup digit4;
    private ViewGroup reset;
    private TextView infoText;
    private ImageView keyPin;
    private ImageView keyPin2;
    private ImageView keyPin3;
    private ImageView keyPin4;
    /**
     * Optional link set by setKeyboardLayout. While it is null, resets clear the buffer without
     * reshuffling any keys.
     */
    KeyboardLayout keyboardLayout;
    /**
     * The digits typed so far; onUpdateText stops appending once it holds four characters.
     */
    StringBuilder stringBuilder;
    /**
     * Once isWrongPinInserted sets this, nothing here clears it, so every later keystroke rewrites
     * infoText with message.
     */
    boolean isWrongPinInserted;
    private String message;

    public KeyboardHeader(Context context) {
        super(context);
    }

    /**
     * Swaps all eight backgrounds for the business transition drawables. They must remain
     * TransitionDrawables, because onUpdateText casts them. The new drawables start in their
     * initial state, so any filled look is dropped.
     */
    public void changeThemeToBusiness(){
        keyPin.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.empty_to_full_asterisc_transition));
        keyPin2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.empty_to_full_asterisc_transition));
        keyPin3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.empty_to_full_asterisc_transition));
        keyPin4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.empty_to_full_asterisc_transition));

        digit1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.business_theme_transition));
        digit2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.business_theme_transition));
        digit3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.business_theme_transition));
        digit4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.business_theme_transition));
    }

    public KeyboardHeader(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.keyboard_header, this, true);

        digit1 = findViewById(R.id.layout_shuffle_keyboard_header_digit_1);
        digit2 = findViewById(R.id.layout_shuffle_keyboard_header_digit_2);
        digit3 = findViewById(R.id.layout_shuffle_keyboard_header_digit_3);
        digit4 = findViewById(R.id.layout_shuffle_keyboard_header_digit_4);
        reset = findViewById(R.id.layout_shuffle_keyboard_header_reset);
        infoText = findViewById(R.id.layout_shuffle_keyboard_header_info_text);
        keyPin = findViewById(R.id.key_pin_digit_1);
        keyPin2 = findViewById(R.id.key_pin_digit_2);
        keyPin3 = findViewById(R.id.key_pin_digit_3);
        keyPin4 = findViewById(R.id.key_pin_digit_4);

        // Clearing the buffer first means onUpdateText("") appends nothing, sees length 0 and
        // takes case 0, which resets every cell and pin mark. After that the digit keys are
        // reshuffled.
        reset.setOnClickListener((View view) -> {
            stringBuilder.delete(0, stringBuilder.length());
            onUpdateText("");
            if (keyboardLayout != null) {
                keyboardLayout.shuffle();
            }
        });

        stringBuilder = new StringBuilder();
    }

    public KeyboardHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardLayout(KeyboardLayout keyboardLayout) {
        this.keyboardLayout = keyboardLayout;
    }

    /**
     * Returns the buffered digits, which is zero to four characters.
     */
    public String getText() {
        return stringBuilder.toString();
    }

    /**
     * Clears the buffer and reshuffles the keys but leaves the indicators as they are. The message
     * appears in infoText on the next onUpdateText call.
     */
    public void isWrongPinInserted(String message) {
        reset();
        isWrongPinInserted = true;
        this.message = message;
    }

    // Appends the digit (up to four) and animates the indicators to match the entered length.
    @Override
    public void onUpdateText(String text) {
        // After a wrong PIN, this runs on every update, including the empty one sent by the reset
        // button.
        if(isWrongPinInserted){
            infoText.setText(message);
            infoText.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_grey_3));
        }

        // At four characters, further digits are ignored. Appending one label takes the length
        // from n to n+1. Each case starts the transition of cell n+1 and resets the cells after
        // it, leaving earlier cells filled. For example, a second digit starts digit2 and keyPin2
        // over 200 ms and resets cells 3 and 4.
        if (stringBuilder.length() < 4) {
            stringBuilder.append(text);
            switch (stringBuilder.length()) {
                // Reached when an empty string is appended to an empty buffer, as the reset button
                // does.
                case 0:
                    ((TransitionDrawable) digit1.getBackground()).resetTransition();
                    ((TransitionDrawable) digit2.getBackground()).resetTransition();
                    ((TransitionDrawable) digit3.getBackground()).resetTransition();
                    ((TransitionDrawable) digit4.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin2.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin3.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin4.getBackground()).resetTransition();
                    break;
                case 1:
                    ((TransitionDrawable) digit1.getBackground()).startTransition(200);
                    ((TransitionDrawable) digit2.getBackground()).resetTransition();
                    ((TransitionDrawable) digit3.getBackground()).resetTransition();
                    ((TransitionDrawable) digit4.getBackground()).resetTransition();

                    ((TransitionDrawable) keyPin.getBackground()).startTransition(200);
                    ((TransitionDrawable) keyPin2.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin3.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin4.getBackground()).resetTransition();
                    break;
                case 2:
                    ((TransitionDrawable) digit2.getBackground()).startTransition(200);
                    ((TransitionDrawable) digit3.getBackground()).resetTransition();
                    ((TransitionDrawable) digit4.getBackground()).resetTransition();

                    ((TransitionDrawable) keyPin2.getBackground()).startTransition(200);
                    ((TransitionDrawable) keyPin3.getBackground()).resetTransition();
                    ((TransitionDrawable) keyPin4.getBackground()).resetTransition();
                    break;
                case 3:
                    ((TransitionDrawable) digit3.getBackground()).startTransition(200);
                    ((TransitionDrawable) digit4.getBackground()).resetTransition();

                    ((TransitionDrawable) keyPin3.getBackground()).startTransition(200);
                    ((TransitionDrawable) keyPin4.getBackground()).resetTransition();
                    break;
                case 4:
                    ((TransitionDrawable) digit4.getBackground()).startTransition(200);

                    ((TransitionDrawable) keyPin4.getBackground()).startTransition(200);
                    break;
                default:
            }
        }
    }

    /**
     * Unlike the reset button, this does not call onUpdateText, so the cells keep their filled
     * look until the next keystroke.
     */
    public void reset() {
        stringBuilder.delete(0, stringBuilder.length());
        if (keyboardLayout != null) {
            keyboardLayout.shuffle();
        }
    }

    @Override
    public void onConfirm() {
        // Logs only the length, not the digits. The value itself is available through getText.
        CustomLogger.d(TAG, "text entered, length: " + stringBuilder.length());
    }

    @Override
    public void onCancel() {

    }


}
