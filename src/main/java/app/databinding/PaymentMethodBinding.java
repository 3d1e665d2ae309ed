/*
 * A concrete binding for a payment method row that has no variables. The constructor maps the
 * inflated views into slots, hands the image and text views to ItemSimpleBinding and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a
 * lock on this object. executeBindings writes nothing to the views and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PaymentMethodBinding extends ItemSimpleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view ids to slots 1 and 2 of the bindings array; slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_item_payment_method_brand_image, 1);
    sViewsWithIds.put(R.id.list_item_payment_method_text_card, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts at -1 so the binding counts as dirty until invalidateAll sets it to 1; executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1;

  public PaymentMethodBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3 slots: index 0 is the root, 1 the brand image and 2 the card
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PaymentMethodBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0            , (ImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags the root with this binding, so the binding
    // can later be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind even though no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as accepted but stores nothing, since executeBindings reads no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
