package app.widget;

import android.graphics.Typeface;

/**
 * Draws the spanned text in the given typeface (a StyledTypefaceSpan with no family name).
 */
public class PlainTypefaceSpan extends StyledTypefaceSpan {

    public PlainTypefaceSpan(Typeface typeface) {
        super("", typeface);
    }
}
