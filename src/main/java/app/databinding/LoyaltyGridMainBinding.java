/*
 * Abstract holder for the views of the loyalty grid list item. A subclass constructor fills its
 * fourteen final view references once. Static bind helpers attach a binding to a view already
 * inflated from list_item_loyalty_grid_main.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewDataBinding directly and declares no variables. A concrete subclass supplies the
 * rebind logic and the views.
 */
public abstract class LoyaltyGridMainBinding extends ViewDataBinding  {

    /**
     * Every field is marked NonNull, so a subclass must pass a real view for each one, never null.
     */
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final CardView promoCard;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * tracks. The views are stored by position, so a subclass must pass them in exactly this
     * parameter order, or fields of the same type, such as the two CardViews, get swapped.
     */
    protected LoyaltyGridMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView pointsText
        , CardView cardContainer
        , AppCompatImageView iconImage
        , AppCompatTextView valueText
        , LinearLayout contentLayout
        , AppCompatImageView arrowImage
        , LinearLayout footerLayout
        , RelativeLayout badgeLayout
        , AppCompatTextView detailText
        , AppCompatImageView logoImage
        , CardView promoCard
        , TextView descriptionText
        , LinearLayout actionLayout
        , AppCompatTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsText = pointsText;
        this.cardContainer = cardContainer;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.badgeLayout = badgeLayout;
        this.detailText = detailText;
        this.logoImage = logoImage;
        this.promoCard = promoCard;
        this.descriptionText = descriptionText;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
    }

    //methods
    public static LoyaltyGridMainBinding bind(@NonNull View view) {
        // Uses the default component, which DataBindingUtil returns as null unless one has been
        // set through it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoyaltyGridMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding of this layout on the given view. The cast holds only if the view
        // was inflated from list_item_loyalty_grid_main.
        return (LoyaltyGridMainBinding)bind(bindingComponent, view, com.garsalio.enilive.R.layout.list_item_loyalty_grid_main);
    }
}
