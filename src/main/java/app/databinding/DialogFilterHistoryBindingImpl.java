/*
 * Concrete binding for a filter-history dialog layout that has no bound variables or expressions.
 * It maps the root and seven id-listed views into an array once, hands the views to the parent's
 * fields, and keeps a single dirty flag so the framework can ask whether a rebind is pending. The
 * public constructor maps the views; the private one casts each slot and then forces one initial
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DialogFilterHistoryBindingImpl extends DialogFilterHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for the
   * root, so these ids take slots 1 to 7.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.dialog_filter_history_toolbar, 1);
    viewIdMap.put(R.id.dialog_filter_poi_title, 2);
    viewIdMap.put(R.id.dialog_filter_history_close_icon, 3);
    viewIdMap.put(R.id.dialog_filter_history_list, 4);
    viewIdMap.put(R.id.dialog_filter_history_buttons_container, 5);
    viewIdMap.put(R.id.dialog_filter_history_confirm_button, 6);
    viewIdMap.put(R.id.dialog_filter_history_reset_button, 7);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reads as pending before its first pass. Every read
   * and write of this flag happens under the instance lock.
   */
  private long dirtyFlags = -1;

  public DialogFilterHistoryBindingImpl(DataBindingComponent bindings, @NonNull View root) {
    // Eight slots are needed: the root plus the seven ids above.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a binding pass only clears the flag.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The rebind is requested outside the synchronized block.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is reported as set without anything being
    // stored.
    boolean variableSet = true;
      return variableSet;
  }

  private DialogFilterHistoryBindingImpl(DataBindingComponent bindings, @NonNull View root,
      Object[] bindingComponents) {
    // The slots are passed in the parent constructor's parameter order, not in slot order. The
    // buttons container from slot 5 comes first and the title from slot 2 comes last. A zero local
    // field count means nothing is observed.
    super(bindings, root, 0
        , (android.widget.LinearLayout) bindingComponents[5]
        , (android.widget.ImageView) bindingComponents[3]
        , (android.widget.Button) bindingComponents[6]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponents[4]
        , (android.widget.Button) bindingComponents[7]
        , (android.widget.RelativeLayout) bindingComponents[1]
        , (android.widget.TextView) bindingComponents[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
    // Clears the root's mapping tag before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind.
    invalidateAll();
  }

}
