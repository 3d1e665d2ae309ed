/*
 * Static helpers that fetch a typeface by asset name through FontCache and set it on a TextView,
 * EditText or Button. A null name leaves the view's typeface unchanged.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class CustomFontHelper {

    private CustomFontHelper() {
    }

    public static void setCustomFont(TextView textView, String font, Context context) {
        if (font != null) {
            // FontCache throws a RuntimeException when the asset cannot be loaded, so a bad name
            // reaches the caller as an exception. This null check only guards a null typeface.
            Typeface typeface = FontCache.getFont(font, context);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    public static void setCustomFont(EditText editText, String font, Context context) {
        if (font != null) {
            Typeface typeface = FontCache.getFont(font, context);
            if (typeface != null) {
                editText.setTypeface(typeface);
            }
        }
    }

    public static void setCustomFont(Button button, String font, Context context) {
        if (font != null) {
            Typeface typeface = FontCache.getFont(font, context);
            if (typeface != null) {
                button.setTypeface(typeface);
            }
        }
    }
}
