/*
 * Abstract binding base for a vehicle item that exposes a container, an icon, a title and a
 * subtitle; bindView attaches a binding to a view inflated from list_item_vehicle_home using the
 * default component.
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

public abstract class VehicleHomeItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The order is title, container, icon, subtitle; the two AppCompatTextView parameters share a
     * type, so swapping them compiles but puts each text in the other's field.
     */
    protected VehicleHomeItemBinding(final Object bindingComponent, final View view, final int bindingLocalFieldCount, final AppCompatTextView titleText, final LinearLayout container, final AppCompatImageView iconImage, final AppCompatTextView subtitleText) {
        super(bindingComponent, view, bindingLocalFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static VehicleHomeItemBinding bindView(@NonNull final View view) {
        // Supplies DataBindingUtil's default component, so callers without a custom component need
        // nothing more.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleHomeItemBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object bindingComponent) {
        // The cast assumes bind returns a VehicleHomeItemBinding for this layout id.
        return (VehicleHomeItemBinding)bind(bindingComponent, view, R.layout.list_item_vehicle_home);
    }
}
