/*
 * Exposes the checkbox and label of a filter list item, and attaches this binding type to a view
 * that was already inflated from the checkbox-filter layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemCheckboxFilterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Stores both view references after the base class has recorded the component, root and local
     * field count.
     */
    protected ListItemCheckboxFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    /**
     * Uses the default binding component, so a caller that never set one can bind with just the
     * view.
     */
    public static ListItemCheckboxFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCheckboxFilterBinding bind(@NonNull View view, Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding for this layout id; the cast only succeeds for
        // a view inflated from that layout.
        return (ListItemCheckboxFilterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_checkbox_filter);
    }
}
