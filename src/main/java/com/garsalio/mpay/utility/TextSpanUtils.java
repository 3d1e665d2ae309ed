/*
 * Builds and edits styled text for Android text views: typefaces loaded from font assets, colors,
 * underlines and clickable spans. It also has a touch handler that fires clickable spans inside a
 * checkbox label. The substring helpers find their target with String.indexOf on a plain-text copy
 * of the builder's contents and style only the first occurrence. If the target is missing they
 * return without doing anything, so fullText must match the builder's text for the offsets to line
 * up. applyFormatters drives applyBoldFont and applyColorSpan from a list of TextFormatter
 * entries.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TextFormatter;

import app.widget.StyledTypefaceSpan;

import java.util.List;
import java.util.regex.Matcher;

public class TextSpanUtils {

    public static String capitalizeFirst(String text) {
        // Null and empty input is returned unchanged. Only the first character is raised, so
        // "ciao" gives "Ciao" and "a" gives "A", and the rest keeps its case.
        if (text == null || text.isEmpty()) return text;
        if (text.length() == 1) return text.toUpperCase();
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static SpannableString applyTypefaceSpans(String text,
                                                     List<String> wordsToStyle,
                                                     Typeface fontToApply) {
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence of each word gets the typeface, and words that are not found
        // are skipped.
        for (String word : wordsToStyle) {
            int start = text.indexOf(word);
            int end = start + word.length();
            if (start >= 0) {
                spannable.setSpan(
                        new StyledTypefaceSpan("", fontToApply),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannable;
    }

    public static SpannableStringBuilder applyFormatters(String input, List<TextFormatter> formatters, Context context) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(input);

        // With no formatters the result is an unstyled copy of input.
        if (formatters == null || formatters.isEmpty()) return spannable;

        for (TextFormatter formatter : formatters) {
            // Entries with no target text are skipped. One entry can apply both bold and color to
            // the same range. Offsets come from input, which matches the builder because the
            // builder was created from it.
            if (formatter.getFormattedText() == null || formatter.getFormattedText().isEmpty()) continue;

            if (formatter.isBold()) {
                applyBoldFont(context, spannable, input, formatter.getFormattedText());
            }

            // The hex string goes through Color.parseColor, which throws IllegalArgumentException
            // for a format it does not recognise.
            if (formatter.getHex() != null && !formatter.getHex().isEmpty()) {
                applyColorSpan(spannable, input, formatter.getFormattedText(), formatter.getHex(),context);
            }
        }

        return spannable;
    }

    /**
     * Returns true only when the touch lands on a ClickableSpan in the checkbox's spannable text,
     * after calling that span's onClick. Any other view, or plain text, returns false.
     */
    public static boolean handleCheckBoxSpanClick(View view, MotionEvent motionEvent) {
        if (view instanceof AppCompatCheckBox) {
            AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
            CharSequence text = checkBox.getText();

            if (text instanceof Spannable) {
                Spannable spannable = (Spannable) text;

                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();

                // Converti coordinate X e Y per la view
                x -= checkBox.getTotalPaddingLeft();
                y -= checkBox.getTotalPaddingTop();
                x += checkBox.getScrollX();
                y += checkBox.getScrollY();

                Layout layout = checkBox.getLayout();
                // The layout maps the adjusted y to a text line and x to a character offset in
                // that line, so the span lookup works on a text index rather than on pixels.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // The zero-width query at off finds spans covering that character. If several
                // overlap, only the first one returned is clicked.
                ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(checkBox);
                    return true; // Evento gestito
                }
            }
        }
        return false; // Evento non gestito
    }


// Utility replicabile

    public static void applyColorSpan(SpannableStringBuilder spannable, String fullText,
                                      String targetText, String hexColor, Context context) {
        // Only the first occurrence is colored. SPAN_INCLUSIVE_INCLUSIVE lets text inserted later
        // at either edge of the range take on the color.
        int start = fullText.indexOf(targetText);
        if (start == -1) return;
        int end = start + targetText.length();
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor(hexColor)),
                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
    }

    public static SpannableStringBuilder linkifyEmails(Context context, Spanned email, String fontPath) {
        // The builder copies the Spanned's text and existing spans. Every regex match then gets
        // its own clickable span, which captures that match's address.
        SpannableStringBuilder spannable = new SpannableStringBuilder(email);
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);

        while (matcher.find()) {
            String emailAddress = matcher.group();

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // ACTION_SENDTO with a bare "mailto:" URI and the address in EXTRA_EMAIL opens
                    // email apps with the recipient filled in.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull android.text.TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link color and underline are set at draw time, on top of the default link
                    // styling from super.
                    ds.setColor(context.getColor(R.color.eni_ocean_blue));
                    ds.setUnderlineText(true);
                }
            };

            spannable.setSpan(clickable, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (fontPath != null && !fontPath.isEmpty()) {
                // The font is loaded from assets again for each matched address.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                spannable.setSpan(
                        new StyledTypefaceSpan("", typeface),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
        }
        return spannable;
    }

    public static void applyBoldFont(Context context, SpannableStringBuilder spannable, String fullText, String targetText) {
        int start = fullText.indexOf(targetText);
        if (start == -1) return;
        int end = start + targetText.length();
        // The bold font path is fixed. Typeface.createFromAsset throws a RuntimeException if the
        // asset is missing.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/EniTabBol.otf");
        spannable.setSpan(new StyledTypefaceSpan("", typeface), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static void setClickSpan(SpannableStringBuilder spannable, String fullText, String clickableText, ClickableSpan clickSpan){
        int start = fullText.indexOf(clickableText);
        if (start == -1) return;
        int end = start + clickableText.length();
        // The given ClickableSpan instance is attached directly. Setting the same span object
        // again, on any range of this builder, moves it instead of copying it.
        spannable.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static void applyOpenSansBoldFont(Context context, SpannableStringBuilder spannable, String fullText, String targetText) {
        int start = fullText.indexOf(targetText);
        if (start == -1) return;
        int end = start + targetText.length();
        // Same pattern as applyBoldFont, with the OpenSans bold asset.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
        spannable.setSpan(new StyledTypefaceSpan("", typeface), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Applica il font OpenSans-Semibold a una parte specifica del testo SpannableStringBuilder.
     *
     * @param context        Il contesto dell'applicazione.
     * @param spannable      Lo SpannableStringBuilder su cui applicare il font.
     * @param fullText       Il testo completo.
     * @param targetText     La parte del testo su cui applicare il font semibold.
     */
    public static void applyOpenSansSemiboldFont(Context context, SpannableStringBuilder spannable, String fullText, String targetText) {
        int start = fullText.indexOf(targetText);
        if (start == -1) return;
        int end = start + targetText.length();
        // Like the other font helpers, this loads the font file from assets on every call.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        spannable.setSpan(new StyledTypefaceSpan("", typeface), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Applica la sottolineatura a una parte specifica del testo in SpannableStringBuilder.
     *
     * @param spannable  Lo SpannableStringBuilder su cui applicare la sottolineatura.
     * @param fullText   Il testo completo.
     * @param targetText La parte del testo da sottolineare.
     */
    public static void underlineText(SpannableStringBuilder spannable, String fullText, String targetText) {
        int start = fullText.indexOf(targetText);
        if (start == -1) return;
        int end = start + targetText.length();
        // A new UnderlineSpan is made on each call, so several ranges can be underlined
        // independently.
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannable.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

}
