/*
 * Holds the views of a result item layout as public final fields and offers static entry points
 * that bind a view that has already been inflated. bindView uses the default component. Both paths
 * end in ViewDataBinding.bind with this layout's resource id, which returns the concrete binding
 * registered for that layout, cast here to this abstract type. A subclass supplies the views
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MoneyTextView;

import me.grantland.widget.AutofitTextView;

public abstract class ItemPendingPaymentResultBinding extends ViewDataBinding {
    @NonNull
    public final MoneyTextView amountView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AutofitTextView titleView;
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatImageView iconEnd;
    @NonNull
    public final AutofitTextView subtitleView;
    
    protected ItemPendingPaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount, MoneyTextView amountView, LinearLayout container, AutofitTextView titleView, AppCompatImageView iconStart, AppCompatImageView iconEnd, AutofitTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.container = container;
        this.titleView = titleView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.subtitleView = subtitleView;
    }
    
    public static ItemPendingPaymentResultBinding bindView(@NonNull View view) {
        // Delegates using the default component from DataBindingUtil.
        return ItemPendingPaymentResultBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemPendingPaymentResultBinding bindViewWithComponent(@NonNull View view, Object component) {
        // The cast holds only if the binding registered for this layout id extends this class.
        return (ItemPendingPaymentResultBinding)ViewDataBinding.bind(component, view, R.layout.item_pending_payment_result);
    }
}
