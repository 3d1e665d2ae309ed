/*
 * Binds a payment-methods section whose layout includes list_item_payment_method as a child
 * binding. The static setup tells mapBindings to place the included binding in slot 1 and two
 * header text views in slots 2 and 3. The constructor registers that child, so its rebind requests
 * and whole-object changes reach this binding. Each rebind method spans both levels: invalidating,
 * pending checks, executing and lifecycle owner all go to the child as well as to this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PaymentMethodsBinding extends TitledItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Sized 4 to match the bindings array passed to mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(4);
    // The view in slot 0 (the root) holds one include of list_item_payment_method, whose binding
    // is stored in slot 1.
    includes.setIncludes(0, 
            new String[] {"list_item_payment_method"},
            new int[] {1},
            new int[] {R.layout.list_item_payment_method});
    viewIds = new SparseIntArray();
    // The header title views take slots 2 and 3, after the root and the include.
    viewIds.put(R.id.layout_credit_card_header_payment_title, 2);
    viewIds.put(R.id.layout_credit_card_header_other_title, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PaymentMethodsBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field: the included binding is local field 0. Slot 1 arrives as a binding
    // object, not a view, so it is cast to PaymentMethodItemBinding.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (PaymentMethodItemBinding) bindings[1]
        , (TextView) bindings[2]
        );
    // Links the included binding to this one, so the child's rebind requests are routed through
    // this binding.
    setContainedBinding(this.contentView);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is this binding's own "everything dirty" bit; 0x1 is reserved for changes reported
        // by the included binding.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so a full refresh covers the included views.
    contentView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also pending when only the child still has work, even if this binding's flags are 0.
    if (contentView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the included binding, so its change events are handled here.
            return onIncludedChanged((PaymentMethodItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedChanged(PaymentMethodItemBinding object, int fieldId
      ) {
    switch (fieldId) {
      // BR._all means the whole object changed. This sets bit 0x1 and returns true so a rebind is
      // scheduled; any other field id returns false and is ignored.
      case com.garsalio.enilive.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(contentView);
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same owner, so any lifecycle-aware observers in the included layout
    // follow the same lifecycle.
    contentView.setLifecycleOwner(lifecycleOwner);
  }
}
