/*
 * Binds a product detail screen with nineteen views and an included toolbar, handing them to the
 * parent binding in the order of their slots. mapBindings fills a 21-entry array from the root.
 * The private constructor casts entries 1 to 19 to their widget types and wraps entry 20. Later
 * calls only move one dirty bit: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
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
 * Binds activity_emporium_product_detail (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class EmporiumProductDetailBinding extends ScrollableContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the bindings array, and the constructor below reads the
    // slots by the same numbers. Adding a view therefore means a new index here, a larger count in
    // mapBindings and a new argument in the matching parent position.
    sViewsWithIds.put(R.id.top_image, 1);
    sViewsWithIds.put(R.id.top_container, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.frame, 4);
    sViewsWithIds.put(R.id.bottom_container, 5);
    sViewsWithIds.put(R.id.bottom_image, 6);
    sViewsWithIds.put(R.id.bottom_title, 7);
    sViewsWithIds.put(R.id.bottom_subtitle, 8);
    sViewsWithIds.put(R.id.close_image, 9);
    sViewsWithIds.put(R.id.action_container, 10);
    sViewsWithIds.put(R.id.footer_container, 11);
    sViewsWithIds.put(R.id.footer_title, 12);
    sViewsWithIds.put(R.id.footer_subtitle, 13);
    sViewsWithIds.put(R.id.footer_caption, 14);
    sViewsWithIds.put(R.id.list_container, 15);
    sViewsWithIds.put(R.id.recycler_list, 16);
    sViewsWithIds.put(R.id.accessory_image, 17);
    sViewsWithIds.put(R.id.scroll_container, 18);
    sViewsWithIds.put(R.id.empty_text, 19);
    sViewsWithIds.put(R.id.included_toolbar, 20);
  }

  private long mDirtyFlags = -1;

  public EmporiumProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root at index 0 plus the twenty ids numbered 1 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private EmporiumProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the widget classes in the layout, or a ClassCastException is thrown
    // while the binding is built. Entries whose id is absent from the tree stay null and are
    // passed on as null.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , bindings[20] != null ? LayoutToolbarBinding.bindView((View) bindings[20]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the dirty flag at 1 and schedules the first pass.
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
    // No variables are declared, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock pairs with hasPendingBindings, which reads the flag under the same
    // lock.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
