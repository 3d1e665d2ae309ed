/*
 * Linear layout that inflates a row with a main image, a title, an optional subtitle, a
 * call-to-action image and a divider, and configures them from XML attributes at construction.
 * initViews applies each attribute through the same public setters that callers use later, so XML
 * and code take one path. The subtitle is hidden unless text is given and reappears when
 * setSubtitle is called, and the divider shows by default. Size setters take pixel values.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalio.enilive.R;


/**
 * Layout containing an icon with a text label, an action icon and an optional line at the bottom
 */
public class PaymentMethodEnrollLayout extends LinearLayout {

    public PaymentMethodEnrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    // UI
    private ImageView mainImage;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView ctaImage;
    private View dividerView;

    private void initViews(Context context, AttributeSet attrs) {
        // Attaching to this view makes the row's children its own, so the findViewById calls below
        // can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_enroll_payment_method, this, true);

        // Views
        mainImage = findViewById(R.id.layout_enroll_payment_method_image);
        titleView = findViewById(R.id.layout_enroll_payment_method_title);
        subtitleView = findViewById(R.id.layout_enroll_payment_method_subtitle);
        ctaImage = findViewById(R.id.layout_enroll_payment_method_cta_image);
        dividerView = findViewById(R.id.layout_enroll_payment_method_divider);

        // Attributes
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaymentMethodEnrollLayout);

            try {
                // main image
                int mainImageId = a.getResourceId(3, -1);
                // Styleable entries are read by index, and -1 marks an absent resource or
                // dimension, so only attributes that are actually set call a setter.
                if (mainImageId != -1) {
                    this.setMainImage(mainImageId);
                }

                // title
                String title = a.getString(7);
                if (title != null) {
                    this.setTitle(title);
                }

                // subtitle
                String subtitle = a.getString(5);
                if (subtitle != null) {
                    this.setSubtitle(subtitle);
                } else {
                    // With no subtitle text the subtitle view is removed from layout instead of
                    // leaving an empty line.
                    this.hideSubtitle();
                }

                // divider visible
                boolean isDividerVisible = a.getBoolean(2, true);
                this.setDividerVisibility(isDividerVisible);

                // cta image
                int ctaImageId = a.getResourceId(0, -1);
                if (ctaImageId != -1) {
                    this.setCtaImage(ctaImageId);
                }

                // title size
                float titleSize = a.getDimension(8, -1);
                // getDimension returns pixels already scaled from dp or sp, which is why the size
                // setters use pixel units; for example 16sp at a scale of 2 becomes 32 px.
                if (titleSize != -1) {
                    this.setTitleTextSize(titleSize);
                }

                // subtitle size
                float subtitleSize = a.getDimension(6, -1);
                if (subtitleSize != -1) {
                    this.setSubtitleTextSize(subtitleSize);
                }

                // main image size
                float mainImageSize = a.getDimension(4, -1);
                if (mainImageSize != -1) {
                    this.setMainImageSize(mainImageSize);
                }

                // cta image size
                float ctaImageSize = a.getDimension(1, -1);
                if (ctaImageSize != -1) {
                    this.setCtaImageSize(ctaImageSize);
                }
            } finally {
                // Recycling in finally returns the array even when a setter throws.
                a.recycle();
            }
        }

    }

    public void hideSubtitle() {
        subtitleView.setVisibility(GONE);
    }

    public void setCtaImage(int resourceId) {
        ctaImage.setImageResource(resourceId);
    }

    public void setCtaImageSize(float sizeDimension) {
        // The cast requires the image's parent in the inflated layout to be a LinearLayout, and
        // the float is truncated, so 24.7 px becomes 24. setLayoutParams makes the new size take
        // effect.
        LayoutParams layoutParams = (LayoutParams) ctaImage.getLayoutParams();
        layoutParams.height = (int) sizeDimension;
        layoutParams.width = (int) sizeDimension;
        ctaImage.setLayoutParams(layoutParams);
    }

    public void setDividerVisibility(boolean isVisible) {
        dividerView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setMainImage(int resourceId) {
        mainImage.setImageResource(resourceId);
    }

    public void setMainImageSize(float sizeDimension) {
        // The same truncation and LinearLayout-parent requirement as setCtaImageSize apply here.
        LayoutParams layoutParams = (LayoutParams) mainImage.getLayoutParams();
        layoutParams.height = (int) sizeDimension;
        layoutParams.width = (int) sizeDimension;
        mainImage.setLayoutParams(layoutParams);
    }

    public void setSubtitle(String text) {
        subtitleView.setText(text);
        // Making the view visible undoes hideSubtitle or a missing subtitle attribute.
        subtitleView.setVisibility(VISIBLE);
    }

    public void setSubtitleTextSize(float sizePixel) {
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePixel);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitleTextSize(float sizePixel) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePixel);
    }


}
