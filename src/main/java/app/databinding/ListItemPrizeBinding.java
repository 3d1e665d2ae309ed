/*
 * Declares a prize row's container, icon and text, with bind helpers that attach a view from
 * list_item_prize to a binding of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemPrizeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView prizeText;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the three views are stored as given.
     */
    protected ListItemPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, AppCompatImageView icon, AppCompatTextView prizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.prizeText = prizeText;
    }

    public static ListItemPrizeBinding bind(@NonNull View view) {
        // Delegates using the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPrizeBinding bind(@NonNull View view, Object bindingComponent) {
        return (ListItemPrizeBinding)bind(bindingComponent, view, R.layout.list_item_prize);
    }
}
