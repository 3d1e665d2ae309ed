/*
 * Declares the views of a horizontal label-and-value row, with bind helpers that attach a view
 * tree built from list_item_label_value_horizontal to a binding of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemLabelValueHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    protected ListItemLabelValueHorizontalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, TextView label, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.value = value;
    }

    public static ListItemLabelValueHorizontalBinding bind(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLabelValueHorizontalBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast assumes view is the root of list_item_label_value_horizontal; the concrete
        // subclass comes from the binding lookup.
        return (ListItemLabelValueHorizontalBinding)bind(bindingComponent, view, R.layout.list_item_label_value_horizontal);
    }
}
