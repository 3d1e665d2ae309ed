/*
 * Holds the two containers and four text views (title, subtitle, amount, date) of a map-list poi
 * item, and can attach itself to an already inflated view. bind uses the default
 * DataBindingComponent and defers to bindWith, which asks ViewDataBinding.bind for the binding
 * registered for R.layout.list_item_map_list_poi and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class MapListPoiBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Views are stored exactly as passed, so a subclass must supply them in this parameter order.
     */
    protected MapListPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout leftContainer, LinearLayout rightContainer, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView amountText,
            AppCompatTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    public static MapListPoiBinding bind(@NonNull View view) {
        // The default component is read at call time, so one set later through DataBindingUtil is
        // still used.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapListPoiBinding bindWith(@NonNull View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for this layout id is of another
        // type.
        return (MapListPoiBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_map_list_poi);
    }
}
