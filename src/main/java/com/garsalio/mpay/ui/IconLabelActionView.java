/*
 * Card that inflates a layout holding a leading icon, a text label and a trailing action image,
 * then fills them once from XML attributes while it is being constructed. The three setters
 * replace each child's content later and depend on initViews having looked the children up, which
 * only the constructor does.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.garsalio.enilive.R;


/**
 * Layout containing an icon with a text label and an action icon
 */
public class IconLabelActionView extends CardView {

    public IconLabelActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    // UI
    private AppCompatImageView iconImage;
    private AppCompatTextView labelView;
    private AppCompatImageView actionImageView;

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_icon_label_action, this);

        // Views
        iconImage = findViewById(R.id.layout_icon_label_action_image);
        labelView = findViewById(R.id.layout_icon_label_action_label);
        actionImageView = findViewById(R.id.layout_icon_label_action_action_image);

        // Attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconLabelActionView);
        // Styleable entries are read by position: index 1 is the icon, 2 the label and 0 the
        // action icon, and a resource id of 0 means the attribute was not set.
        int iconDefaultResId = a.getResourceId(1, 0);
        String labelDefault = a.getString(2);
        int actionIconDefaultResId = a.getResourceId(0, 0);
        a.recycle();

        if (iconDefaultResId != 0) {
            iconImage.setImageResource(iconDefaultResId);
        } else {
            // Without an icon attribute the image is removed from layout, and setIcon later sets a
            // drawable but does not make it visible again.
            iconImage.setVisibility(View.GONE);
        }

        if (labelDefault != null) {
            labelView.setText(labelDefault);
        }

        if (actionIconDefaultResId != 0) {
            actionImageView.setImageResource(actionIconDefaultResId);
        }
    }

    public void setActionImage(int resId) {
        actionImageView.setImageResource(resId);
    }

    public void setIcon(int resId) {
        iconImage.setImageResource(resId);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }
}
