/*
 * Connects the checkout screen's views to the fields of RewardCheckoutBindingBase and passes each
 * binding lifecycle call on to its single nested binding, rewardInfo. The public constructor lets
 * mapBindings walk the root into an 11-slot array, guided by sViewsWithIds and sIncludes. The
 * private constructor then casts each slot into the base constructor, links the nested binding,
 * tags the root and schedules a first bind. The layout has no variables or observed fields, so a
 * bind pass only clears the dirty flag and runs the nested binding.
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
 * Binds activity_loyalty_reward_checkout_main (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class RewardCheckoutBinding extends RewardCheckoutBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Slot 0 is the root, which holds one include. Its binding lands in slot 7, which is why 7 is
    // absent from sViewsWithIds below.
    sIncludes.setIncludes(0, new String[] {"layout_grey_card_reward_info"}, new int[] {7}, new int[] {R.layout.layout_grey_card_reward_info});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot its view fills. The private constructor reads slots by these
    // numbers, so a change here must be matched in its casts.
    sViewsWithIds.put(R.id.delivery_data_layout, 1);
    sViewsWithIds.put(R.id.delivery_data_text, 2);
    sViewsWithIds.put(R.id.delivery_icon, 3);
    sViewsWithIds.put(R.id.delivery_title_text, 4);
    sViewsWithIds.put(R.id.delivery_label_text, 5);
    sViewsWithIds.put(R.id.confirm_button, 6);
    sViewsWithIds.put(R.id.delivery_row, 8);
    sViewsWithIds.put(R.id.delivery_section, 9);
    sViewsWithIds.put(R.id.points_text, 10);
  }

  /**
   * Starts with every bit set; any nonzero value means a bind is pending.
   */
  private long mDirtyFlags = -1;

  public RewardCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RewardCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (app.databinding.LayoutCardListItemBinding) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]);
    ((View) bindings[0]).setTag(null);
    // Links rewardInfo to this binding, so rebind requests from rewardInfo go through this
    // binding.
    setContainedBinding(this.rewardInfo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    rewardInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (rewardInfo.hasPendingBindings()) {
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
    rewardInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the nested pass and under the same lock as invalidateAll, so an
      // invalidation that comes after the clear sets it again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(rewardInfo);
  }
}
