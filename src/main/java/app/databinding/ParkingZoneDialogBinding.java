/*
 * Abstract holder for the three text views of the parking zone dialog list item, with static
 * helpers that bind a view inflated from list_item_parking_zone_dialog. Subclasses supply the
 * views once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingZoneDialogBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    /**
     * All three views share one type and are stored by position, so passing them out of title,
     * subtitle, value order would silently mix up the fields.
     */
    protected ParkingZoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    //methods
    public static ParkingZoneDialogBinding bind(@NonNull View view) {
        // Delegates with the default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ParkingZoneDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from list_item_parking_zone_dialog.
        return (ParkingZoneDialogBinding)bind(bindingComponent, view, com.garsalio.enilive.R.layout.list_item_parking_zone_dialog);
    }
}
