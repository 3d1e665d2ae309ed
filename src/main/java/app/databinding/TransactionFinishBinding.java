/*
 * Binds activity_transaction_finish, which declares no variables. Ten views found by id are mapped
 * into an eleven-slot array with the root at slot 0. Nine of them are cast to their widget types,
 * and the tenth, an included toolbar, is wrapped in a LayoutToolbarBinding. After construction the
 * only state is a dirty flag, which invalidateAll sets and executeBindings clears without binding
 * anything.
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
 * Binds activity_transaction_finish (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class TransactionFinishBinding extends DetailScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 10, so mapBindings is given 11. The constructor casts each slot to a
    // fixed type, and if this map disagrees with the layout the mismatch fails there with a
    // ClassCastException.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.activity_transaction_finish_back_to_home, 2);
    sViewsWithIds.put(R.id.frame_one, 3);
    sViewsWithIds.put(R.id.row_layout, 4);
    sViewsWithIds.put(R.id.frame_two, 5);
    sViewsWithIds.put(R.id.image_view, 6);
    sViewsWithIds.put(R.id.icon_view, 7);
    sViewsWithIds.put(R.id.scroll_view, 8);
    sViewsWithIds.put(R.id.caption_text, 9);
    // Slot 10 is the toolbar include. The constructor wraps it in a binding rather than casting
    // it.
    sViewsWithIds.put(R.id.toolbar_include, 10);
  }

  /**
   * -1 sets every bit, so the binding reads as pending from the start.
   */
  private long mDirtyFlags = -1;

  public TransactionFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private TransactionFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two FrameLayout slots, 3 and 5, have the same type. Swapping their ids in the static map
    // would compile and cast cleanly but put each frame into the other's field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , bindings[10] != null ? LayoutToolbarBinding.bindView((View) bindings[10]) : null);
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
    // The only work a pass does is reset the flag, so hasPendingBindings turns false afterward.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
