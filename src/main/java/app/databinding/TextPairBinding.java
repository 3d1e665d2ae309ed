/*
 * Abstract binding that holds final references to a primary and a secondary TextView, both
 * assigned once by the protected constructor after ViewDataBinding is initialized with the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView primaryText, TextView secondaryText) {
        // The superclass is set up before either text field is stored.
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
