/*
 * A payment amount key that shows either a money amount or a text label, inside a left- or
 * right-handed layout picked by the side attribute. onFinishInflate builds the child views through
 * inflateLayout, and each setter then switches between the amount view and the label.
 * inflateLayout must therefore run before setText or either setAmount, because those methods use
 * the views it looks up. animateTap widens the top image and then snaps it back, reporting the
 * start and the end to an optional callback.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.DefaultAmount;
import com.garsalio.mpay.utility.AppUtils;

import java.math.BigDecimal;

import app.session2.AppSession;

import app.widget.WidthAnimation;

public class AmountButton extends LinearLayout {
    private String text;

    private MoneyTextView amountView;

    private TextView keyText;

    private ImageView topImage;

    private String side;

    /**
     * Last amount passed to either setAmount, in the integer form that is handed to
     * AppUtils.centsToUnits; setText leaves it unchanged.
     */
    private int amount;

    private Context context;

    public AmountButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Styleable values are read by position in R.styleable.AmountButton: 2 is the text and
        // 1 is the side.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountButton);
        text = typedArray.getString(2);
        typedArray.getBoolean(0, false);
        side = typedArray.getString(1);
        typedArray.recycle();
    }

    /**
     * Left empty without calling super, so selection calls never change this view's selected
     * state.
     */
    @Override
    public void setSelected(boolean selected) {
    }

    /**
     * Removing all views first lets a repeat call replace the earlier child instead of stacking a
     * second one. A side of "right" picks the right-key layout; any other value, or null, picks
     * the left one.
     */
    public void inflateLayout() {
        super.setOrientation(VERTICAL);
        super.removeAllViews();
        ViewGroup group;
        if (side != null && side.equals("right")) {
            group = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_amount_button_key_right, null);
        } else
            group = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_amount_button_key_left, null);

        // The group is inflated with a null root, so it has no layout params of its own; full
        // width and wrap height are set here.
        group.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        amountView = group.findViewById(R.id.layout_amount_button_key_amount);
        keyText = group.findViewById(R.id.layout_amount_button_key_text);
        topImage = group.findViewById(R.id.layout_amount_button_key_top);

        super.addView(group);
        super.setGravity(Gravity.BOTTOM);
    }

    public void setText(String text) {
        this.text = text;
        keyText.setText(text);
        keyText.setVisibility(VISIBLE);
        amountView.setVisibility(GONE);

    }

    public void setAmount(int amount) {
        this.amount = amount;
        float inUnits = AppUtils.centsToUnits(amount);
        this.amountView.setAmount(inUnits);
        keyText.setVisibility(GONE);
        amountView.setVisibility(VISIBLE);
    }

    public void animateTap(AmountButton.AnimationCallback callback) {
        // minWidth is read up front so the end listener can reset the image to it.
        int maxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.slide_button_max_size);
        int minWidth = getContext().getResources().getDimensionPixelSize(R.dimen.slide_button_min_size);

        // Grows topImage to the max width over 200 ms. When that ends, callback.onEnd runs and a
        // zero-duration animation sets the width back to minWidth, so a tap shows as one expand
        // followed by a snap back.
        Animation a = new WidthAnimation(topImage, maxWidth);

        a.setDuration(200);
        topImage.startAnimation(a);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onEnd();
                }

                Animation a = new WidthAnimation(topImage, minWidth);
                a.setDuration(0);
                topImage.startAnimation(a);
            }
        });

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateLayout();
    }

    /**
     * Only the "default_amount" type shows the number. Any other type shows the "amount_full"
     * string, and only when its amount equals the refuel credit-card full amount from the session
     * settings. In every other case the button keeps what it showed before.
     */
    public void setAmount(DefaultAmount amount) {
        if (amount.getType().equals("default_amount")) {
            this.amount = amount.getAmount();
            float inUnits = AppUtils.centsToUnits(amount.getAmount());
            this.amountView.setAmount(inUnits);
            keyText.setVisibility(GONE);
            amountView.setVisibility(VISIBLE);
        } else if (amount.getAmount() == AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount()) {
            this.text = context.getString(R.string.amount_full);
            keyText.setText(text);
            keyText.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
        }
    }

    public interface AnimationCallback {
        void onStart();

        void onEnd();
    }
}
