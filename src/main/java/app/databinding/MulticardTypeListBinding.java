/*
 * Fills the fields of ImageGridBinding from an inflated layout holding two RecyclerViews, five
 * image views, a LinearLayout, two buttons, two text views and an included header. The views are
 * gathered into a 14-slot array by id and cast in slot order into the parent constructor, with the
 * header slot wrapped as a toolbar binding when present. Afterwards the root holds this binding
 * and the dirty flag is set; a rebind clears it without writing any view.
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
 * Binds activity_multicard_type_list (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class MulticardTypeListBinding extends ImageGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_list, 1);
    sViewsWithIds.put(R.id.top_left_image, 2);
    sViewsWithIds.put(R.id.top_right_image, 3);
    sViewsWithIds.put(R.id.bottom_left_image, 4);
    sViewsWithIds.put(R.id.bottom_right_image, 5);
    sViewsWithIds.put(R.id.toolbar_panel, 6);
    sViewsWithIds.put(R.id.close_image, 7);
    sViewsWithIds.put(R.id.secondary_list, 8);
    sViewsWithIds.put(R.id.confirm_button, 9);
    sViewsWithIds.put(R.id.cancel_button, 10);
    sViewsWithIds.put(R.id.title_text, 11);
    sViewsWithIds.put(R.id.caption_text, 12);
    // The header include is wrapped with LayoutToolbarBinding like the toolbars of the other
    // bindings here; only its slot, 13, ties it to the parent's last argument.
    sViewsWithIds.put(R.id.included_header, 13);
  }

  private long mDirtyFlags = -1;

  public MulticardTypeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size must exceed the highest slot, 13: the root at 0 plus thirteen ids gives 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MulticardTypeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 5 and 7 are all AppCompatImageViews, so renumbering those ids above would still
    // compile and hand each parent field the wrong image.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , bindings[13] != null ? LayoutToolbarBinding.bindView((View) bindings[13]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The flag is written under the lock before the rebind is requested, so a pending check made
    // after this call already sees it set.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
