/*
 * Abstract base holding one TextView, set once in the constructor, with the local field count
 * passed on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
