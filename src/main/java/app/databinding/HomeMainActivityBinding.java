/*
 * Binds a drawer screen into the ComposeDrawerBinding fields. These are a ComposeView, two
 * FrameLayouts, a DrawerLayout, and an included view at slot 5 that is wrapped as a nested
 * binding. mapBindings fills a 6-slot array from the static id table. The private constructor
 * casts each slot in superclass order and calls ToolbarLogoBinding.bind on slot 5 when that slot
 * holds a view. The dirty flag is the only state.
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
 * Binds activity_home_main (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class HomeMainActivityBinding extends ComposeDrawerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include at slot 5 is reached through sViewsWithIds by id, so this table is null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow the root's slot 0, which gives an array size of 6. Slots 2 and 4 are
    // both FrameLayout, so exchanging their numbers compiles but swaps content_frame and
    // overlay_frame.
    sViewsWithIds.put(R.id.compose_view, 1);
    sViewsWithIds.put(R.id.content_frame, 2);
    sViewsWithIds.put(R.id.drawer_layout, 3);
    sViewsWithIds.put(R.id.overlay_frame, 4);
    sViewsWithIds.put(R.id.included_content, 5);
  }

  /**
   * Starts pending at -1.
   */
  private long mDirtyFlags = -1;

  public HomeMainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Any listed id that is absent leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeMainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A null slot 5 gives the superclass a null nested binding rather than calling bind. A view of
    // the wrong class in slots 1 to 4 throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , bindings[5] != null ? ToolbarLogoBinding.bind((View) bindings[5]) : null);
    ((View) bindings[0]).setTag(null);
    // Stores this binding as the root's tag.
    setRootTag(root);
    // Schedules the one initial rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks the binding as dirty.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Pending while the flag is nonzero.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so this returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the entire binding pass.
      mDirtyFlags = 0;
    }
  }
}
