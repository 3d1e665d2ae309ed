/*
 * Wraps a layout whose only referenced part is a toolbar, exposed as the nested
 * LayoutToolbarBinding holder that the constructor stores after the base setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleHolderBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding holder;

    protected SingleHolderBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutToolbarBinding holder) {
        super(bindingComponent, root, localFieldCount);
        this.holder = holder;
    }
}
