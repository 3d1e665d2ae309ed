/*
 * Abstract binding for the list_item_available_services row, holding its container, icon, label
 * and divider. Callers turn an already inflated row view into a typed binding with bind(view).
 * bind uses the default binding component and delegates to bindWith, which asks ViewDataBinding to
 * bind the view against that layout and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class AvailableServiceItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    /**
     * A plain View, not a widget subclass, because it is only used as a divider.
     */
    @NonNull
    public final View divider;

    protected AvailableServiceItemBinding(Object bindingComponent, View root,
                                          int localFieldCount,
                                          LinearLayout container, AppCompatImageView icon,
                                          AppCompatTextView label,
                                          View divider) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }

    @NonNull
    public static AvailableServiceItemBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() may be null when no default component has been
        // set, and bindWith accepts that null.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvailableServiceItemBinding bindWith(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of list_item_available_services; a binding for a
        // different layout would fail this cast.
        return (AvailableServiceItemBinding) bind(bindingComponent, view,
                R.layout.list_item_available_services);
    }
}
