/*
 * Builds a PIN pad that places its ten digit keys in a new random order each time buildKeyboard
 * runs. Above the keys sits a header row with four fill indicators, an optional info text and a
 * reset control. Typed digits are appended to the string held in pin, up to maxPinLength, and each
 * change goes both to the header indicators and to a PinKeyboardListener. The left and right
 * action buttons report the current pin, and reset clears it and reshuffles. buildKeyboard, called
 * here from onFinishInflate, must run before any setter or clearPin that touches the header or
 * labels, because those views only exist after it.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.GeoUtils;

import me.grantland.widget.AutofitHelper;


import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This component handles the rendering of the ShuffleKeyboard.
 * It is built of two sets of elements:
 * a header with a digits indicator, an information text and a reset button.
 * The keyboard itself with digits from 0 to 9 and two action buttons.
 * <p>
 * It is important to note that this component apply a real shuffle action
 * on the digits contained within the ShuffleKeyboard because of we want the
 * digits to appear in different positions each time.
 * The component methods getPin and clearPin will make sure
 * that the PIN value returned is relative to it current state.
 */
public class ShuffleKeyboard extends LinearLayout {

    /**
     * Each buildKeyboard call re-creates these label views, so the fields refer to the latest
     * layout; the texts are kept separately in rightButtonText and leftButtonText so a rebuild can
     * restore them.
     */
    private TextView rightButtonLabel;
    private TextView leftButtonLabel;
    private TextView pinInfoView;
    private LinearLayout headerRow;

    private String rightButtonText, leftButtonText;

    /**
     * Holds the ten digit keys; buildKeyboard shuffles this list in place and lays keys out by
     * their position in it, so list order becomes screen order.
     */
    private List<DigitKey> keys = new ArrayList<>();

    /**
     * Header indicators for the first to fourth digit; updateDigitIndicators casts their
     * backgrounds to TransitionDrawable, so the header layout must give them that kind of
     * background.
     */
    private ViewGroup digitView1, digitView2, digitView3, digitView4;
    private PinKeyboardListener listener;
    /**
     * Only gates digit input in onKeyClicked; the action buttons and reset still respond when this
     * is false.
     */
    private boolean enabled = true;
    /**
     * Four matches the four header indicators; updateDigitIndicators has no case above 4.
     */
    private int maxPinLength = 4;
    private boolean infoVisible = true;
    /**
     * Only setHeaderVisibility changes this, and buildKeyboard reapplies it on every rebuild
     * because the header row is a new instance each time.
     */
    private boolean headerVisible = true;
    private String pinInfoText;
    private String pin;

    ///////////////////////////////////////////////////////////////////////
    // Key definitions

    public ShuffleKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Keys are created with values 7 through 16, which DigitKey maps to symbols "0" through
        // "9"; the insertion order does not matter because buildKeyboard shuffles the list.
        keys.add(new DigitKey(7));
        keys.add(new DigitKey(8));
        keys.add(new DigitKey(9));
        keys.add(new DigitKey(10));
        keys.add(new DigitKey(11));
        keys.add(new DigitKey(12));
        keys.add(new DigitKey(13));
        keys.add(new DigitKey(14));
        keys.add(new DigitKey(15));
        keys.add(new DigitKey(16));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShuffleKeyboard);

        // Indexes 3 and 0 are positions in the ShuffleKeyboard styleable array; the info text
        // stays hidden unless that attribute is true, and a missing info string leaves pinInfoText
        // null so the layout's own text is kept.
        infoVisible = a.getBoolean(3, false);
        pinInfoText = a.getString(0);
        a.recycle();

        // PIN string
        pin = "";

    }

    ///////////////////////////////////////////////////////////////////////
    // Actions ////////////////////////////////////////////////////////////

    private void onLeftButtonClicked(View v) {
        // The listener gets the pin as typed so far, which may be empty or shorter than
        // maxPinLength; no length check is made here.
        if (listener != null) {
            listener.onLeftButtonPressed(pin);
        }
    }

    private void onRightButtonClicked(View v) {
        if (listener != null) {
            listener.onRightButtonPressed(pin);
        }
    }

    /**
     * Clearing first resets the pin and notifies the listener with empty values; the rebuild then
     * reshuffles the keys so the next entry sees a new layout.
     */
    private void onResetClicked(View v) {
        // Clear the PIN
        clearPin();
        // Re-build the shuffle keyboard
        buildKeyboard();
        invalidate();
    }

    private void onKeyClicked(DigitKey key, View v) {
        if (enabled) {
            // Taps beyond maxPinLength return early, so neither the listener nor the indicators
            // are updated. Example: with pin "123", tapping the key showing "5" makes pin "1235",
            // calls onDigitPressed("5", "1235") and lights the fourth indicator; a further tap is
            // ignored.
            if (pin.length() < maxPinLength) {
                pin += DigitKey.symbolOf(key);
                if (listener != null) listener.onDigitPressed(DigitKey.symbolOf(key), pin);
            } else {
                // Drop this shit.
                return;
            }
            updateDigitIndicators(pin);
        }

    }

    /**
     * Clear the pin text.
     */
    public void clearPin() {
        // Notifies the listener with an empty digit and pin so it can reset any state it mirrors;
        // it also updates the indicators, so buildKeyboard must have run first.
        pin = "";
        if (listener != null) listener.onDigitPressed("", "");
        updateDigitIndicators(pin);
    }

    /**
     * Utility method to build all sensible content of this component.
     */
    public void buildKeyboard() {

        // removeAllViews drops the previous header and rows so repeated calls replace the layout
        // rather than stack it; each call also reshuffles keys with a SecureRandom, giving a fresh
        // order.
        super.setOrientation(LinearLayout.VERTICAL);
        super.removeAllViews();

        // Shuffle the digits -------------------------------------------------------------------------

        Collections.shuffle(keys, new SecureRandom());

        // Create the keys layouts --------------------------------------------------------------------

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        headerRow = new LinearLayout(getContext());
        headerRow.setLayoutParams(lp);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);

        // Inflated with a null parent, so the layout params have to be set explicitly right after.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_shuffle_keyboard_header, null);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        );

        // Digits indicators
        this.digitView1 = (ViewGroup) header.findViewById(R.id.layout_shuffle_keyboard_header_digit_1);
        this.digitView2 = (ViewGroup) header.findViewById(R.id.layout_shuffle_keyboard_header_digit_2);
        this.digitView3 = (ViewGroup) header.findViewById(R.id.layout_shuffle_keyboard_header_digit_3);
        this.digitView4 = (ViewGroup) header.findViewById(R.id.layout_shuffle_keyboard_header_digit_4);

        final ViewGroup resetButton = (ViewGroup) header.findViewById(R.id.layout_shuffle_keyboard_header_reset);
        // If pinInfoText is null the header keeps whatever text the layout defines.
        pinInfoView = (TextView) header.findViewById(R.id.layout_shuffle_keyboard_header_info_text);

        // Set headers text
        if (pinInfoText != null) pinInfoView.setText(pinInfoText);

        // Inflate the left and right action buttons
        RelativeLayout leftButton = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_shuffle_keyboard_key, null);
        // The same key layout serves both action buttons and every digit key; only backgrounds,
        // text and click handlers differ.
        RelativeLayout rightButton = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_shuffle_keyboard_key, null);

        leftButtonLabel = (TextView) leftButton.findViewById(R.id.layout_shuffle_keyboard_key_button_text);
        ViewGroup lbutton = (ViewGroup) leftButton.findViewById(R.id.layout_shuffle_keyboard_key_button_layout);

        rightButtonLabel = (TextView) rightButton.findViewById(R.id.layout_shuffle_keyboard_key_button_text);
        ViewGroup rbutton = (ViewGroup) rightButton.findViewById(R.id.layout_shuffle_keyboard_key_button_layout);

        lbutton.setBackgroundResource(R.drawable.dotted_shape_red);
        // Texts come from the stored fields, so a rebuild keeps values set earlier through the
        // setters.
        leftButtonLabel.setText(leftButtonText);

        rbutton.setBackgroundResource(R.drawable.dotted_shape_green);
        rightButtonLabel.setText(rightButtonText);
        // Only the right label is made to auto-fit its text size.
        AutofitHelper.create(rightButtonLabel);

        lbutton.setOnClickListener(this::onLeftButtonClicked);
        rbutton.setOnClickListener(this::onRightButtonClicked);
        resetButton.setOnClickListener(this::onResetClicked);

        // Change header visibility
        if (headerVisible) headerRow.setVisibility(View.VISIBLE);
        else headerRow.setVisibility(View.GONE);

        // Both visibility flags are applied on every build because the header and info views are
        // new instances.
        if (infoVisible) pinInfoView.setVisibility(View.VISIBLE);
        else pinInfoView.setVisibility(View.GONE);

        // Attach the header view
        headerRow.addView(header);

        // Common horizontal padding for the key rows
        final int hPadding = GeoUtils.dipToPx(getContext(), 5.0F);

        // Four rows: the first three take three digits each, and the fourth holds the left button,
        // the last digit and the right button.
        LinearLayout layoutKeys = new LinearLayout(getContext());
        layoutKeys.setLayoutParams(lp);
        layoutKeys.setPadding(hPadding, 0, hPadding, 0);

        LinearLayout layoutKeys2 = new LinearLayout(getContext());
        layoutKeys2.setLayoutParams(lp);
        layoutKeys2.setPadding(hPadding, 0, hPadding, 0);

        LinearLayout layoutKeys3 = new LinearLayout(getContext());
        layoutKeys3.setLayoutParams(lp);
        layoutKeys3.setPadding(hPadding, 0, hPadding, 0);

        LinearLayout layoutKeys4 = new LinearLayout(getContext());
        layoutKeys4.setLayoutParams(lp);
        layoutKeys4.setPadding(hPadding, 0, hPadding, 0);

        // The order of these calls fixes the vertical order: header on top, then rows one to four.
        super.addView(headerRow);
        super.addView(layoutKeys);
        super.addView(layoutKeys2);
        super.addView(layoutKeys3);
        super.addView(layoutKeys4);

        // idx is the key's position in the shuffled list and picks its row: 0-2 first row, 3-5
        // second, 6-8 third, and 9 the centre of the fourth.
        int idx = 0;
        for (final DigitKey key : keys) {

            RelativeLayout keyButton = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_shuffle_keyboard_key, null);
            keyButton.setGravity(Gravity.CENTER);
            keyButton.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1)
            );

            TextView keyLabel = (TextView) keyButton.findViewById(R.id.layout_shuffle_keyboard_key_button_text);
            ViewGroup button = (ViewGroup) keyButton.findViewById(R.id.layout_shuffle_keyboard_key_button_layout);

            keyLabel.setText(key.getSymbol());

            // Each click handler captures its own DigitKey, so the reported digit is tied to the
            // key object and not to where it landed on screen.
            button.setOnClickListener((v) -> onKeyClicked(key, v));

            if (idx < 3) {
                layoutKeys.addView(keyButton);
            } else if (idx < 6) {
                layoutKeys2.addView(keyButton);
            } else if (idx < 9) {
                layoutKeys3.addView(keyButton);
            } else {
                // On the last row place the remaining digit
                // between the left and right buttons.
                leftButton.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                );
                rightButton.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                );
                keyButton.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1)
                );
                // With ten keys this branch runs only for idx 9, so the action buttons are added
                // exactly once; all three share weight 1 and split the row into thirds.
                layoutKeys4.addView(leftButton);
                layoutKeys4.addView(keyButton);
                layoutKeys4.addView(rightButton);
            }

            idx++;

        }

        // Keeps the rows anchored to the bottom when the view is taller than its content.
        super.setGravity(Gravity.BOTTOM);
    }

    public char[] getPin() {
        // Returns a new char array on each call, so a caller can overwrite its copy without
        // affecting the stored pin.
        return pin.toCharArray();
    }

    /**
     * Change the visual status of the digit indicator.
     */
    public void updateDigitIndicators(String pin) {

        // Only the indicator for the newest digit animates, and those after it reset; earlier ones
        // are left alone and stay filled from earlier taps. Length 0, or anything outside 1-4,
        // falls to default and resets all four. Example: going from "12" to "123" starts a 200 ms
        // transition on the third indicator and resets the fourth.
        switch (pin.length()) {
            default:
                ((TransitionDrawable) this.digitView1.getBackground()).resetTransition();
                ((TransitionDrawable) this.digitView2.getBackground()).resetTransition();
                ((TransitionDrawable) this.digitView3.getBackground()).resetTransition();
                ((TransitionDrawable) this.digitView4.getBackground()).resetTransition();
                break;
            case 1:
                ((TransitionDrawable) this.digitView1.getBackground()).startTransition(200);
                ((TransitionDrawable) this.digitView2.getBackground()).resetTransition();
                ((TransitionDrawable) this.digitView3.getBackground()).resetTransition();
                ((TransitionDrawable) this.digitView4.getBackground()).resetTransition();
                break;
            case 2:
                ((TransitionDrawable) this.digitView2.getBackground()).startTransition(200);
                ((TransitionDrawable) this.digitView3.getBackground()).resetTransition();
                ((TransitionDrawable) this.digitView4.getBackground()).resetTransition();
                break;
            case 3:
                ((TransitionDrawable) this.digitView3.getBackground()).startTransition(200);
                ((TransitionDrawable) this.digitView4.getBackground()).resetTransition();
                break;
            case 4:
                ((TransitionDrawable) this.digitView4.getBackground()).startTransition(200);
                break;
        }

    }

    public void setHeaderVisibility(boolean headerVisibility, boolean infoVisibility) {

        // Stored so the next buildKeyboard keeps these settings; the views are also updated at
        // once, which needs a prior build.
        this.headerVisible = headerVisibility;
        this.infoVisible = infoVisibility;

        // Change header visibility
        if (headerVisible) headerRow.setVisibility(View.VISIBLE);
        else headerRow.setVisibility(View.GONE);

        if (infoVisible) pinInfoView.setVisibility(View.VISIBLE);
        else pinInfoView.setVisibility(View.GONE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only this callback and explicit calls build the views; the constructor does not, so a
        // keyboard created in code has no children until buildKeyboard is called.
        buildKeyboard();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Only the local flag is set; the View enabled state is left as it was, so only digit taps
        // are affected.
        this.enabled = enabled;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        // A null text is stored but not applied; the label must already exist, so this needs a
        // prior build.
        if (leftButtonText != null) this.leftButtonLabel.setText(leftButtonText);
    }

    public void setPinInfoText(String pinInfoText) {
        this.pinInfoText = pinInfoText;
        if (pinInfoText != null) this.pinInfoView.setText(pinInfoText);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setPinKeyboardListener(PinKeyboardListener listener) {
        this.listener = listener;
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        if (rightButtonText != null) this.rightButtonLabel.setText(rightButtonText);
    }

    public interface PinKeyboardListener {
        /**
         * Called when the left keyboard button is pressed
         *
         * @param pin current state keyboard pin value
         */
        void onLeftButtonPressed(String pin);

        /**
         * Called when a digit key is pressed or the pin is cleared
         *
         * @param _digit this is the digit pressed by the user
         * @param pin    current state keyboard pin value
         */
        void onDigitPressed(String _digit, String pin);

        /**
         * Called when the right keyboard button is pressed
         *
         * @param pin current state keyboard pin value
         */
        void onRightButtonPressed(String pin);

    }

    /**
     * This class catch the digit touched by the user, important to note that because
     * we apply shuffle to keys position, this digit value has no strict relation with
     * the actual screen position.
     */
    private static class DigitKey {

        /**
         * Values 7 to 16 map to symbols "0" to "9"; any other value leaves symbol null.
         */
        private int value;
        private String symbol;

        DigitKey(int digit) {
            this.value = digit;
            switch (this.value) {
                case 7:
                    this.symbol = "0";
                    break;
                case 8:
                    this.symbol = "1";
                    break;
                case 9:
                    this.symbol = "2";
                    break;
                case 10:
                    this.symbol = "3";
                    break;
                case 11:
                    this.symbol = "4";
                    break;
                case 12:
                    this.symbol = "5";
                    break;
                case 13:
                    this.symbol = "6";
                    break;
                case 14:
                    this.symbol = "7";
                    break;
                case 15:
                    this.symbol = "8";
                    break;
                case 16:
                    this.symbol = "9";
                    break;
                default:
                    break;
            }
        }

        /**
         * Static accessor returning the same symbol as getSymbol.
         */
        static String symbolOf(DigitKey digitKey) {
            return digitKey.symbol;
        }

        public String getSymbol() {
            return symbol;
        }
    }


}
