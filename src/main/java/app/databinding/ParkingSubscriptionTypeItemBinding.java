/*
 * Abstract binding for a parking subscription type list item. It holds eight final references: a
 * title, a subtitle, two icons, a container, and a price and unit pair in a footer. Its static
 * helpers bind an inflated item view against the fixed subscription type layout and cast the
 * result.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ParkingSubscriptionTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView unitText;

    /**
     * Arguments are stored in the order given; the four text views share one type, so a misordered
     * call still compiles.
     */
    protected ParkingSubscriptionTypeItemBinding(Object component, View view, int localFieldCount,
                                                 AppCompatTextView titleText, AppCompatImageView icon, LinearLayout container, AppCompatTextView subtitleText, AppCompatImageView arrowIcon, LinearLayout footer, AppCompatTextView priceText, AppCompatTextView unitText) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.footer = footer;
        this.priceText = priceText;
        this.unitText = unitText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ParkingSubscriptionTypeItemBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParkingSubscriptionTypeItemBinding bindWithComponent(@NonNull View view,
                                                                       Object bindingComponent) {
        // The layout id passed here ties the view to this binding class, and the cast relies on
        // it.
        return (ParkingSubscriptionTypeItemBinding)bind(bindingComponent, view, R.layout.list_item_eni_parking_subscription_type);
    }
}
