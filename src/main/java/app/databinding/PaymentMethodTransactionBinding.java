/*
 * Exposes ten views of a payment-method transaction row, including texts, icons, a checkbox,
 * containers and a divider, as public final fields set once by the protected constructor. The
 * static bind and bindWith attach the class to an inflated view through
 * R.layout.list_item_payment_method_transaction; bind uses the default component unless bindWith
 * is given one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class PaymentMethodTransactionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout detailContainer;

    /**
     * Typed as a plain View, so any view class in the layout can serve as the divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final AppCompatCheckBox selectCheckBox;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * The parameters run in a different order from the field declarations, with nameText first and
     * divider last; callers must follow the parameter order.
     */
    protected PaymentMethodTransactionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView nameText, LinearLayout row,
            AppCompatTextView typeText, AppCompatImageView iconImage, LinearLayout container,
            AppCompatTextView amountText, AppCompatImageView statusIcon,
            AppCompatCheckBox selectCheckBox, LinearLayout detailContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.row = row;
        this.typeText = typeText;
        this.iconImage = iconImage;
        this.container = container;
        this.amountText = amountText;
        this.statusIcon = statusIcon;
        this.selectCheckBox = selectCheckBox;
        this.detailContainer = detailContainer;
        this.divider = divider;
    }

    /**
     * The default component is read at call time, so one set later through DataBindingUtil is
     * still picked up.
     */
    public static PaymentMethodTransactionBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentMethodTransactionBinding bindWith(@NonNull View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding registered for this layout id is of
        // another type.
        return (PaymentMethodTransactionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_payment_method_transaction);
    }
}
