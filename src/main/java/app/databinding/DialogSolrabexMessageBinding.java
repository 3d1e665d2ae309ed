/*
 * Binds a message dialog layout that has no included layouts. It maps the view tree into seven
 * slots, passes slots 1 to 6 to its superclass as typed views, and keeps the root layout
 * privately. A single long holds the dirty state under this object's lock. invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DialogSolrabexMessageBinding extends CheckBoxItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because this layout declares no includes, so the slot indices come only from
    // sViewsWithIds.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six ids map to slots 1 to 6, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.dialog_message_image, 1);
    sViewsWithIds.put(R.id.dialog_message_title, 2);
    sViewsWithIds.put(R.id.dialog_message_text, 3);
    sViewsWithIds.put(R.id.solrabex_dialog_checkbox, 4);
    sViewsWithIds.put(R.id.solrabex_dialog_negative_button, 5);
    sViewsWithIds.put(R.id.solrabex_dialog_positive_button, 6);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
    // Nothing is observed, so every field change is ignored.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. The field starts at -1, and executeBindings resets
        // it to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public DialogSolrabexMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogSolrabexMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 3 is passed before
    // slot 2, and slots 5 and 6 are cast to TextView and ImageView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag. setRootTag then ties root to this binding, and invalidateAll
    // schedules the first binding pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
