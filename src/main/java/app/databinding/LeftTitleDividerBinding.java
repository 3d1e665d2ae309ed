/*
 * Gives typed access to a row with a title, a divider and a container. It binds an already
 * inflated view to this type through the data binding library's default component, or through a
 * component the caller supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class LeftTitleDividerBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout container;

    protected LeftTitleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView titleText
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.container = container;
    }

    @NonNull
    public static LeftTitleDividerBinding inflateFrom(@NonNull android.view.View root) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to bindWithComponent with the default component, so both entry points end in
        // the same layout-specific bind call.
        return (LeftTitleDividerBinding) bindWithComponent(root, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LeftTitleDividerBinding bindWithComponent(@NonNull android.view.View root, Object bindingComponent) {
        // The result is cast to this type, which holds only if the root was inflated from
        // list_item_left_title_and_divider.
        return (LeftTitleDividerBinding) bind(bindingComponent, root, R.layout.list_item_left_title_and_divider);
    }
}
