/*
 * Abstract binding base for a promo list item that exposes eight views: title, description, price
 * and button texts, the promo image with its own progress bar, a second spinner and the content
 * layout. Its static bindView attaches a binding to a view inflated from list_item_promo through
 * the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class PromoListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ProgressBar imageProgress;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView promoImage;
    @NonNull
    public final ProgressBar progressSpinner;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order (button text, image, description, spinner, price,
     * layout, image progress, title); subclasses must keep this order, because the two ProgressBar
     * parameters and several TextView parameters share types and a swap would still compile.
     */
    protected PromoListItemBinding(final Object bindingComponent, final View view, final int bindingLocalFieldCount, final TextView buttonText, final ImageView promoImage, final TextView descriptionText, final ProgressBar progressSpinner, final TextView priceText, final LinearLayout contentLayout, final ProgressBar imageProgress, final TextView titleText) {
        super(bindingComponent, view, bindingLocalFieldCount);
        this.buttonText = buttonText;
        this.promoImage = promoImage;
        this.descriptionText = descriptionText;
        this.progressSpinner = progressSpinner;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
        this.imageProgress = imageProgress;
        this.titleText = titleText;
    }

    @NonNull
    public static PromoListItemBinding bindView(@NonNull final View view) {
        // Supplies DataBindingUtil's default component for the lookup.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromoListItemBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object bindingComponent) {
        // The cast assumes bind returns a PromoListItemBinding for this layout id.
        return (PromoListItemBinding)bind(bindingComponent, view, R.layout.list_item_promo);
    }
}
