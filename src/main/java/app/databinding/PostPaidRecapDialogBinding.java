/*
 * Binds a post-paid recap dialog whose RelativeLayout root holds an included toolbar, a title, a
 * subtitle and a button row, while a LinearLayout inside it holds four included refuel-info
 * layouts. Those five included bindings are contained child bindings and observed local fields 0
 * to 4; a fieldId 0 change from any of them sets its own dirty bit, and invalidateAll sets bit
 * 0x20L. Invalidation, pending checks, lifecycle owner and binding passes are all forwarded to the
 * five children, and executeBindings clears this binding's flags before running each child's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class PostPaidRecapDialogBinding extends DialogButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 for the root, 1 for the inner LinearLayout, 2 to 6 for the included layouts
    // and 7 to 11 for the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
            new String[] {"layout_fragment_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_fragment_toolbar});
    // The same refuel-info layout is included four times inside the view at index 1, filling slots
    // 3 to 6 in order.
    sIncludes.setIncludes(1, 
            new String[] {"layout_refuel_info", "layout_refuel_info", "layout_refuel_info", "layout_refuel_info"},
            new int[] {3,4,5,6},
            new int[] {R.layout.layout_refuel_info,
            R.layout.layout_refuel_info,
            R.layout.layout_refuel_info,
            R.layout.layout_refuel_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_post_paid_recap_title, 7);
    sViewsWithIds.put(R.id.dialog_post_paid_recap_subtitle, 8);
    sViewsWithIds.put(R.id.dialog_post_paid_recap_buttons_container, 9);
    sViewsWithIds.put(R.id.dialog_post_paid_recap_confirm_button, 10);
    sViewsWithIds.put(R.id.dialog_post_paid_recap_cancel_button, 11);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  @NonNull
  private final android.widget.LinearLayout bottomContainer;

  // list of changed variables
  private long mDirtyFlags = -1L;

  public PostPaidRecapDialogBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PostPaidRecapDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 5 gives one observed field to each included binding; the arguments follow
    // DialogButtonsBinding's parameter order, so the four refuel-info bindings arrive as slots 5,
    // 4, 3 and 6 and the toolbar at slot 2 comes last.
    super(bindingComponent, root, 5, (RefuelInfoBinding) bindings[5],
        (android.widget.LinearLayout) bindings[9], (android.widget.Button) bindings[11],
        (android.widget.Button) bindings[10], (RefuelInfoBinding) bindings[4],
        (RefuelInfoBinding) bindings[3], (RefuelInfoBinding) bindings[6],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (ToolbarBinding) bindings[2]);
    // Each included binding is registered as contained, so its rebinds run through this binding's
    // executeBindings.
    this.setContainedBinding(this.toolbar);
    this.setContainedBinding(this.leftToolbar);
    this.setContainedBinding(this.centerToolbar);
    this.setContainedBinding(this.rightToolbar);
    this.setContainedBinding(this.actionBar);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomContainer = (android.widget.LinearLayout) bindings[1];
    this.bottomContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 5 is the whole-binding flag; if the total binding then reports a change the flags
        // read 0x20 | 0x4 = 0x24, and hasPendingBindings stays true until executeBindings zeroes
        // them.
        mDirtyFlags = 0x20L;
    }
    // Every child is invalidated as well, so the next pass rebinds all five.
    actionBar.invalidateAll();
    centerToolbar.invalidateAll();
    leftToolbar.invalidateAll();
    toolbar.invalidateAll();
    rightToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked one by one, and the first with pending work ends the search.
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    if (centerToolbar.hasPendingBindings()) {
        return true;
    }
    if (leftToolbar.hasPendingBindings()) {
        return true;
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (rightToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is passed on to each child so their observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    actionBar.setLifecycleOwner(lifecycleOwner);
    centerToolbar.setLifecycleOwner(lifecycleOwner);
    leftToolbar.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    rightToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 4 map to the five included bindings; any other id is ignored and returns
    // false.
    switch (localFieldId) {
        case 0 :
            return onRecapSummaryChanged((RefuelInfoBinding) object, fieldId);
        case 1 :
            return onToolbarChanged((ToolbarBinding) object, fieldId);
        case 2 :
            return onRecapTotalChanged((RefuelInfoBinding) object, fieldId);
        case 3 :
            return onRecapButtonsChanged((RefuelInfoBinding) object, fieldId);
        case 4 :
            return onRecapTitleChanged((RefuelInfoBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole observed object changed
  private boolean onRecapSummaryChanged(RefuelInfoBinding recapSummary, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * A whole-object change from the total binding sets flag 2 (0x4L); other field ids return false.
   */
  private boolean onRecapTotalChanged(RefuelInfoBinding recapTotal, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern, setting flag 3 (0x8L).
   */
  private boolean onRecapButtonsChanged(RefuelInfoBinding recapButtons, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern, setting flag 4 (0x10L).
   */
  private boolean onRecapTitleChanged(RefuelInfoBinding recapTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Toolbar changes set flag 1 (0x2L).
   */
  private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Children run after the flags are cleared, in the same order invalidateAll uses.
    executeBindingsOn(actionBar);
    executeBindingsOn(centerToolbar);
    executeBindingsOn(leftToolbar);
    executeBindingsOn(toolbar);
    executeBindingsOn(rightToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): recapSummary
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): recapTotal
      flag 3 (0x8L): recapButtons
      flag 4 (0x10L): recapTitle
      flag 5 (0x20L): null
    flag mapping end*/
}
