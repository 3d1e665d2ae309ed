/*
 * Holds the container of a list item layout and offers static bind methods that turn an already
 * inflated view into this binding. The one-argument form passes the default binding component to
 * the two-argument form, which looks the binding up by the list_item_add_vehicle_layout id and
 * casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemAddVehicleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    protected ListItemAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public static ListItemAddVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAddVehicleBinding bind(@NonNull View root, @Nullable Object component) {
        return (ListItemAddVehicleBinding)bind(component, root, R.layout.list_item_add_vehicle_layout);
    }
}
