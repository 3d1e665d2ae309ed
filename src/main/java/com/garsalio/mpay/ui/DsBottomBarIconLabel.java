/*
 * A bottom-bar item made of an icon, a label, a selection marker and a notification badge, bound
 * through BottomBarIconLabelBinding. XML attributes set the first label, icon and selected state.
 * setSelectedState then switches the marker visibility, the label style and colour, and the icon
 * tint together, between primary blue and dark grey.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import com.garsalio.enilive.R;

import app.databinding.BottomBarIconLabelBinding;


public class DsBottomBarIconLabel extends ConstraintLayout {

    private BottomBarIconLabelBinding binding;



    public DsBottomBarIconLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.binding = BottomBarIconLabelBinding.inflate(LayoutInflater.from(context), this);

        // Styleable indices are 1 for the label, 0 for the icon and 2 for selected. A missing
        // label, or an icon resource id of 0, leaves the layout's own value in place.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DsBottomBarIconLabel);
            String labelText = typedArray.getString(1);
            int iconDrawable = typedArray.getResourceId(0, 0);
            boolean selectedState = typedArray.getBoolean(2, false);

            if (labelText != null) {
                setLabelText(labelText);
            }
            if (iconDrawable != 0) {
                setIcon(iconDrawable);
            }
            setSelectedState(selectedState);

            ImageViewCompat.setImageTintMode(binding.icon, PorterDuff.Mode.SRC_IN);
            int iconTintColor = selectedState ? R.color.ds_primary_blue : R.color.ds_dark_grey;
            ImageViewCompat.setImageTintList(binding.icon,
                    ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, iconTintColor)));

            typedArray.recycle();
        }
    }

    public View getIcon() {
        return binding.icon;
    }

    public View getLabel() {
        return binding.label;
    }

    public void setIcon(int res) {
        binding.icon.setImageResource(res);
    }

    public void setLabelText(String text) {
        binding.label.setText(text);
    }


    /**
     * A positive count shows the number and hides the circle, so 3 shows "3". Zero or a negative
     * value hides the number and shows only the circle; no call here hides both.
     */
    public void setNotification(int n) {

        if (n > 0) {

            binding.notificationNumber.setVisibility(View.VISIBLE);
            binding.notificationCircle.setVisibility(View.GONE);
            binding.notificationNumber.setText(String.valueOf(n));
        } else {
            binding.notificationNumber.setVisibility(View.GONE);
            binding.notificationCircle.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectedState(boolean isSelected) {
        // INVISIBLE rather than GONE keeps the marker's space, so the item's layout does not shift
        // when the selection changes.
        int topViewVisibility = isSelected ? View.VISIBLE : View.INVISIBLE;
        binding.topView.setVisibility(topViewVisibility);

        int labelTextStyle = isSelected ? R.style.ds_label_5_semibold : R.style.ds_label_5_regular;
        int labelTextColor = isSelected ? R.color.ds_primary_blue : R.color.ds_dark_grey;

        binding.label.setTextColor(getResources().getColor(labelTextColor, null));
        binding.label.setTextAppearance(labelTextStyle);

        // SRC_IN replaces the icon's colours with the tint while keeping its alpha shape, so the
        // icon comes out in the single tint colour.
        ImageViewCompat.setImageTintMode(binding.icon, PorterDuff.Mode.SRC_IN);
        int iconTintColor = isSelected ? R.color.ds_primary_blue : R.color.ds_dark_grey;
        ImageViewCompat.setImageTintList(binding.icon,
                ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(
                        getContext(), iconTintColor)));
    }
}
