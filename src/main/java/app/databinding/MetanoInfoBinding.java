/*
 * Binds a layout holding a RecyclerView and two AppCompatButton views to the typed fields of
 * TwoButtonsRecyclerBinding. mapBindings fills four slots: the root LinearLayout at 0, then the
 * list, confirm and cancel buttons by id. The private constructor passes the three child views to
 * the parent and keeps the root in its own field. No variables are stored and no field is
 * observed, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class MetanoInfoBinding extends TwoButtonsRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.fragment_metano_info_recycler_view, 1);
    viewIdMap.put(R.id.fragment_metano_info_confirm_button, 2);
    viewIdMap.put(R.id.fragment_metano_info_cancel_button, 3);
  }

  // views
  @NonNull
  private final LinearLayout recyclerContainer;

  /**
   * All bits set initially, so the binding reports pending work until executeBindings runs.
   */
  private long dirtyFlags = -1;

  public MetanoInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0 plus the three ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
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
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  private MetanoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order is cancel (slot 3), then confirm (slot 2), then the list (slot 1);
    // swapping the two button arguments would still compile.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // The root is not a parent field, so it is held here. Its tag is cleared before setRootTag
    // attaches this binding.
    this.recyclerContainer = (LinearLayout) bindings[0];
    this.recyclerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
