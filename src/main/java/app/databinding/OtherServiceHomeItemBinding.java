/*
 * Abstract binding base for a layout with a LinearLayout container, an icon and a title; its
 * static bindView attaches a binding to a view already inflated from list_item_other_service_home,
 * using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class OtherServiceHomeItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Subclasses pass the layout, the icon and then the title in this order, and each is stored in
     * its field.
     */
    protected OtherServiceHomeItemBinding(final Object bindingComponent, final View view, final int bindingLocalFieldCount, final LinearLayout itemLayout, final AppCompatImageView iconImage, final AppCompatTextView titleText) {
        super(bindingComponent, view, bindingLocalFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static OtherServiceHomeItemBinding bindView(@NonNull final View view) {
        // Supplies DataBindingUtil's default component, so callers without a custom component need
        // nothing more.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherServiceHomeItemBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object bindingComponent) {
        // bind resolves the binding for this layout id; the cast assumes the result is an
        // OtherServiceHomeItemBinding.
        return (OtherServiceHomeItemBinding)bind(bindingComponent, view, R.layout.list_item_other_service_home);
    }
}
