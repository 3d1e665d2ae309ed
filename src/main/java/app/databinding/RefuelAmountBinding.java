/*
 * Binds a keypad of eight preset amount buttons to the fields of LayoutAmountKeypadBinding.
 * mapBindings fills nine slots, with the root LinearLayout in slot 0 and default amounts 0 to 7 in
 * slots 1 to 8. The private constructor passes slots 1 to 8 in order and keeps the root in its own
 * field. With no layout variables, binding reduces to one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class RefuelAmountBinding extends LayoutAmountKeypadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Amount index n sits at slot n + 1 because slot 0 is the root. For example, default_amount_7
    // is slot 8, the last of the nine.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_0, 1);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_1, 2);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_2, 3);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_3, 4);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_4, 5);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_5, 6);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_6, 7);
    sViewsWithIds.put(R.id.layout_refuel_amount_default_amount_7, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1L, so the binding reports pending bindings until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;
  public RefuelAmountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root slot plus the eight amount buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is accepted and nothing is stored, since the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private RefuelAmountBinding(DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings) {
    // Slots are passed in ascending order, so the first superclass parameter gets default amount 0
    // and the eighth gets default amount 7. All eight share one type, so a reorder would still
    // compile.
    super(bindingComponent, root, 0
          , (com.garsalio.mpay.ui.AmountButton) bindings[1]
          , (com.garsalio.mpay.ui.AmountButton) bindings[2]
          , (com.garsalio.mpay.ui.AmountButton) bindings[3]
          , (com.garsalio.mpay.ui.AmountButton) bindings[4]
          , (com.garsalio.mpay.ui.AmountButton) bindings[5]
          , (com.garsalio.mpay.ui.AmountButton) bindings[6]
          , (com.garsalio.mpay.ui.AmountButton) bindings[7]
          , (com.garsalio.mpay.ui.AmountButton) bindings[8]
          );
    // The root is not a superclass parameter, so it is kept here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
