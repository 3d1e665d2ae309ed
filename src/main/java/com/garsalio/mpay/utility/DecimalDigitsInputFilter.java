/*
 * Restricts a text field to numbers with at most a set count of integer and decimal digits. Each
 * edit is first applied to a copy of the current text, and the edit is refused when that result
 * breaks the limits.
 */
package com.garsalio.mpay.utility;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;
    private final int integerDigits;

    public DecimalDigitsInputFilter(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String oldS = dest.toString();
        String newS = source.subSequence(start, end).toString();
        // Builds the text as it would read after the edit: the inserted slice replaces dest from
        // dstart up to dend.
        String res = oldS.substring(0, dstart) + newS + oldS.substring(dend);

        if (res.equals(".") || res.equals(",") || res.equals("-")) {
            return "";
        }
        if (!res.isEmpty()) {
            // split keeps trailing empty parts, so "12." gives ["12", ""], while ".5" gives ["",
            // "5"]. A leading "-" counts toward the integer length.
            String[] currentInput = res.replace(',', '.').split("\\.", -1);
            if (currentInput.length > 2) {
                return "";
            }
            if (currentInput.length >= 1) {
                if (currentInput[0].length() > integerDigits) {
                    return "";
                }
                // With limits (5, 2), "12.34" passes, while "12.345" has three decimals and is
                // rejected.
                if (currentInput.length == 2 && currentInput[1].length() > decimalDigits) {
                    return "";
                }
            }
        }
        // Null tells the framework to keep the edit as typed, while the empty strings returned
        // above drop it.
        return null;
    }

}
