/*
 * Declares thirteen final view references for a product list item: an image, a card and container,
 * a badge frame, price and discount rows with their icons, title and subtitle texts, a favourite
 * icon, and current and old price texts. A concrete subclass locates the views and passes them to
 * the constructor. That constructor hands the binding component, root and observed-field count to
 * ViewDataBinding before storing each view. The static inflate methods attach an already-inflated
 * view to the list_item_emporium_product layout, using the default component when none is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class EmporiumProductBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final LinearLayout productContainer;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final CardView productCard;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final AppCompatImageView priceIcon;
    @NonNull
    public final LinearLayout discountContainer;
    @NonNull
    public final AppCompatImageView discountIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView oldPriceText;

    /**
     * Parameters follow the order of the fields. Views of the same type swapped by a subclass,
     * such as priceText and oldPriceText, would compile yet end up in each other's fields.
     */
    protected EmporiumProductBinding(Object bindingComponent, View root, int localFieldCount
                              , AppCompatImageView productImage
                              , LinearLayout productContainer
                              , FrameLayout badgeFrame
                              , CardView productCard
                              , LinearLayout priceContainer
                              , AppCompatImageView priceIcon
                              , LinearLayout discountContainer
                              , AppCompatImageView discountIcon
                              , AppCompatTextView titleText
                              , AppCompatTextView subtitleText
                              , AppCompatImageView favoriteIcon
                              , AppCompatTextView priceText
                              , AppCompatTextView oldPriceText
                             ) {
        // The superclass is set up first; each final view field is then assigned exactly once
        // here.
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.productContainer = productContainer;
        this.badgeFrame = badgeFrame;
        this.productCard = productCard;
        this.priceContainer = priceContainer;
        this.priceIcon = priceIcon;
        this.discountContainer = discountContainer;
        this.discountIcon = discountIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.favoriteIcon = favoriteIcon;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
    }

    @NonNull
    public static EmporiumProductBinding inflate(@NonNull View inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmporiumProductBinding inflate(@NonNull View inflater, @Nullable Object component) {
        // Binds the given view against the product layout id and casts the result, so the view
        // must come from that layout.
        return (EmporiumProductBinding)ViewDataBinding.bind(component, inflater, R.layout.list_item_emporium_product);
    }

}
