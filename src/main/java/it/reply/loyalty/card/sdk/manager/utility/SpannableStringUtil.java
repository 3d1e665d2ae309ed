package it.reply.loyalty.card.sdk.manager.utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Joins strings into one text, the i-th string styled with the i-th typeface style given (strings
 * past the styles stay plain).
 */
public class SpannableStringUtil {

    private String[] strings = new String[0];
    private int[] fonts = new int[0];

    public SpannableStringUtil appendStrings(String[] strings) {
        this.strings = strings;
        return this;
    }

    public SpannableStringUtil appendFonts(int[] fonts) {
        this.fonts = fonts;
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < strings.length; i++) {
            int start = builder.length();
            builder.append(strings[i]);
            if (i < fonts.length) {
                builder.setSpan(new StyleSpan(fonts[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
