/*
 * Adds the keyboard layout, hidden, to the activity's content view. It slides the layout up from
 * half the screen height to show it and back down to hide it. Each time it is shown, the window
 * registers itself as the keyboard's listener. It forwards the PIN from the left and right
 * buttons, as a char array, to a single PinCallback together with the request id set alongside it.
 * shown is set when showing starts and is cleared only when the hide animation ends.
 */
package com.garsalio.mpay.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.garsalio.enilive.R;

/**
 * As the main component of the system is a widget, this class integrates
 * it into the Activity content.
 */
public class ShuffleKeyboardWindow implements ShuffleKeyboard.PinKeyboardListener {

    private ShuffleKeyboard shuffleKeyboard;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    private PinCallback pinCallback;
    private Activity activity;

    private String rightButtonText;
    private String leftButtonText;
    private String pinInfoText;
    private boolean shown;

    // Used to identify different request
    // with same callback interface
    private int requestId;

    /**
     * Half the display height in pixels; for example 1920 gives 960, the offset the keyboard
     * slides from when shown and to when hidden.
     */
    private int slideDistance;
    private View windowView;
    private View containerView;

    public ShuffleKeyboardWindow(Activity activity, String leftButtonText,
                                 String rightButtonText, String pinInfoText) {

        this.activity = activity;

        // Inflate the shuffle keyboard layout and add it to
        // the activity root group so to get it ready for animations.
        ViewGroup rootContent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Passing rootContent as parent attaches the layout and returns that parent, so later
        // lookups search the whole content view.
        View keyboardWindow = activity.getLayoutInflater()
                .inflate(R.layout.layout_shuffle_keyboard, rootContent);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        this.slideDistance = (int) (metrics.heightPixels / 2);

        // Null arguments leave the fields null, and the keyboard setters then skip applying them.
        if (rightButtonText != null) this.rightButtonText = rightButtonText;
        if (leftButtonText != null) this.leftButtonText = leftButtonText;
        if (pinInfoText != null) this.pinInfoText = pinInfoText;

        // Fire initialization
        bindViews(keyboardWindow);
    }

    private void bindViews(View keyboardContainer) {
        containerView = keyboardContainer.findViewById(R.id.layout_shuffle_keyboard_container);
        // Both views start gone, so nothing appears until showKeyboard.
        containerView.setVisibility(View.GONE);
        windowView = keyboardContainer.findViewById(R.id.layout_shuffle_keyboard_window);
        windowView.setVisibility(View.GONE);
        shuffleKeyboard = (ShuffleKeyboard) keyboardContainer.findViewById(R.id.layout_shuffle_keyboard);
        shuffleKeyboard.setLeftButtonText(leftButtonText);
        shuffleKeyboard.setRightButtonText(rightButtonText);
        shuffleKeyboard.setPinInfoText(pinInfoText);
        showAnimation = new TranslateAnimation(0, 0, slideDistance, 0);
        hideAnimation = new TranslateAnimation(0, 0, 0, slideDistance);
        hideAnimation.setDuration(300);
        showAnimation.setDuration(300);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        showAnimation.setInterpolator(new AccelerateInterpolator());
        // The views are hidden and shown is reset only when the animation ends; a showKeyboard
        // call during the slide still sees shown as true and does not start the show animation.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                containerView.setVisibility(View.GONE);
                windowView.setVisibility(View.GONE);
                shown = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Re-creates the keyboard digits
     */
    public void resetKeyboard() {
        // Clear the PIN
        shuffleKeyboard.clearPin();
        // Re-build the shuffle keyboard
        shuffleKeyboard.buildKeyboard();
        // Reshuffles the keys without hiding the window; clearPin also reports an empty digit and
        // pin to the current listener.
        shuffleKeyboard.invalidate();
    }

    @Override
    public void onLeftButtonPressed(String pin) {
        // The pin is turned into a new char array for the callback; nothing is sent if no callback
        // is set.
        if (this.pinCallback != null) this.pinCallback.onLeftButtonPin(pin.toCharArray(), requestId);
    }

    /**
     * Single digits are ignored here; the PIN reaches the callback only through the action
     * buttons.
     */
    @Override
    public void onDigitPressed(String digit, String pin) {
    }

    public void hideKeyboard() {
        // The PIN is cleared before the slide starts, so nothing typed survives a hide.
        shuffleKeyboard.clearPin();
        // Start the animation, the views are hidden when it ends
        containerView.startAnimation(hideAnimation);
    }

    public void setPinCallback(PinCallback pinCallback, int reqId) {
        this.pinCallback = pinCallback;
        requestId = reqId;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        shuffleKeyboard.setLeftButtonText(leftButtonText);
    }

    public void setPinInfoText(String pinInfoText) {
        this.pinInfoText = pinInfoText;
        shuffleKeyboard.setPinInfoText(pinInfoText);
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        shuffleKeyboard.setRightButtonText(rightButtonText);
    }

    public void showKeyboard() {
        if (!shown) {
            // Skipped while shown is true, which includes a hide that is still animating.
            showKeyboardAnimated(false);
        }
        // Keeps the system soft keyboard hidden; the PIN is cleared on every call, even when the
        // keyboard was already shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shuffleKeyboard.clearPin();
    }

    public void showKeyboardAnimated(boolean disableAnimation) {
        shown = true;
        // Re-registering the listener and rebuilding on each show gives a new shuffled layout
        // every time.
        shuffleKeyboard.setPinKeyboardListener(this);
        shuffleKeyboard.buildKeyboard();
        windowView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.VISIBLE);
        // The show animation object is shared, so its duration is set on every call; true makes
        // the keyboard jump straight into place.
        if (disableAnimation) {
            showAnimation.setDuration(0);
        } else {
            showAnimation.setDuration(300);
        }
        containerView.startAnimation(showAnimation);
    }

    @Override
    public void onRightButtonPressed(String pin) {
        if (this.pinCallback != null) this.pinCallback.onRightButtonPin(pin.toCharArray(), requestId);
    }

    public interface PinCallback {
        void onLeftButtonPin(char[] pin, int requestId);
        void onRightButtonPin(char[] pin, int requestId);
    }
}
