/*
 * Base screen for PIN entry that hosts a KeyboardShuffle view and reacts to its cancel and confirm
 * callbacks. onCreate picks the business or standard theme from LoyaltyDataManager, styles the
 * status bar, inflates the layout, registers itself as the keyboard listener and then slides the
 * keyboard in. Cancel and confirm both slide the keyboard out first and act only when that
 * animation ends: cancel finishes with RESULT_CANCELED, and confirm hands the last confirmed PIN
 * to the subclass's onSuccess.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.ui.KeyboardHeader;

public abstract class PinActivity extends BaseActivity implements KeyboardShuffle.KeyboardShuffleListener {

    boolean isBusiness;
    KeyboardShuffle keyboardShuffle;
    KeyboardHeader header;

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the window transition for this finish, so only the keyboard slide
        // is seen.
        overridePendingTransition(0, 0);
    }

    /**
     * Subclasses decide what to do with the PIN, including setting a result and finishing; this
     * class does neither on confirm.
     */
    abstract void onSuccess(String pin);

    @Override
    public void onCancel() {
        hideKeyboard(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onConfirm() {
        hideKeyboard(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                onSuccess(keyboardShuffle.getLastPinConfirmed());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards;
        // isBusiness is kept for restyling the header below.
        if(LoyaltyDataManager.getInstance().isBusinessTheme()) {
            setTheme(R.style.SDKPinTransparentCompatBusiness);
            isBusiness = true;
        } else {
            setTheme(R.style.SDKPinTransparentCompat);
            isBusiness = false;
        }

        super.onCreate(savedInstanceState);

        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.sdk_background));

        // Portrait is locked only below API level 26.
        if(sdkInt < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        setContentView(R.layout.activity_pin);

        keyboardShuffle = (KeyboardShuffle) findViewById(R.id.keyboard_container);
        header = (KeyboardHeader) keyboardShuffle.findViewById(R.id.header);
        if(isBusiness) header.changeThemeToBusiness();
        keyboardShuffle.setKeyboardListener(this);

        // Added to the delay inside showKeyboard, the keyboard starts sliding in about 200 ms
        // after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(null);
            }
        }, 100);



    }

    private void showKeyboard(Animation.AnimationListener animationListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The height is read when the runnable runs, after layout has had time to measure
                // the view; the view moves from one full height below into place over 250 ms, and
                // setFillAfter keeps it at the end position.
                Animation animation =
                        new TranslateAnimation(0, 0, keyboardShuffle.getHeight(), 0);
                animation.setDuration(250);
                animation.setFillAfter(true);
                animation.setAnimationListener(animationListener);
                keyboardShuffle.startAnimation(animation);
                keyboardShuffle.setVisibility(View.VISIBLE);

            }
        }, 100);
    }
    /**
     * Mirror of showKeyboard: after the same 100 ms delay it slides the view from its place down
     * by its own height.
     */
    private void hideKeyboard(Animation.AnimationListener animationListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation =
                        new TranslateAnimation(0, 0, 0, keyboardShuffle.getHeight());
                animation.setDuration(250);
                animation.setFillAfter(true);
                // The listener passed in runs when the animation ends, and that is where onCancel
                // and onConfirm do their work.
                animation.setAnimationListener(animationListener);
                keyboardShuffle.startAnimation(animation);
                keyboardShuffle.setVisibility(View.INVISIBLE);

            }
        }, 100);
    }
}
