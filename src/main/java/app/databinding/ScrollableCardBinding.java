/*
 * Holds references to a scrolling card screen. It has six LinearLayout sections, several AppCompat
 * text and image views and four MultipleFontTextView fields. It also has a CardView, a ScrollView,
 * a Button, two plain Views and a nested toolbar binding. A subclass supplies each view, and the
 * constructor passes the base arguments to ViewDataBinding and assigns every final field once.
 * Nothing here sets text, images or listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class ScrollableCardBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods, such as setVisibility, apply without a cast.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * MultipleFontTextView is a different type from the AppCompatTextView fields, so the two
     * groups can't be swapped in the constructor without a compile error.
     */
    @NonNull
    public final MultipleFontTextView titleText;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final AppCompatTextView codeText;

    @NonNull
    public final AppCompatTextView referenceText;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final MultipleFontTextView currencyTextA;

    @NonNull
    public final MultipleFontTextView currencyTextB;

    @NonNull
    public final MultipleFontTextView currencyTextC;

    @NonNull
    public final MultipleFontTextView currencyTextD;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final View bottomSeparator;

    /**
     * Nested binding for an included layout. Its widgets are reached through its own fields, not
     * through this class.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    protected ScrollableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View separatorView, LinearLayout headerContainer, AppCompatImageView iconImage,
            LinearLayout bodyContainer, AppCompatImageView thumbnailImage,
            MultipleFontTextView titleText, LinearLayout detailsContainer,
            LinearLayout actionsContainer, AppCompatTextView subtitleText, Button actionButton,
            AppCompatTextView priceText, AppCompatTextView balanceText, CardView summaryCard,
            AppCompatTextView dateText, AppCompatImageView statusImage, AppCompatTextView codeText,
            AppCompatTextView referenceText, ScrollView contentScroll, AppCompatTextView amountText,
            AppCompatTextView labelText, AppCompatTextView valueText, LinearLayout footerContainer,
            AppCompatTextView noteText, MultipleFontTextView currencyTextA,
            MultipleFontTextView currencyTextB, MultipleFontTextView currencyTextC,
            MultipleFontTextView currencyTextD, LinearLayout bottomContainer, View bottomSeparator,
            LayoutToolbarBinding toolbarBinding) {
        // The base constructor must run first. It receives only the component, root and local
        // field count, none of the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.headerContainer = headerContainer;
        this.iconImage = iconImage;
        this.bodyContainer = bodyContainer;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.actionsContainer = actionsContainer;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.balanceText = balanceText;
        this.summaryCard = summaryCard;
        this.dateText = dateText;
        this.statusImage = statusImage;
        this.codeText = codeText;
        this.referenceText = referenceText;
        this.contentScroll = contentScroll;
        this.amountText = amountText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerContainer = footerContainer;
        this.noteText = noteText;
        this.currencyTextA = currencyTextA;
        this.currencyTextB = currencyTextB;
        this.currencyTextC = currencyTextC;
        this.currencyTextD = currencyTextD;
        this.bottomContainer = bottomContainer;
        this.bottomSeparator = bottomSeparator;
        this.toolbarBinding = toolbarBinding;
    }
}
