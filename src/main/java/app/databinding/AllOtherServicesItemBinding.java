/*
 * Holds typed references to four views of the list_item_all_other_services layout: a divider, a
 * LinearLayout container, an icon image and a title text. Callers reach these views without
 * looking them up. Subclasses pass the views to the constructor, and the static bind methods turn
 * an already inflated root view into a binding through the data binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class AllOtherServicesItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Each view argument is stored once in a final field, so the references stay fixed for the
     * life of the binding.
     */
    protected AllOtherServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, LinearLayout container, AppCompatImageView iconImage, AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static AllOtherServicesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the list_item_all_other_services layout id, which the library uses to pick the
     * matching binding, then casts the result to this type.
     */
    @Deprecated
    public static AllOtherServicesItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AllOtherServicesItemBinding)bind(bindingComponent, view, R.layout.list_item_all_other_services);
    }
}
