/*
 * Concrete binding for the transaction help screen, whose layout includes a child layout held as
 * helpBinding. The constructors map nine slots: the two container LinearLayouts, the included
 * child, and six button, label and arrow views. They also register the child so this binding
 * observes and drives it. Invalidation, pending checks, the lifecycle owner and executeBindings
 * are all forwarded to the child, and onFieldChange marks a local flag when the child as a whole
 * changes.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings("unchecked")
public class TransactionHelpBinding extends FragmentTransactionHelpBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
  static {
    // The view in slot 1 contains the included layout, whose binding is placed in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"layout_home_user_location_header_help"}, 
            new int[] {2}, 
            new int[] { com.garsalio.enilive.R.layout.layout_home_user_location_header_help});
  }
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_help_servito_button, 3);
    sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_help_servito_not_available, 4);
    sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_help_servito_arrow, 5);
    sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_help_iperself_button, 6);
    sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_help_iperself_not_available, 7);
    sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_help_iperself_arrow, 8);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout headerLayout;
  @NonNull
  private final android.widget.LinearLayout footerLayout;

  public TransactionHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TransactionHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // A local field count of 1 reserves one observed slot, local field 0, for the child binding
    // handled in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[8]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (LayoutProgressBaseBinding) bindings[2]
      );
    // helpBinding is the parent's field filled from slot 2; making this its containing binding
    // ties the child's rebinds to this one.
    setContainedBinding(this.helpBinding);
    this.headerLayout = (android.widget.LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.footerLayout = (android.widget.LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 rather than flag 0, which is kept for child changes; after invalidateAll and
        // then a child change, the flags read 0x3 until executeBindings clears them.
        mDirtyFlags = 0x2L;
    }
      // The child is invalidated too, so a full refresh reaches its views as well.
      helpBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      // Reports pending work if either this binding or the child still has unexecuted bindings.
      if (helpBinding.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes with the same lifecycle owner as this binding.
        helpBinding.setLifecycleOwner(lifecycleOwner);

    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only observed field: the child binding.
            return onChildChanged((LayoutProgressBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      // Runs the child's pending bindings after this binding's flags are cleared.
      executeBindingsOn(helpBinding);
  }

  private boolean onChildChanged(LayoutProgressBaseBinding childBinding, int fieldId) {

    // Only field id 0, a change reported for the child as a whole, sets the flag and returns true
    // to ask for a rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /* flag mapping
    flag 0 (0x1L): helpBinding
    flag 1 (0x2L): null
    flag mapping end*/
}
