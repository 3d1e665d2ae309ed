/*
 * Holds final references to an icon and a label text for a calendar filter list item, with static
 * bind methods that attach this binding to an already inflated view of the
 * list_item_filter_calendar layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemFilterCalendarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView labelText;

    protected ListItemFilterCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.labelText = labelText;
    }
    public static ListItemFilterCalendarBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set
        // there.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemFilterCalendarBinding bind(@NonNull View root, @Nullable Object component) {
        return (ListItemFilterCalendarBinding)bind(component, root, R.layout.list_item_filter_calendar);
    }
}
