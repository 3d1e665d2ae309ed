/*
 * Gives typed access to the single checkbox of list_item_simple_checkbox. It binds an inflated
 * view to this type either with the default binding component, through inflateFrom, or with a
 * component the caller passes to bindWithComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class SimpleCheckboxBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    protected SimpleCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    @NonNull
    public static SimpleCheckboxBinding inflateFrom(@NonNull android.view.View root) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Both entry points end in the same bind call; only the component differs.
        return (SimpleCheckboxBinding) bindWithComponent(root, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SimpleCheckboxBinding bindWithComponent(@NonNull android.view.View root, Object bindingComponent) {
        // The cast holds only for a root inflated from list_item_simple_checkbox.
        return (SimpleCheckboxBinding) bind(bindingComponent, root, R.layout.list_item_simple_checkbox);
    }
}
