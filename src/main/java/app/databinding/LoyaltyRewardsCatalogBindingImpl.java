/*
 * Binds a detail screen layout whose 16 id-found views are handed to the base once, in the
 * constructor, with no variables or observed fields. The view with id included_header is wrapped
 * as a LayoutToolbarBinding when found. Afterwards only the dirty flag moves: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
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
 * Binds activity_loyalty_rewards_catalog (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class LoyaltyRewardsCatalogBindingImpl extends DetailPanelBinding {
  /**
   * Null because this layout declares no include tags; the header view is found by id instead.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Sixteen ids fill slots 1 to 16; with the root in slot 0 that makes the 17 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.details_container, 3);
    sViewsWithIds.put(R.id.price_text, 4);
    sViewsWithIds.put(R.id.date_text, 5);
    sViewsWithIds.put(R.id.items_list, 6);
    sViewsWithIds.put(R.id.status_text, 7);
    sViewsWithIds.put(R.id.total_text, 8);
    sViewsWithIds.put(R.id.tax_text, 9);
    sViewsWithIds.put(R.id.footer_container, 10);
    sViewsWithIds.put(R.id.summary_card, 11);
    sViewsWithIds.put(R.id.icon_image, 12);
    sViewsWithIds.put(R.id.actions_container, 13);
    sViewsWithIds.put(R.id.cancel_text, 14);
    sViewsWithIds.put(R.id.confirm_text, 15);
    sViewsWithIds.put(R.id.included_header, 16);
  }

  /**
   * All bits set at start, so the binding stays pending until its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public LoyaltyRewardsCatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once; an id absent from the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LoyaltyRewardsCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must match the layout's view classes; slot 16 is wrapped with
    // LayoutToolbarBinding.bindView when present, and null is passed when absent.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , bindings[16] != null ? LayoutToolbarBinding.bindView((View) bindings[16]) : null);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root after the root's plain tag was cleared, so the binding can
    // be found from the root view.
    setRootTag(root);
    // Requested last, once every view field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the rebind that will later clear the flag in executeBindings.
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
    // No variables are declared, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since no view values are bound.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
