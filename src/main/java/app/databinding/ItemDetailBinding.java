/*
 * Holds typed references to the views of a detail layout, including two nested bindings for its
 * included layouts, so callers reach those views without looking them up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final TwoTextBinding twoTextLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    /**
     * Passes the component, root view and local field count up to ViewDataBinding, then keeps each
     * view or nested binding in a final field.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoTextBinding twoTextLayout, AppCompatTextView titleText, LayoutToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.twoTextLayout = twoTextLayout;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
    }
}
