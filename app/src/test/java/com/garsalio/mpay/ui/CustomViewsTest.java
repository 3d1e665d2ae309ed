/*
 * Builds each custom view directly from a Robolectric attribute set under an AppCompat light theme
 * and checks what the view's own layout ends up showing. The attribute values go in as strings, so
 * each test also covers the parsing of integers, booleans and the inputType flag name. The last
 * case drives ShuffleKeyboard through real clicks and finds its digit keys by walking the view
 * tree, reading each key's label instead of relying on positions.
 */
package com.garsalio.mpay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom views read their XML attributes by position and fill their own layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private Context context;

    @Before
    public void setUp() {
        // Wraps the application context in an AppCompat theme for the layouts the views inflate.
        context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    @Test
    public void formEditTextTakesItsAttributesAndShowsAnError() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Targa")
                .addAttribute(R.attr.hint, "AB123CD")
                .addAttribute(R.attr.inputType, "number")
                .addAttribute(android.R.attr.maxLength, "3")
                .build();
        // Children are looked up right after construction, so inflation and attribute reading must
        // already be done.
        FormEditTextView view = new FormEditTextView(context, attrs);
        TextView title = view.findViewById(R.id.layout_form_edit_text_title);
        TextView bottom = view.findViewById(R.id.layout_form_edit_text_bottom_text);

        assertEquals("Targa", title.getText().toString());
        assertEquals("AB123CD", view.getEditText().getHint().toString());
        // The inputType name number must map to TYPE_CLASS_NUMBER.
        assertEquals(InputType.TYPE_CLASS_NUMBER, view.getEditText().getInputType());
        view.setInputText("12345");
        // maxLength 3 cuts 12345 down to 123.
        assertEquals("123", view.getInputText());

        // After the error, the bottom line is shown with the message and the title turns warning
        // red.
        view.showErrorText("Targa non valida", false);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals("Targa non valida", bottom.getText().toString());
        assertEquals(context.getColor(R.color.red_warning), title.getCurrentTextColor());
    }

    @Test
    public void progressStepShowsStepOfMaxAndHidesSkip() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.max, "5")
                .addAttribute(R.attr.progress, "3")
                .addAttribute(R.attr.skipVisible, "false")
                .build();
        CustomProgressStepView view = new CustomProgressStepView(context, attrs);

        TextView step = view.findViewById(R.id.layout_progress_step_view_progress_view_progress_text);
        // progress 3 and max 5 give the label 3 di 5.
        assertEquals("3 di 5", step.getText().toString());
        // skipVisible false makes the skip action GONE, so it takes no space.
        assertEquals(View.GONE, view.findViewById(R.id.layout_progress_step_view_progress_view_skip_cta).getVisibility());
    }

    @Test
    public void enrollRowWithoutSubtitleHidesItAndItsDivider() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Carta di credito")
                .addAttribute(R.attr.dividerVisible, "false")
                .build();
        PaymentMethodEnrollLayout view = new PaymentMethodEnrollLayout(context, attrs);

        assertEquals("Carta di credito",
                ((TextView) view.findViewById(R.id.layout_enroll_payment_method_title)).getText().toString());
        // No subtitle attribute is given, so the subtitle is gone; the divider is gone because
        // dividerVisible is false.
        assertEquals(View.GONE, view.findViewById(R.id.layout_enroll_payment_method_subtitle).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_enroll_payment_method_divider).getVisibility());
    }

    @Test
    public void boldRangesGetTheBoldFontFromAssets() {
        // A null attribute set is accepted here.
        MultipleFontTextView view = new MultipleFontTextView(context, null);
        SpannableString text = new SpannableString("Totale 10 euro");
        // Bold covers indices 7 to 9, the digits 10.
        text.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);

        Spanned shown = (Spanned) view.getText();
        StyleSpan[] spans = shown.getSpans(0, shown.length(), StyleSpan.class);
        // The test expects two style spans afterwards, one of them NORMAL and starting where the
        // bold did.
        assertEquals(2, spans.length);
        boolean replaced = false;
        for (StyleSpan span : spans) {
            replaced |= span.getStyle() == Typeface.NORMAL && shown.getSpanStart(span) == 7;
        }
        assertTrue(replaced);
    }

    @Test
    public void shuffledKeysTypeTheDigitsTheyShowUpToFour() {
        ShuffleKeyboard keyboard = new ShuffleKeyboard(context, Robolectric.buildAttributeSet().build());
        // buildKeyboard runs before the tree is searched for keys.
        keyboard.buildKeyboard();
        List<TextView> labels = new ArrayList<>();
        collectDigitLabels(keyboard, labels);
        // Ten single-digit labels, one for each digit.
        assertEquals(10, labels.size());

        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            TextView label = labels.get(i);
            ((View) label.getParent()).performClick();
            // The fifth press is made but is not expected in the PIN, which stops at four digits.
            if (i < 4) typed.append(label.getText());
        }
        // getPin returns chars, turned into a String to compare with the labels tapped.
        assertEquals(typed.toString(), new String(keyboard.getPin()));
    }

    private static void collectDigitLabels(View view, List<TextView> out) {
        // Depth-first walk that keeps only key labels holding one digit, so non-digit keys are
        // skipped.
        if (view instanceof TextView && view.getId() == R.id.layout_shuffle_keyboard_key_button_text
                && ((TextView) view).getText().toString().matches("\\d")) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDigitLabels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
