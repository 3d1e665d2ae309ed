/*
 * Connects the four cards and the points title of an info screen to the fields of
 * RewardsCardsBindingBase. The public constructor lets mapBindings fill a 6-slot array using only
 * sViewsWithIds. The private constructor casts the slots into the base constructor, tags the root
 * and schedules a bind. There are no includes, variables or observed fields, so a bind pass only
 * clears the dirty flag.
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
 * Binds activity_loyalty_acitvity_info (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class RewardsCardsBinding extends RewardsCardsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings resolves views by id only.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_points_rewards_history, 1);
    sViewsWithIds.put(R.id.card_faq, 2);
    sViewsWithIds.put(R.id.card_legal_documents, 3);
    sViewsWithIds.put(R.id.card_preference_pricacy, 4);
    sViewsWithIds.put(R.id.points_title, 5);
  }

  private long mDirtyFlags = -1;

  public RewardsCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root in slot 0 and the five ids in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RewardsCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's flag counts, since there is no nested binding to ask.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to set on any view, so clearing the flag completes the pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
