/*
 * Binds a navigator screen whose LinearLayout root contains an included toolbar layout, an image,
 * four texts and a RecyclerView list. The toolbar is a child binding: it is registered as
 * contained, observed as local field 0, and kept in step with this binding for invalidation,
 * pending checks, lifecycle owner and each binding pass. A change reported by the toolbar sets
 * flag 0x1L, while invalidateAll sets 0x2L; executeBindings clears both and then runs the
 * toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class NavigatorFragmentBinding extends MultiGeolocatedStationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots, matching the count given to mapBindings: 0 for the root, 1 for the included
    // toolbar and 2 to 7 for the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The toolbar layout is included inside the view at index 0 and its binding goes into slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"layout_fragment_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_fragment_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_navigator, 2);
    sViewsWithIds.put(R.id.tv_you_are_at, 3);
    sViewsWithIds.put(R.id.tv_not_here, 4);
    sViewsWithIds.put(R.id.tv_select_service, 5);
    sViewsWithIds.put(R.id.tv_select_service_description, 6);
    sViewsWithIds.put(R.id.rv_pv_list, 7);
  }

  // list of changed variables
  private long mDirtyFlags = -1L;

  public NavigatorFragmentBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NavigatorFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves one observed field, the toolbar binding, which onFieldChange
    // sees as local id 0.
    super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[0],
        (android.widget.ImageView) bindings[2],
        (ToolbarBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
    this.rootLayout.setTag(null);
    this.setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending work for this binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole observed object changed
  private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the toolbar's pending bindings execute in the same
    // pass.
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
