/*
 * Abstract binding for a refuel product and voucher row, exposing an icon, a container, a divider
 * view and title and subtitle text, with static helpers that bind an existing view.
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

public abstract class RefuelProductItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The constructor order icon, container, divider, title, subtitle matches the field
     * declaration order, except that title comes before subtitle.
     */
    protected RefuelProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, LinearLayout container, View divider, AppCompatTextView title, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static RefuelProductItemBinding fromView(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil.
        return fromViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefuelProductItemBinding fromViewWith(@NonNull View view, Object obj) {
        // The cast relies on the mapper creating this type for
        // list_item_refuel_product_and_voucher.
        return (RefuelProductItemBinding) bind(obj, view, R.layout.list_item_refuel_product_and_voucher);
    }

}
