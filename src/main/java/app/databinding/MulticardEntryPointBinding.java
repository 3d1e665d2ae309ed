/*
 * Fills the fields of AbstractMulticardEntryPointBinding from an inflated layout and keeps a
 * single dirty flag. The public constructor has mapBindings collect the views into an array by id;
 * the private one casts each slot into the parent constructor, then registers this binding on the
 * root and marks it dirty. No variables or observed fields exist, so a rebind only clears the
 * flag.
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
 * Binds activity_multicard_entry_point (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class MulticardEntryPointBinding extends AbstractMulticardEntryPointBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_text, 1);
    sViewsWithIds.put(R.id.header_image, 2);
    sViewsWithIds.put(R.id.negative_button, 3);
    sViewsWithIds.put(R.id.positive_button, 4);
    sViewsWithIds.put(R.id.body_text, 5);
    sViewsWithIds.put(R.id.footer_text, 6);
    sViewsWithIds.put(R.id.included_toolbar, 7);
  }

  private long mDirtyFlags = -1;

  public MulticardEntryPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 8 is the highest slot, 7, plus one, leaving room for every id and for the root at
    // slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MulticardEntryPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields. The last slot holds the toolbar's view, which is wrapped in a
    // LayoutToolbarBinding only when found, so the toolbar field is null otherwise.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , bindings[7] != null ? LayoutToolbarBinding.bindView((View) bindings[7]) : null);
    ((View) bindings[0]).setTag(null);
    // The setTag call above needs bindings[0] to be non-null or it throws; setRootTag then stores
    // this binding on the root view.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
