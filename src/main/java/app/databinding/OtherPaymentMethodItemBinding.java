/*
 * Abstract holder for a payment-method row's views (icon, title, a selected checkbox, a default
 * checkbox and left and right containers), plus static bind helpers that attach a binding to an
 * already inflated view. The one-argument bind uses the app-wide default component and forwards to
 * the two-argument form. That form asks ViewDataBinding to bind against the
 * list_item_other_payment_method layout.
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

public abstract class OtherPaymentMethodItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatCheckBox selectedCheckBox;
    @NonNull
    public final AppCompatCheckBox defaultCheckBox;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * Parameters arrive in field order and are stored unchanged; subclasses decide which mapped
     * view goes where.
     */
    protected OtherPaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon
            , AppCompatTextView titleText
            , AppCompatCheckBox selectedCheckBox
            , AppCompatCheckBox defaultCheckBox
            , LinearLayout leftContainer
            , LinearLayout rightContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.selectedCheckBox = selectedCheckBox;
        this.defaultCheckBox = defaultCheckBox;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public static OtherPaymentMethodItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtherPaymentMethodItemBinding bind(@NonNull View view, Object component) {
        // The cast assumes the view came from this layout; a binding of another type would throw
        // ClassCastException.
        return (OtherPaymentMethodItemBinding)ViewDataBinding.bind(component, view, R.layout.list_item_other_payment_method);
    }
}
