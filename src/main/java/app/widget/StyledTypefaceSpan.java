/*
 * Sets the paint's typeface to the one given, in both the measure pass and the draw pass. The
 * family name only goes to TypefaceSpan.
 */
package app.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * Draws and measures the spanned text in the given typeface.
 */
public class StyledTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }

    /**
     * Setting the typeface in the measure pass too keeps the measured width in line with the
     * glyphs that are drawn.
     */
    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
