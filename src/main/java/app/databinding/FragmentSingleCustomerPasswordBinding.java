/*
 * Ties the views of a single-customer password login layout to InputFormBinding, including one
 * nested toolbar binding. mapBindings fills a ten-slot array: slots 1 to 8 come from view ids and
 * slot 9 from the included custom_fragment_toolbar layout. After construction the nested binding
 * is attached to this one, and invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to it. This binding has no variables of its own, so a rebind only clears its flag
 * and runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds fragment_single_customer_password_login (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentSingleCustomerPasswordBinding extends InputFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits under the root (slot 0) and its binding goes into slot 9. That is why the
    // array holds 10 entries although only 8 ids are listed.
    sIncludes.setIncludes(0, new String[] {"custom_fragment_toolbar"}, new int[] {9}, new int[] {R.layout.custom_fragment_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_label, 1);
    sViewsWithIds.put(R.id.input_container, 2);
    sViewsWithIds.put(R.id.fragment_single_customer_password_forgotten_cta, 3);
    sViewsWithIds.put(R.id.fragment_single_customer_password_hide_show_psw_image, 4);
    sViewsWithIds.put(R.id.fragment_single_customer_password_login_button, 5);
    sViewsWithIds.put(R.id.field_container, 6);
    sViewsWithIds.put(R.id.input_field, 7);
    sViewsWithIds.put(R.id.footer_container, 8);
  }

  private long mDirtyFlags = -1;

  public FragmentSingleCustomerPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentSingleCustomerPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (app.databinding.AbstractBannerBinding) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // Must follow the super call, which assigns includedLayout. Once attached, the toolbar's own
    // rebind requests go through this binding.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The child is marked dirty before this binding schedules its pass, so the pass that runs
    // executeBindingsOn finds the toolbar dirty too.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work even when this binding is clean but the toolbar still has to bind.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includedLayout);
  }
}
