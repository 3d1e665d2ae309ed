/*
 * Binds a parking tariff detail screen with an arrow image, two texts, two linear layouts and an
 * included header toolbar to the parent binding. Seven slots are mapped from the root and passed
 * up in index order. After that, one dirty bit guarded by this object's lock records whether
 * executeBindings still has to run.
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
 * Binds activity_eni_parking_tariff_detail (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class EniParkingTariffDetailBinding extends ImageTextsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run 1 to 6 in the order the parent constructor takes its views, so reordering
    // these ids means reordering the arguments below.
    sViewsWithIds.put(R.id.activity_eni_parking_tariff_detail_more_details_arrow, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.activity_eni_parking_tariff_detail_regulation_text, 3);
    sViewsWithIds.put(R.id.layout_start, 4);
    sViewsWithIds.put(R.id.layout_end, 5);
    sViewsWithIds.put(R.id.include_header, 6);
  }

  private long mDirtyFlags = -1;

  public EniParkingTariffDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids, the highest of which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EniParkingTariffDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 are both AppCompatTextView, and 4 and 5 are both LinearLayout, so swapping
    // either pair still compiles but binds the wrong views.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , bindings[6] != null ? LayoutToolbarBinding.bindView((View) bindings[6]) : null);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding after the layout tag on it has been cleared just above.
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
      // Leaves nothing pending, so hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
