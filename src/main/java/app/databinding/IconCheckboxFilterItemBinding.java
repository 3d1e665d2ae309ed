/*
 * Holds typed references to the checkbox, label text and icon image of the
 * list_item_icon_checkbox_filter_revert layout. Subclasses supply the views through the
 * constructor, and the static bind methods turn an already inflated root view into a binding
 * through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class IconCheckboxFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView iconImage;

    protected IconCheckboxFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox, AppCompatTextView labelText, AppCompatImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }
    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static IconCheckboxFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the list_item_icon_checkbox_filter_revert layout id so the library picks the matching
     * binding, then casts it to this type.
     */
    @Deprecated
    public static IconCheckboxFilterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (IconCheckboxFilterItemBinding)bind(bindingComponent, view, R.layout.list_item_icon_checkbox_filter_revert);
    }
}
