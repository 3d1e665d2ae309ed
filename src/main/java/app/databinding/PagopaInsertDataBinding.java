/*
 * Concrete binding for a data-entry form that has no bound variables. mapBindings gathers four
 * views: the root ScrollView in slot 0 and, from the id table, two EditText fields and a button.
 * The constructor passes all four to the FragmentPagopaInsertDataBinding parent. One dirty flag
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class PagopaInsertDataBinding extends FragmentPagopaInsertDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  // Binding index of each view id in the layout
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.fragment_pagopa_insert_data_fiscal_code_text, 1);
    viewIds.put(R.id.fragment_pagopa_insert_data_warning_code_text, 2);
    viewIds.put(R.id.fragment_pagopa_insert_data_go_on_button, 3);
  }

  private long mDirtyFlags = -1L;

  public PagopaInsertDataBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // The size 4 is the highest id index, 3, plus root slot 0.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includedLayouts, viewIds));
  }

  private PagopaInsertDataBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot order and parameter order differ: slots 1 and 3 come first, the root ScrollView in slot
    // 0 comes third, and slot 2 comes last.
    super(_bindingComponent, _root, 0, (EditText) _bindings[1], 
          (Button) _bindings[3], (ScrollView) _bindings[0], 
          (EditText) _bindings[2]);
    // No root field is declared in this class, so the root tag is cleared through the inherited
    // scrollRoot field.
    this.scrollRoot.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout has no bound variables, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
