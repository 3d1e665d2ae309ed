/*
 * Holds the root layout, icon and label of a plug availability list item as final fields set by a
 * subclass's constructor. inflate receives an existing View and only forwards it to bind with the
 * default binding component. bind binds the view against list_item_plug_available and casts the
 * returned binding to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemPlugAvailableBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;


    /**
     * Each view type appears once here, so a mismatched argument fails to compile rather than
     * wiring the wrong view.
     */
    protected ListItemPlugAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, AppCompatImageView iconImage, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public static ListItemPlugAvailableBinding inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPlugAvailableBinding bind(@NonNull View view, Object bindingComp) {
        return (ListItemPlugAvailableBinding) ViewDataBinding.bind(bindingComp, view, R.layout.list_item_plug_available);
    }
}
