package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garsalio.enilive.R;


/**
 * This class represents a view with a clickable card within a selectable tariff plan.
 * It is built with three labels:
 * Icon, name of the tariff and the cost (plus a selected flag).
 * <p>
 * This view implements Checkable so its checked state is reflected
 * in the selected flag and in the drawable state.
 */
public class TariffCardView extends FrameLayout implements Checkable {


    private boolean checked;
    /**
     * When checked, this state is merged into the drawable state, so selector backgrounds can
     * react to it.
     */
    private static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};

    AppCompatTextView costView;
    AppCompatTextView typeView;
    AppCompatImageView iconView;
    View selectedView;

    public TariffCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init the view with the xml attributes
        bindViews(attrs);
    }

    private void bindViews(AttributeSet attrs) {

        // Create the view
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tariff_card_view, this, true);

        // Do the bind ...
        iconView = (AppCompatImageView) v.findViewById(R.id.tariff_icon);
        typeView = (AppCompatTextView) v.findViewById(R.id.tariff_type);
        costView = (AppCompatTextView) v.findViewById(R.id.tariff_cost);
        selectedView = v.findViewById(R.id.tariff_selected);

        setClickable(true);
        // This call must come after the views are bound, because setChecked dereferences
        // selectedView.
        setChecked(false);

        if (attrs != null) {

            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TariffCardView, 0, 0);

            try {
                // Set the icon and text
                Drawable icon = a.getDrawable(1);
                iconView.setImageDrawable(icon);
                typeView.setText(a.getString(2));
                costView.setText(a.getString(0));
                // Hide/Show price view
                if (a.getString(0) == null ||
                        a.getString(0).isEmpty()) {
                    costView.setVisibility(GONE);
                } else {
                    costView.setVisibility(VISIBLE);
                }
            } finally {
                a.recycle();
            }

        }

    }

    @Override
    public void setChecked(boolean c) {
        this.checked = c;
        // INVISIBLE rather than GONE keeps the flag's space, so the card does not shift when the
        // checked state changes.
        selectedView.setVisibility(isChecked() ? VISIBLE : INVISIBLE);

        // Update the drawable state so the checked state is applied
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the checked state merged below; without it,
        // mergeDrawableStates has no room to write.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    /**
     * This does not change visibility, so a cost view hidden at inflation stays hidden.
     */
    public void setTariffCost(String cost) {
        costView.setText(cost);
    }

}
