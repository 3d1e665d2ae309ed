/*
 * Holds typed references to the views of a layout with two nested list-item card bindings, two
 * linear containers, two text views, a button, a card, an image and a further nested binding held
 * as priceInfo. A subclass finds these views and passes them to the protected constructor. The
 * constructor first hands the binding component, root and observed-field count to ViewDataBinding,
 * then stores each reference once in a final field, so the references stay fixed for the life of
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHomePagopaActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AbstractListItemCardBinding firstCard;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CardView actionCard;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final AbstractListItemCardBinding secondCard;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * A binding object rather than a view, so the views it covers are reached through its own
     * fields.
     */
    @NonNull
    public final LayoutToolbarEniliveLogoBinding priceInfo;

    protected AbstractHomePagopaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractListItemCardBinding firstCard
        , LinearLayout container
        , AppCompatTextView titleText
        , Button actionButton
        , CardView actionCard
        , AppCompatImageView iconImage
        , LinearLayout listContainer
        , AbstractListItemCardBinding secondCard
        , AppCompatTextView footerText
        , LayoutToolbarEniliveLogoBinding priceInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.actionCard = actionCard;
        this.iconImage = iconImage;
        this.listContainer = listContainer;
        this.secondCard = secondCard;
        this.footerText = footerText;
        this.priceInfo = priceInfo;
    }
}
