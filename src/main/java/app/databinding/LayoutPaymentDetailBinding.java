/*
 * Gathers the views of a payment detail layout as public final fields. These are cards, linear
 * containers, text and image views, a confirm button, a constraint barrier, and the binding of a
 * nested toolbar layout. A concrete subclass passes every view into the protected constructor.
 * That constructor forwards the component, root and observable-field count to ViewDataBinding,
 * then stores each argument in the field of the same name. No method here reads or changes the
 * views; callers use the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class LayoutPaymentDetailBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final CardView primaryCard;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final LinearLayout detailContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final MultipleFontTextView infoText;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final AppCompatTextView actionTitle;
    @NonNull
    public final AppCompatTextView actionSubtitle;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MultipleFontTextView contentText;
    @NonNull
    public final AppCompatTextView contentTitle;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final AppCompatImageView footerIcon;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatImageView footerArrow;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    
    /**
     * Takes twenty-two views and one nested binding in the same order as the fields are declared.
     * Swapping two arguments of the same type would still compile but would store the wrong view
     * in each field.
     */
    protected LayoutPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, LinearLayout headerContainer, CardView primaryCard, CardView secondaryCard, LinearLayout detailContainer, View divider, LinearLayout infoContainer, MultipleFontTextView infoText, LinearLayout actionContainer, AppCompatTextView actionTitle, AppCompatTextView actionSubtitle, AppCompatImageView actionIcon, AppCompatImageView statusIcon, AppCompatTextView statusText, ConstraintLayout contentLayout, MultipleFontTextView contentText, AppCompatTextView contentTitle, LinearLayout footerContainer, AppCompatImageView footerIcon, AppCompatTextView footerText, AppCompatImageView footerArrow, Button confirmButton, LayoutToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.headerContainer = headerContainer;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.detailContainer = detailContainer;
        this.divider = divider;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.actionContainer = actionContainer;
        this.actionTitle = actionTitle;
        this.actionSubtitle = actionSubtitle;
        this.actionIcon = actionIcon;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.contentTitle = contentTitle;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
        this.footerArrow = footerArrow;
        this.confirmButton = confirmButton;
        this.toolbarLayout = toolbarLayout;
    }
}
