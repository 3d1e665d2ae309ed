/*
 * Builds the partner-rewards binding from an inflated view tree. mapBindings fills nine slots, and
 * the constructor casts slots 1 to 8 into PartnerRewardsBinding's fields, clears the root's layout
 * tag and attaches the binding to the root. There are no variables, so invalidateAll,
 * hasPendingBindings and executeBindings form only a pending-flag cycle.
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
 * Binds activity_partner_benefits (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class PartnerRewardsBindingImpl extends PartnerRewardsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow PartnerRewardsBinding's parameter order. Slot 1 is the LinearLayout
    // section, slots 2 to 7 alternate title and list for three tiers, and slot 8 is the last list.
    sViewsWithIds.put(R.id.unlisted_section, 1);
    sViewsWithIds.put(R.id.tier_one_title, 2);
    sViewsWithIds.put(R.id.tier_one_list, 3);
    sViewsWithIds.put(R.id.tier_two_title, 4);
    sViewsWithIds.put(R.id.tier_two_list, 5);
    sViewsWithIds.put(R.id.tier_three_title, 6);
    sViewsWithIds.put(R.id.tier_three_list, 7);
    sViewsWithIds.put(R.id.unlisted_list, 8);
  }

  private long mDirtyFlags = -1;

  public PartnerRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is slots 1 through 8 plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PartnerRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException if the layout holds a different view type at that id.
    // For example, a view under tier_one_list that is not a RecyclerView fails at slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Requests a rebind after raising the flag. executeBindings later only resets the flag, since
    // there are no values to push.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields were registered with a local field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
