/*
 * Looks up the views of activity_loyalty_reward_receiver_data_selection, casts them into
 * EditFormBinding's fields, and wraps the included toolbar in its own binding. mapBindings places
 * the root at slot 0 and each table id at its slot. The private constructor then passes slots 1 to
 * 9 as views and slot 10 as the toolbar binding. With no variables, a rebind only clears the dirty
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
 * Binds activity_loyalty_reward_receiver_data_selection (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ReceiverDataBinding extends EditFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.row, 2);
    sViewsWithIds.put(R.id.message_text, 3);
    // Inputs and labels alternate in the table, input_one at 4 and label_one at 5, and the casts
    // follow that pattern. Slots 4, 6 and 8 become AppCompatEditText, and slots 5, 7 and 9 become
    // AppCompatTextView.
    sViewsWithIds.put(R.id.input_one, 4);
    sViewsWithIds.put(R.id.label_one, 5);
    sViewsWithIds.put(R.id.input_two, 6);
    sViewsWithIds.put(R.id.label_two, 7);
    sViewsWithIds.put(R.id.input_three, 8);
    sViewsWithIds.put(R.id.label_three, 9);
    // sIncludes is null, so the include is found by its id as a plain view. The constructor then
    // wraps it in a LayoutToolbarBinding.
    sViewsWithIds.put(R.id.toolbar_include, 10);
  }

  private long mDirtyFlags = -1;

  public ReceiverDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ids 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * If the layout has no toolbar_include, slot 10 is null. The base then receives a null toolbar
   * instead of a LayoutToolbarBinding.bindView call on a null view.
   */
  private ReceiverDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , bindings[10] != null ? LayoutToolbarBinding.bindView((View) bindings[10]) : null);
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
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Rejects every variable id by returning false, since the layout has no variables.
   */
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
