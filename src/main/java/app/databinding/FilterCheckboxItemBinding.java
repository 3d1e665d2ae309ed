/*
 * Abstract binding for the list_item_checkbox_filter_revert row, which holds a checkbox and its
 * text label. bind(view) supplies the default binding component to bindWith, which binds the view
 * against that layout and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class FilterCheckboxItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView label;

    protected FilterCheckboxItemBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatCheckBox checkBox,
                                        AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.label = label;
    }

    @NonNull
    public static FilterCheckboxItemBinding bind(@NonNull View view) {
        // The two-step path lets callers that already have a component go straight to bindWith,
        // while everyone else gets the default component.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterCheckboxItemBinding bindWith(@NonNull View view,
                                                     @Nullable Object bindingComponent) {
        // This only works if the view is the root of list_item_checkbox_filter_revert; any other
        // layout's binding would fail the cast.
        return (FilterCheckboxItemBinding) bind(bindingComponent, view,
                R.layout.list_item_checkbox_filter_revert);
    }
}
