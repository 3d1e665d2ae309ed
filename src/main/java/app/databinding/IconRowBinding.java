/*
 * Holds final references to a row's container layout and icon image, supplied by a subclass
 * through the protected constructor after ViewDataBinding has been given the binding component,
 * root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
    }
}
