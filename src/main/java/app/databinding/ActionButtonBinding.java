/*
 * Keeps final references to a button and its ConstraintLayout for a concrete subclass, which
 * passes them in with the root view and the observed-field count that ViewDataBinding needs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Stores the two views only; no rebind is scheduled here.
     */
    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
                              , Button button
                              , ConstraintLayout layout
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layout = layout;
    }

}
