/*
 * Resolves the fourteen views of the list_item_loyalty_grid_main layout and hands them to the base
 * class, with no variables to bind. mapBindings walks the inflated tree and fills an array by the
 * slot numbers in sViewsWithIds. The private constructor casts slots 1 to 14 in order into the
 * super call, then clears the root's layout tag and attaches this binding to the root.
 * invalidateAll marks one pending pass, which executeBindings clears without touching any view.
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
 * Binds list_item_loyalty_grid_main (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ListItemLoyaltyGridMainBinding extends LoyaltyGridMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number fixes the array slot of the view with that id, and the super call reads the
    // slots by these numbers. For example, slot 11 (promo_card) becomes the eleventh view
    // argument, cast to CardView.
    sViewsWithIds.put(R.id.points_text, 1);
    sViewsWithIds.put(R.id.card_container, 2);
    sViewsWithIds.put(R.id.icon_image, 3);
    sViewsWithIds.put(R.id.value_text, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.arrow_image, 6);
    sViewsWithIds.put(R.id.footer_layout, 7);
    sViewsWithIds.put(R.id.badge_layout, 8);
    sViewsWithIds.put(R.id.detail_text, 9);
    sViewsWithIds.put(R.id.logo_image, 10);
    sViewsWithIds.put(R.id.promo_card, 11);
    sViewsWithIds.put(R.id.description_text, 12);
    sViewsWithIds.put(R.id.action_layout, 13);
    sViewsWithIds.put(R.id.label_text, 14);
  }

  private long mDirtyFlags = -1;

  public ListItemLoyaltyGridMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root at index 0 plus the fourteen ids at 1 to 14. An id added to the map
    // without raising this count gets no slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ListItemLoyaltyGridMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every cast must match the real view type at that id, or building the binding throws
    // ClassCastException. The root at slot 0 is not passed up; it is only reached for its tag
    // below.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules a rebind. Because executeBindings binds nothing, that pass only clears the pending
    // flag.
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
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so no variable is reported as used by this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions exist, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
