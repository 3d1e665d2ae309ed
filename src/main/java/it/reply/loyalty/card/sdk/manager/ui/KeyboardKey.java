/*
 * A keypad key inflated from keyboard_key, whose label and look come from SdKKeyboardKey XML
 * attributes. KeyboardLayout reads and rewrites the label when it shuffles the digits. Only the
 * two-argument constructor inflates the layout, so label and view stay null with the other
 * constructors.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.R;

public class KeyboardKey extends LinearLayout {

    TextView label;
    View view;

    public KeyboardKey(Context context) {
        super(context);
    }

    /**
     * This text is the value KeyboardLayout passes to its listener when the key is clicked.
     */
    public String getLabel() {
        return label.getText().toString();
    }

    public void setLabel(String newLabel) {
        label.setText(newLabel);
    }

    public KeyboardKey(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.keyboard_key, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SdKKeyboardKey);
        label = findViewById(R.id.layout_shuffle_keyboard_key_button_text);
        view = findViewById(R.id.layout_shuffle_keyboard_key_button_layout);

        // Only attributes actually set in XML are visited, in the order getIndex reports them.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SdKKeyboardKey_text_label) {
                label.setText(typedArray.getString(attr));
            } else if (attr == R.styleable.SdKKeyboardKey_border_color) {
                // Only "red" and "green" change the key. Red gets the dotted red border, the
                // custom font asset and the cancel text color. Green gets the confirm background
                // and the same font asset. Any other value keeps the layout defaults.
                String stringAttr = typedArray.getString(attr);
                if (stringAttr.equals("red")) {
                    view.setBackgroundResource(R.drawable.dotted_shape_red);
                    CustomFontHelper.setCustomFont(label, "EniTabBol.otf", context);
                    label.setTextColor(ContextCompat.getColor(context, R.color.pin_cancel_text_color));
                } else if (stringAttr.equals("green")) {
                    CustomFontHelper.setCustomFont(label, "EniTabBol.otf", context);
                    view.setBackgroundResource(R.drawable.pin_confirm_background);
                }
            } else if (attr == R.styleable.SdKKeyboardKey_keyboard_button) {
                boolean isKeyboardButton = typedArray.getBoolean(attr, false);
                // Flagged keys get a 14 dip label; other keys keep the size from the layout.
                if (isKeyboardButton) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                }
            }
        }
        // Hands the TypedArray back for reuse, so it must not be read after this call.
        typedArray.recycle();
    }

    public KeyboardKey(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
