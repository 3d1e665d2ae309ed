/*
 * A multi-row variant of the card form, inflating its multiline layout into itself with a larger
 * 75-pixel brand icon.
 */
package it.evroza.xpay.nativeForm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import it.evroza.xpay.R;

public class CardFormViewMultiline extends CardFormView {

    public CardFormViewMultiline(Context context) {
        this(context, null);
    }

    public CardFormViewMultiline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIMAGE_SIZE(75);
    }

    @Override
    public void disableFocus() {
        super.disableFocus();
        View layout = findViewById(R.id.layout_multiline);
        // Clearing focus on the container also removes focus from whichever field held it.
        layout.clearFocus();
    }

    @Override
    void initView() {
        LayoutInflater  inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)  inflater.inflate(R.layout.activity_cardform_multiline, this);
    }
}
