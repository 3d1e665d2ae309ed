/*
 * Text view that draws plain text in a regular font loaded from assets and draws bold regions of
 * styled text with a separate bold font file. Both asset paths have defaults that XML attributes
 * can replace, and readAttributes runs after the superclass constructor and sets the regular
 * typeface. setText copies spanned text and, for each bold style span, adds a CustomTypefaceSpan
 * over the same range while leaving the original span in place.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garsalio.enilive.R;

public class MultipleFontTextView extends AppCompatTextView {

    private String regularFontPath = "fonts/OpenSans-Regular.ttf";
    private String boldFontPath = "fonts/OpenSans-Bold.ttf";

    public MultipleFontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Text given in XML is set by the superclass constructor before this call, so its bold
        // regions use the default bold asset, not a bold path from attributes.
        readAttributes(context, attrs);
    }

    private void applyBoldSpan(SpannableStringBuilder str,
                               int spanStart,
                               int spanEnd) {
        // Field initializers have not run yet when the superclass constructor sets the text.
        String path = boldFontPath != null ? boldFontPath : "fonts/OpenSans-Bold.ttf";
        Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), path);

        str.setSpan(new MultipleFontTextView.CustomTypefaceSpan("", boldTypeface), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {// Load attributes
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MultipleFontTextView);
        // Index 0 is the regular font path and 1 the bold one, and null or empty strings keep the
        // defaults.
        String regularFont = attributes.getString(0);
        String boldFont = attributes.getString(1);
        attributes.recycle();

        if (regularFont != null && !regularFont.isEmpty()) {
            this.regularFontPath = regularFont;
        }

        if (boldFont != null && !boldFont.isEmpty()) {
            this.boldFontPath = boldFont;
        }

        Typeface regularTypeface = Typeface.createFromAsset(getContext().getAssets(), regularFontPath);
        setTypeface(regularTypeface);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text instanceof Spanned) {
            Spanned s = (Spanned) text;
            SpannableStringBuilder newStr = new SpannableStringBuilder(text);

            int length = s.length();
            StyleSpan[] styleSpans = s.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                // Only an exact BOLD style matches, so a BOLD_ITALIC span (style 3) gets no custom
                // font.
                if (styleSpan.getStyle() == Typeface.BOLD) {
                    int spanStart = s.getSpanStart(styleSpan);
                    int spanEnd = s.getSpanEnd(styleSpan);

                    applyBoldSpan(newStr, spanStart, spanEnd);
                }
            }
            super.setText(newStr, type);
        } else {
            super.setText(text, type);
        }
    }

    private static class CustomTypefaceSpan extends StyleSpan {
        private final Typeface typeface;

        /**
         * The family argument is ignored, and the span is built with NORMAL style so it draws only
         * through its stored typeface.
         */
        CustomTypefaceSpan(String family, Typeface type) {
            super(Typeface.NORMAL);
            typeface = type;
        }

        private static void applyTypeface(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            oldStyle = old == null ? 0 : old.getStyle();

            // fake holds style bits the old typeface had that the new one lacks: an old BOLD (1)
            // and a new typeface reporting NORMAL (0) give 1 & ~0 = 1, so synthetic bolding is
            // switched off and the glyphs come from the font itself.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(false);
            }
            paint.setTypeface(tf);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            applyTypeface(tp, typeface);
        }

        /**
         * Measuring with the same typeface as drawing keeps the laid-out width equal to the drawn
         * width.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }
    }
}
