/*
 * Holds the single checkbox of the declarations list item as a final field. inflate takes an
 * existing View and delegates to bind with the default binding component. bind binds that view
 * against list_item_metano_declarations and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemMetanoDeclarationsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;


    protected ListItemMetanoDeclarationsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public static ListItemMetanoDeclarationsBinding inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemMetanoDeclarationsBinding bind(@NonNull View view, Object bindingComp) {
        return (ListItemMetanoDeclarationsBinding) ViewDataBinding.bind(bindingComp, view, R.layout.list_item_metano_declarations);
    }
}
