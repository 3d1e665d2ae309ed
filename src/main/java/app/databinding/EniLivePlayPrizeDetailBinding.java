/*
 * Binds a prize detail screen with two texts, an image, a container and an included toolbar to the
 * parent binding. The public constructor maps six slots from the root, and the private one passes
 * entries 1 to 4 as cast views and entry 5 as a wrapped toolbar. Afterwards the binding only keeps
 * one dirty bit, set when invalidated and cleared when bindings execute.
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
 * Binds activity_eni_live_play_prize_detail (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class EniLivePlayPrizeDetailBinding extends SimpleItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_text, 1);
    sViewsWithIds.put(R.id.leading_image, 2);
    sViewsWithIds.put(R.id.item_container, 3);
    sViewsWithIds.put(R.id.secondary_text, 4);
    sViewsWithIds.put(R.id.included_toolbar, 5);
  }

  private long mDirtyFlags = -1;

  public EniLivePlayPrizeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus ids 1 to 5; these numbers must match the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EniLivePlayPrizeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows slot order 1 to 5. Slots 1 and 4 are both AppCompatTextView, so
    // swapping them still compiles but pairs the wrong view with a parent field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , bindings[5] != null ? LayoutToolbarBinding.bindView((View) bindings[5]) : null);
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
    // Holding the lock keeps this read consistent with the writes in invalidateAll and
    // executeBindings.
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
    // No local fields are registered, so no change is ever routed here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
