/*
 * Declares the nine views of a nearest-station row, a station line and a source line inside a
 * container, with bind helpers that attach a view built from list_item_nearest_station_source.
 * Subclasses supply the views through the protected constructor, which stores them in public final
 * fields exactly as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemNearestStationSourceBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView stationIcon;
    @NonNull
    public final RelativeLayout stationRow;
    @NonNull
    public final TextView stationName;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout sourceRow;
    @NonNull
    public final TextView sourceName;
    @NonNull
    public final ImageView sourceIcon;

    /**
     * Views are taken in parameter order. Several parameters share a type, so passing them in the
     * wrong order still compiles but swaps the fields.
     */
    protected ListItemNearestStationSourceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout container, ImageView stationIcon,
        RelativeLayout stationRow, TextView stationName, ImageView leftIcon, ImageView rightIcon,
        RelativeLayout sourceRow, TextView sourceName, ImageView sourceIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stationIcon = stationIcon;
        this.stationRow = stationRow;
        this.stationName = stationName;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.sourceRow = sourceRow;
        this.sourceName = sourceName;
        this.sourceIcon = sourceIcon;
    }

    public static ListItemNearestStationSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemNearestStationSourceBinding bind(@NonNull View view, Object bindingComponent) {
        // Looks the binding up by layout id and casts it; view should be the root of that layout.
        return (ListItemNearestStationSourceBinding)bind(bindingComponent, view, R.layout.list_item_nearest_station_source);
    }
}
