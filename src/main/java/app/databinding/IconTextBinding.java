/*
 * Abstract base that holds a label TextView and an icon ImageView, assigned once by the subclass
 * constructor and exposed as final fields; the local field count passes straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelText
            , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
    }
}
