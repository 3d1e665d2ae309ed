/*
 * Abstract binding for a button with an image on each side and a label, holding final references
 * to those four views. The protected constructor passes the component, root and local field count
 * to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView labelText;

    protected ButtonImageBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button actionButton,
                                 ImageView leftImage, ImageView rightImage,
                                 TextView labelText) {
        // Setting up the superclass first ensures the binding has its root before any view field
        // is assigned.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }
}
