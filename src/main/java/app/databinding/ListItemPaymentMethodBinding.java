/*
 * Binds a payment-method list item with no variables. mapBindings fills nine slots: the root
 * LinearLayout in slot 0 and eight views found by id. The private constructor passes eight of them
 * to PaymentMethodItemBinding and keeps the root itself in mboundView0. As in the other
 * variable-free bindings, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemPaymentMethodBinding extends PaymentMethodItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Each id fixes a slot; for example, list_item_payment_method_arrow maps to 8 and is later
    // cast to AppCompatImageView.
    viewIds.put(R.id.list_item_default_payment_method_layout, 1);
    viewIds.put(R.id.default_item_square, 2);
    viewIds.put(R.id.list_item_payment_method_image, 3);
    viewIds.put(R.id.list_item_payment_method_brand, 4);
    viewIds.put(R.id.list_item_payment_method_status, 5);
    viewIds.put(R.id.list_item_payment_method_pan, 6);
    viewIds.put(R.id.list_item_payment_method_action_label, 7);
    viewIds.put(R.id.list_item_payment_method_arrow, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemPaymentMethodBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: indexes 0 to 8, the root plus eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private ListItemPaymentMethodBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's order, not slot order. Slot 2 (default_item_square) goes
    // first and slot 1 second, both as LinearLayout; slot 8 goes fourth as AppCompatImageView.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping, so setRootTag can attach this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags; there is nothing to write to the views.
        mDirtyFlags = 0;
    }
  }
}
