/*
 * A ten-digit PIN pad whose digit labels are shuffled with SecureRandom. It reports digit, cancel
 * and confirm clicks to a single KeyboardLayoutListener. The two-argument constructor inflates
 * keyboard_layout, collects the keys, wires their clicks and shuffles once. shuffle can be called
 * again later, as KeyboardHeader does on reset. Clicks are dropped while no listener is set.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import it.reply.loyalty.card.sdk.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KeyboardLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = KeyboardLayout.class.getSimpleName();
    /**
     * Keys in the order key1 to key9, then key0. After each shuffle, the key at index i shows the
     * entry at index i of numbers.
     */
    ArrayList<KeyboardKey> numerberKey;
    KeyboardKey cancel;
    KeyboardKey confirm;
    KeyboardLayoutListener keyboardListener;
    boolean isWrongPinInserted = false;
    /**
     * A fixed-size list shuffled in place, so each shuffle starts from the previous order. Its ten
     * entries line up one-to-one with the ten keys.
     */
    List<String> numbers = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.keyboard_layout, this, true);

        numerberKey = new ArrayList<KeyboardKey>();
        numerberKey.add(((KeyboardKey) findViewById(R.id.key1)));
        numerberKey.add(((KeyboardKey) findViewById(R.id.key2)));
        numerberKey.add((KeyboardKey) findViewById(R.id.key3));
        numerberKey.add((KeyboardKey) findViewById(R.id.key4));
        numerberKey.add((KeyboardKey) findViewById(R.id.key5));
        numerberKey.add((KeyboardKey) findViewById(R.id.key6));
        numerberKey.add((KeyboardKey) findViewById(R.id.key7));
        numerberKey.add((KeyboardKey) findViewById(R.id.key8));
        numerberKey.add((KeyboardKey) findViewById(R.id.key9));
        numerberKey.add((KeyboardKey) findViewById(R.id.key0));

        cancel = (KeyboardKey) findViewById(R.id.key_cancel);
        confirm = (KeyboardKey) findViewById(R.id.key_confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        for (KeyboardKey key : numerberKey) {
            key.setOnClickListener(this);
        }

        shuffle();
    }

    // Prevents repeated clicks on the view for one second.
    public static void disableViewOnClick(final View v) {

        v.setClickable(false);
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread such as the UI thread, where onClick calls it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 1000);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        // Any key other than cancel or confirm is treated as a digit key. Its current label is
        // reported rather than its id, so the listener gets the shuffled value.
        if (keyboardListener != null) {
            int id = v.getId();
            if (id == R.id.key_cancel) {
                keyboardListener.onCancel();
            } else if (id == R.id.key_confirm) {
                keyboardListener.onConfirm();
                // Disabled after the callback has run, so further confirm taps in the next second
                // do not trigger onConfirm again.
                disableViewOnClick(confirm);
            } else {
                keyboardListener.onUpdateText(((KeyboardKey) v).getLabel());
            }
        }
    }

    public void setKeyboardListener(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public void shuffle() {
        // Each call reorders the shared list with a fresh SecureRandom and then copies it onto the
        // keys, so a key's position tells nothing about its digit.
        Collections.shuffle(numbers, new SecureRandom());
        for (int i = 0; i < numbers.size(); i++) {
            numerberKey.get(i).setLabel(numbers.get(i));
        }
    }

    /**
     * Called from onClick: onUpdateText receives the label of the tapped digit key, and onCancel
     * and onConfirm take no arguments.
     */
    public interface KeyboardLayoutListener {

        void onUpdateText(String text);

        void onCancel();

        void onConfirm();
    }
}
