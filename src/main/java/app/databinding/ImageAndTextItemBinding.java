/*
 * Abstract binding for a list row showing an icon, a label and a divider. It is reached through
 * static helpers that bind an existing row view against the fixed image-and-text item layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ImageAndTextItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView labelText;

    protected ImageAndTextItemBinding(Object component, View view, int localFieldCount,
                                      View divider, AppCompatImageView icon, AppCompatTextView labelText) {
        super(component, view, localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.labelText = labelText;
    }

    /**
     * Uses DataBindingUtil's default component, so rows bound here share whatever component was
     * set globally.
     */
    public static ImageAndTextItemBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageAndTextItemBinding bindWithComponent(@NonNull View view,
                                                            Object bindingComponent) {
        // The result is cast to this type, which presumes the view was inflated from the
        // image-and-text item layout.
        return (ImageAndTextItemBinding)bind(bindingComponent, view, R.layout.list_item_image_and_text);
    }
}
