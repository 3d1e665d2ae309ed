/*
 * Holds final references to a button, an icon image and a label text of an item layout. A concrete
 * subclass passes the views to the protected constructor, which first initialises the data-binding
 * base with the component, root and observed-field count and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    protected ItemActionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button actionButton,
            ImageView iconImage,
            TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
