/*
 * Gives typed access to a payment detail row with name, price and total texts. It offers three
 * ways to bind an inflated view to this type, and all of them bind against
 * list_item_product_payment_detail.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ProductPaymentDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;

    protected ProductPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView totalText
    ) {
        // Stores the three text views after the parent has been given the component, the root and
        // the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.totalText = totalText;
    }

    @NonNull
    public static ProductPaymentDetailBinding inflateFrom(@NonNull android.view.View root) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (ProductPaymentDetailBinding) bindWithComponent(root, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProductPaymentDetailBinding bindWithComponent(@NonNull android.view.View root, Object bindingComponent) {
        // This bind is the inherited three-argument form, not the one-argument bind below; the
        // argument count selects it.
        return (ProductPaymentDetailBinding) bind(bindingComponent, root, R.layout.list_item_product_payment_detail);
    }

  /** Binds a view inflated from list_item_product_payment_detail. */
  @NonNull
  public static ProductPaymentDetailBinding bind(@NonNull View view) {
    // Unlike inflateFrom, this passes null as the component instead of the default one, and it
    // calls the three-argument ViewDataBinding.bind directly.
    return (ProductPaymentDetailBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_product_payment_detail);
  }
}
