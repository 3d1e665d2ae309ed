/*
 * Provides a LinearLayout that inflates a keyboard layout and a header showing the typed text. It
 * receives the keyboard's text updates, confirms and cancels, and forwards confirm and cancel to
 * an optional listener. A confirm goes through only when the header holds exactly four characters,
 * and that text is then kept as the last confirmed PIN.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.ui.KeyboardHeader;
import it.reply.loyalty.card.sdk.manager.ui.KeyboardLayout;

public final class KeyboardShuffle extends LinearLayout implements KeyboardLayout.KeyboardLayoutListener
{
    //-------------------------------------------------------------------------------------------------+

    public interface KeyboardShuffleListener
    {
        void onConfirm();

        void onCancel();
    }

    //-------------------------------------------------------------------------------------------------+

    KeyboardShuffleListener listener;

    KeyboardHeader header;
    KeyboardLayout keyboardLayout;
    /**
     * Starts empty, so getLastPinConfirmed returns it unchanged until a four-character confirm
     * succeeds.
     */
    String lastPinConfirmed = "";

    //-------------------------------------------------------------------------------------------------+

    protected String getLastPinConfirmed()
    {
        return lastPinConfirmed;
    }

    //-------------------------------------------------------------------------------------------------+

    @Override
    public void onCancel()
    {
        // With no listener set, a cancel is ignored.
        if (listener != null)
            listener.onCancel();
    }

    //-------------------------------------------------------------------------------------------------+

    @Override
    public void onConfirm()
    {
        // For example, "123" is ignored and "1234" is stored and then reported. With no listener
        // set, nothing is stored even at four characters.
        if (listener != null && header.getText().length() == 4)
        {
            lastPinConfirmed = header.getText();
            listener.onConfirm();
        }
    }

    //-------------------------------------------------------------------------------------------------+

    @Override
    public void onUpdateText(String text)
    {
        // Every text change from the keyboard is mirrored in the header.
        header.onUpdateText(text);
    }

    //-------------------------------------------------------------------------------------------------+
    // region Constructors
    //-------------------------------------------------------------------------------------------------+

    public KeyboardShuffle(Context context)
    {
        // Every constructor inflates the layout, so the view always has a header and a
        // keyboard layout.
        super(context);
        inflateLayout(context);
    }

    public KeyboardShuffle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views to this layout, which lets the following
        // findViewById calls on this view find them.
        inflater.inflate(R.layout.keyboard_shuffle, this, true);

        keyboardLayout = findViewById(R.id.keyboard_layout);
        header = findViewById(R.id.header);

        // Links the pieces both ways: the keyboard reports to this view, and the header receives
        // the keyboard layout.
        keyboardLayout.setKeyboardListener(this);
        header.setKeyboardLayout(keyboardLayout);
    }

    public KeyboardShuffle(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    //-------------------------------------------------------------------------------------------------+
    // endregion
    //-------------------------------------------------------------------------------------------------+

    public void setKeyboardListener(KeyboardShuffleListener listener)
    {
        // Replaces any previous listener. Passing null makes confirm and cancel do nothing.
        this.listener = listener;
    }
}

//-------------------------------------------------------------------------------------------------+
