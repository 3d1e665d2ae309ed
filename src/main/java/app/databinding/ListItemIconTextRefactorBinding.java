/*
 * Exposes the leading icon, root row, trailing icon and label of an icon-and-text list item. It
 * also attaches this binding type to a view that was already inflated from the matching layout,
 * with or without an explicit component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemIconTextRefactorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final TextView labelText;

    /**
     * The base constructor runs first, then the four view references are stored in final fields
     * for direct access.
     */
    protected ListItemIconTextRefactorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout rootLayout, ImageView trailingIcon, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.trailingIcon = trailingIcon;
        this.labelText = labelText;
    }

    /**
     * Falls back to the default binding component, so callers only need to pass the view.
     */
    public static ListItemIconTextRefactorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemIconTextRefactorBinding bind(@NonNull View view, Object bindingComponent) {
        // Looks up the binding for this layout id and casts it; a view inflated from any other
        // layout would fail the cast.
        return (ListItemIconTextRefactorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_icon_text_refactor);
    }
}
