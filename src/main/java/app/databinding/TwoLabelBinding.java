/*
 * Abstract binding holding two text labels and a toolbar binding. A subclass passes all three to
 * the protected constructor, which first initializes ViewDataBinding with the component, root and
 * local field count and then stores each one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * A nested binding rather than a view, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected TwoLabelBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatTextView firstLabel,
                              AppCompatTextView secondLabel,
                              LayoutToolbarBinding toolbar) {
        // The fields are assigned after this call and never changed afterward.
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
    }
}
