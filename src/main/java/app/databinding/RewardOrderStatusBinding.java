/*
 * Connects the reward order status screen's views to the fields of RewardOrderStatusBindingBase
 * and passes the binding lifecycle on to its one nested binding, voucherBlock. mapBindings fills a
 * 16-slot array from the root using sViewsWithIds and sIncludes. The private constructor casts the
 * slots into the base fields and links the nested binding before the first bind is scheduled. With
 * no variables and no observed fields, each bind pass clears the dirty flag and then executes
 * voucherBlock.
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
 * Binds activity_loyalty_reward_order_status (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class RewardOrderStatusBinding extends RewardOrderStatusBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The root, slot 0, holds one include named activity_loyalty_mgm_detail. Its binding fills
    // slot 7 and is cast to ScrollableCardBinding, so the included layout must yield that binding
    // type or the cast fails.
    sIncludes.setIncludes(0, new String[] {"activity_loyalty_mgm_detail"}, new int[] {7}, new int[] {R.layout.activity_loyalty_mgm_detail});
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 and 8 to 15 are views found by id; the 16 slots cover indexes 0 to 15.
    sViewsWithIds.put(R.id.third_step, 1);
    sViewsWithIds.put(R.id.status_message, 2);
    sViewsWithIds.put(R.id.support_info_text, 3);
    sViewsWithIds.put(R.id.status_title, 4);
    sViewsWithIds.put(R.id.first_step, 5);
    sViewsWithIds.put(R.id.second_step, 6);
    sViewsWithIds.put(R.id.shipping_title, 8);
    sViewsWithIds.put(R.id.recipient_name_text, 9);
    sViewsWithIds.put(R.id.mail_text, 10);
    sViewsWithIds.put(R.id.phone_text, 11);
    sViewsWithIds.put(R.id.notes_text, 12);
    sViewsWithIds.put(R.id.address_text, 13);
    sViewsWithIds.put(R.id.tracking_button, 14);
    sViewsWithIds.put(R.id.support_button, 15);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public RewardOrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private RewardOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (app.databinding.ScrollableCardBinding) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[15]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.voucherBlock);
    setRootTag(root);
    // Schedules the first bind after the nested binding is linked, so invalidateAll reaches
    // voucherBlock too.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    voucherBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A bind is pending if either this binding or voucherBlock still has dirty state.
    if (voucherBlock.hasPendingBindings()) {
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
    // voucherBlock gets the same owner, so both follow one lifecycle.
    voucherBlock.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(voucherBlock);
  }
}
