/*
 * Abstract binding for a single-image list item that keeps the image view as a final field and
 * offers static bind methods. The one-argument form supplies the default component, and the
 * two-argument form binds the view against list_item_simple_image and casts the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class SimpleImageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    protected SimpleImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public static SimpleImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleImageItemBinding bind(@NonNull View view, Object component) {
        return (SimpleImageItemBinding)ViewDataBinding.bind(component, view, R.layout.list_item_simple_image);
    }
}
