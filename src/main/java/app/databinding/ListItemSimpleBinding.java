/*
 * Holds the container and text of a simple list row, and binds an existing list_item_simple view
 * through the default component or a given one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemSimpleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView text;

    protected ListItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.text = text;
    }

    public static ListItemSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSimpleBinding bind(@NonNull View view, Object bindingComponent) {
        // The result is cast, so view should be the root of list_item_simple.
        return (ListItemSimpleBinding)bind(bindingComponent, view, R.layout.list_item_simple);
    }
}
