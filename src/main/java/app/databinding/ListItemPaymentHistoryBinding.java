/*
 * Declares the views of a payment history row: status, date, subtitle, title, an amount view and
 * their container. It also provides static bind helpers that attach a binding to an already
 * inflated row view. Both bind overloads lead to the base class bind call with this row's layout
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MoneyTextView;

abstract public class ListItemPaymentHistoryBinding extends ViewDataBinding{

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final MoneyTextView amountView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    /**
     * Uses the app-wide default binding component, then delegates to the overload below.
     */
    public static ListItemPaymentHistoryBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPaymentHistoryBinding bind(@NonNull View root,
            Object bindingComponent) {
        // Passes this row's layout id so the base class builds the matching binding subclass. The
        // result is then cast to this type.
        return (ListItemPaymentHistoryBinding)bind(bindingComponent, root, R.layout.list_item_payment_history);
    }

    /**
     * Constructor parameter order differs from field declaration order. Subclasses must pass the
     * status view first and the title last.
     */
    protected ListItemPaymentHistoryBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull TextView statusView
            , @NonNull LinearLayout container
            , @NonNull MoneyTextView amountView
            , @NonNull TextView dateView
            , @NonNull TextView subtitleView
            , @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.container = container;
        this.amountView = amountView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;

    }
}
