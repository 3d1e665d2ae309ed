/*
 * Exposes a layout with a left and a right LinearLayout and a nested LayoutToolbarBinding. The two
 * layouts share a type, so the constructor's argument order alone decides which becomes leftLayout
 * and which becomes rightLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoColumnBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final LayoutToolbarBinding holder;

    protected TwoColumnBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout leftLayout, LinearLayout rightLayout, LayoutToolbarBinding holder) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.holder = holder;
    }
}
