/*
 * Abstract binding for a payment history row, exposing a card, a container, an icon and four text
 * views as final fields, with static helpers that bind an existing view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class PaymentHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView date;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView title;

    /**
     * The order is title, card, date, icon, container, status, amount. title, date, status and
     * amount are all TextView, so mixing them up still compiles.
     */
    protected PaymentHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, CardView card, TextView date, AppCompatImageView icon, LinearLayout container, TextView status, TextView amount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.card = card;
        this.date = date;
        this.icon = icon;
        this.container = container;
        this.status = status;
        this.amount = amount;
    }

    public static PaymentHistoryItemBinding fromView(@NonNull View view) {
        return fromViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentHistoryItemBinding fromViewWith(@NonNull View view, Object obj) {
        // bind uses the given component and does not inflate; the view must already be from
        // list_item_payment_history_list.
        return (PaymentHistoryItemBinding) bind(obj, view, R.layout.list_item_payment_history_list);
    }

}
