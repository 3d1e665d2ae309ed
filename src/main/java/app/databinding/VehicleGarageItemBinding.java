/*
 * Abstract holder for a garage list row: a container, an action button, title and subtitle texts
 * and icons on either side, each final and set once by the constructor. The static bind methods
 * attach it to an inflated view; the short form takes the default component and the long form
 * binds against list_item_vehicle_garage.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class VehicleGarageItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView subtitleText;

    protected VehicleGarageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , Button actionButton
            , AppCompatTextView titleText
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
            , AppCompatTextView subtitleText
    ) {
        // The six views are stored exactly as given, so argument order in a subclass call must
        // match this parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }

    public static VehicleGarageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleGarageItemBinding bind(@NonNull View view, Object component) {
        // The result is cast to this type, so a binding of any other class throws
        // ClassCastException.
        return (VehicleGarageItemBinding)ViewDataBinding.bind(component, view, R.layout.list_item_vehicle_garage);
    }
}
