/*
 * Holds the header layout and label text of a label divider item as final fields, and offers
 * static entry points that bind an existing view. inflate takes a View, not an inflater, and only
 * delegates to bind with the default binding component. bind asks ViewDataBinding to bind the view
 * against list_item_label_divider and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemLabelDividerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView labelText;


    protected ListItemLabelDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.labelText = labelText;
    }

    public static ListItemLabelDividerBinding inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLabelDividerBinding bind(@NonNull View view, Object bindingComp) {
        // The cast throws ClassCastException if the returned binding is of another class.
        return (ListItemLabelDividerBinding) ViewDataBinding.bind(bindingComp, view, R.layout.list_item_label_divider);
    }
}
