/*
 * Binds a detail layout with a toolbar include, a card image, three text views and a FrameLayout
 * container. These go to MulticardDetailBindingBase, while the root ConstraintLayout stays
 * private. With no variables or observable fields, rebinding only moves dirtyFlags. invalidateAll
 * sets 0x1 and requests a rebind, hasPendingBindings is true while any bit is set, and
 * executeBindings resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class MulticardDetailBinding extends MulticardDetailBindingBase {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public MulticardDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 is the root, 1 the toolbar include, and 2 to 6 the views matched by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  /**
   * When the toolbar view is present it gets its own LayoutToolbarBinding from bindView. When slot
   * 1 stays null, the base receives null instead of a binding.
   */
  private MulticardDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (FrameLayout) bindings[6],
        (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
         );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Drops the tag mapBindings relied on before setRootTag attaches this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.multicard_card_detail_card_image, 2);
    viewIds.put(R.id.multicard_card_detail_card_number, 3);
    viewIds.put(R.id.multicard_card_detail_card_plate, 4);
    viewIds.put(R.id.multicard_card_detail_driver_name, 5);
    viewIds.put(R.id.multicard_lock_attachment_fragment_container, 6);
  }
}
