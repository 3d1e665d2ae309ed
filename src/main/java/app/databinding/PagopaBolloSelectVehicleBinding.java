/*
 * Wraps an inflated vehicle-selection screen as a binding with no variables. The public
 * constructor walks the view tree once with mapBindings, and the private constructor casts each
 * found view and passes it to ButtonRowBinding. After that, the object keeps only a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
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
 * Binds activity_pagopa_bollo_select_vehicle (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class PagopaBolloSelectVehicleBinding extends ButtonRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
    // reserved for the root, so these slots run from 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_pagopa_bollo_select_pay_button, 1);
    sViewsWithIds.put(R.id.row_one, 2);
    sViewsWithIds.put(R.id.activity_pagopa_bollo_select_add_vehicle_button, 3);
    sViewsWithIds.put(R.id.row_two, 4);
    sViewsWithIds.put(R.id.row_three, 5);
    sViewsWithIds.put(R.id.recycler_list, 6);
    sViewsWithIds.put(R.id.toolbar_include, 7);
  }

  /**
   * Starts at -1, meaning pending. The constructor's invalidateAll sets it to 1, and
   * executeBindings drops it to 0.
   */
  private long mDirtyFlags = -1;

  public PagopaBolloSelectVehicleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 is the highest slot, 7, plus one for the root at slot 0. A new id added to
    // sViewsWithIds must raise this count, or its slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PagopaBolloSelectVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , bindings[7] != null ? LayoutToolbarBinding.bindView((View) bindings[7]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the new binding marked pending and asks for a rebind once every view and the root tag
    // are in place.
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
