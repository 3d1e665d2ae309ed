/*
 * Concrete binding for a credit-card detail screen whose root contains an included payment-method
 * item layout and a verify button. The root, the included binding and the button are mapped into
 * three slots. The included binding is kept privately, and executing, checking, invalidating and
 * setting the lifecycle owner are each forwarded to it after this binding's own part is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class FragmentProfileCreditCardDetailBindingImpl extends FragmentProfileCreditCardDetailBinding {
  /**
   * Sized for three slots, matching the count given to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The include sits under slot 0, the root. Its binding goes to slot 1 and is inflated from the
    // payment-method item layout.
    includedLayouts.setIncludes(0, 
            new String[] {"list_item_payment_method"},
            new int[] {1},
            new int[] {R.layout.list_item_payment_method});
  }
  static {
    // The verify button takes slot 2, after the include.
    viewIdMap.put(R.id.fragment_profile_credit_card_detail_verify_card, 2);
  }

  private final PaymentMethodItemBinding paymentMethodItem;
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public FragmentProfileCreditCardDetailBindingImpl(DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // The included binding runs its own pass after this binding's flag is cleared.
    executeBindingsOn(paymentMethodItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The binding is pending if either this binding or the included one has work.
    if (paymentMethodItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The included binding is invalidated too, so both report pending until their next pass.
    paymentMethodItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding, so both use one lifecycle owner.
    paymentMethodItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private FragmentProfileCreditCardDetailBindingImpl(DataBindingComponent bindings,
      @NonNull View root, Object[] bindingComponents) {
    super(bindings, root, 0
        , (android.widget.Button) bindingComponents[2]
        );
    this.paymentMethodItem = (PaymentMethodItemBinding) bindingComponents[1];
    // Registers the included binding as contained in this one.
    setContainedBinding(this.paymentMethodItem);
    this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets this flag to 1, invalidates the included binding and requests the first rebind.
    invalidateAll();
  }

}
