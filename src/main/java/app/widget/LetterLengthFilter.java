/*
 * Rebuilds each edit from its letters alone, upper-cased, and cuts it to the room the field has
 * left.
 */
package app.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters through, upper-cased, up to maxLength characters in all (a province code).
 */
public class LetterLengthFilter implements InputFilter {
    private final int maxLength;

    public LetterLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room is what is left once the replaced range is gone. With max 2 and "MI" typed and
        // nothing selected, 2 − 2 = 0, so nothing is added.
        int room = maxLength - (dest.length() - (dend - dstart));
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end && kept.length() < room; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c)) kept.append(Character.toUpperCase(c));
        }
        // Null keeps the typed text as it is, spans included; otherwise the filtered text replaces
        // it.
        return kept.toString().contentEquals(source.subSequence(start, end)) ? null : kept;
    }
}
