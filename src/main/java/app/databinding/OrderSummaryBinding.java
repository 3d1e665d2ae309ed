/*
 * Holds final references to every view of an order summary screen: title, subtitle and status
 * texts, two buttons, two cards, product and payment lists with their containers, payment and
 * status icons, a divider, a footer and a nested toolbar binding. A subclass locates these views
 * and supplies them through the protected constructor. That constructor first sets up
 * ViewDataBinding with the binding component, root and observed-field count, then assigns each
 * field exactly once. No logic runs beyond storing the references.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final LinearLayout productsContainer;
    @NonNull
    public final AppCompatTextView productsCountText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final CardView infoCard;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout informationContainer;
    @NonNull
    public final RecyclerView paymentsList;
    @NonNull
    public final AppCompatImageView paymentIcon;
    @NonNull
    public final AppCompatTextView paymentText;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * A nested binding rather than a view; the toolbar's widgets are reached through its fields.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * Parameters must arrive in exactly this order, and neighbours often share a type, such as the
     * two Buttons or the two RecyclerViews, so swapped arguments still compile but land in the
     * wrong fields.
     */
    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , LinearLayout detailsContainer
        , Button primaryButton
        , Button secondaryButton
        , CardView summaryCard
        , RecyclerView productsList
        , LinearLayout productsContainer
        , AppCompatTextView productsCountText
        , AppCompatTextView totalText
        , CardView infoCard
        , View divider
        , LinearLayout informationContainer
        , RecyclerView paymentsList
        , AppCompatImageView paymentIcon
        , AppCompatTextView paymentText
        , AppCompatImageView statusIcon
        , AppCompatTextView statusText
        , AppCompatTextView subtitleText
        , LinearLayout footerContainer
        , AppCompatTextView footerText
        , LayoutToolbarBinding toolbar
    ) {
        // The superclass must be constructed before any field is assigned; the observed-field
        // count sizes its table of tracked observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.summaryCard = summaryCard;
        this.productsList = productsList;
        this.productsContainer = productsContainer;
        this.productsCountText = productsCountText;
        this.totalText = totalText;
        this.infoCard = infoCard;
        this.divider = divider;
        this.informationContainer = informationContainer;
        this.paymentsList = paymentsList;
        this.paymentIcon = paymentIcon;
        this.paymentText = paymentText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }
}
