/*
 * Binds a filter dialog layout. It maps the inflated view tree into a seven-slot array, hands four
 * slots to its superclass as typed views, keeps the root and a content container privately, and
 * ties one included checkbox-row binding to itself. Dirty state is a single long guarded by this
 * object's lock. invalidateAll marks the state dirty and cascades to the included binding.
 * executeBindings clears it and runs the included binding's pending work, and hasPendingBindings
 * reports true if either this object or the included binding is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class BurnFilterDialogBinding extends AbstractBurnFilterDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The seven slots are used as follows: 0 is the root, 1 is the container holding the include,
    // 2 is the included binding, and 3 to 6 are the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Declares that slot 1 contains one include, the list_item_icon_text_checkbox layout, whose
    // binding lands in slot 2.
    sIncludes.setIncludes(1, 
      new String[] {"list_item_icon_text_checkbox"},
      new int[] {2},
      new int[] {R.layout.list_item_icon_text_checkbox});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_burn_filter_title, 3);
    sViewsWithIds.put(R.id.dialog_burn_filter_close_icon, 4);
    sViewsWithIds.put(R.id.dialog_burn_filter_list, 5);
    sViewsWithIds.put(R.id.dialog_burn_filter_button, 6);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final LinearLayout contentLayout;

  // included checkbox row layout
  private final IconTextCheckboxBinding checkboxItem;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work as well, so one executeBindings call here also
    // refreshes the checkbox row.
    executeBindingsOn(checkboxItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock and after this object's own flags, so a clean parent with a dirty
    // child still reports true.
    if (checkboxItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included row observes the same lifecycle owner as this binding.
    checkboxItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so there are no observed fields to
    // react to.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 1 rather than the initial -1. Both are nonzero, and nonzero is all that
        // hasPendingBindings tests.
        mDirtyFlags = 1;
    }
    checkboxItem.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public BurnFilterDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and fills a 7-element array using sIncludes and
    // sViewsWithIds. The private constructor then reads the views by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BurnFilterDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slots 6, 4, 5 and then 3.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ListView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags on the root and the container. setRootTag below then associates root with
    // this binding.
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.checkboxItem = (IconTextCheckboxBinding) bindings[2];
    setContainedBinding(this.checkboxItem);
    setRootTag(root);
    // Must come after every field is assigned, because it touches checkboxItem. The -1 initial
    // flag is already in place, since field initializers run right after super returns.
    invalidateAll();
  }
}
