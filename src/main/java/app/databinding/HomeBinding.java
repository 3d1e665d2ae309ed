/*
 * Binds a refreshable list screen whose container includes a nested header layout with its own
 * binding. The static block tells mapBindings that the view in slot 1 includes the header layout,
 * whose binding is placed in slot 2. The list and refresh button go to slots 3 and 4 by id. Work
 * is passed on to the nested binding: invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each act on it as well as on this binding. A change reported by the nested
 * binding through local field 0 sets bit 0x1 in dirtyFlags, so this binding counts as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsalio.enilive.R;

public class HomeBinding extends RecyclerRefreshBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;
  static {
    // Five slots: root 0, container 1, included header binding 2, list 3, refresh button 4.
    // setIncludes(1, ...) marks slot 1 as the parent of an include of the named layout, whose
    // binding goes into slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(1, 
        new String[] {"layout_home_user_location_header_smartcharge"},
        new int[] {2},
        new int[] { R.layout.layout_home_user_location_header_smartcharge});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.stationsList, 3);
    viewIdMap.put(R.id.refresh_button, 4);
  }

  private long dirtyFlags = -1;

  public HomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Runs the included header's pending work in the same pass, so both update together.
    ViewDataBinding.executeBindingsOn(included);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the included header also counts as pending here.
      if (included.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation, separate from bit 0x1, which onLocationHeaderChanged
        // sets. Either bit keeps hasPendingBindings true until executeBindings clears dirtyFlags.
        dirtyFlags = 2;
    }
    included.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            // Local field 0 is the only one, reserved by the local field count of 1 for the
            // included header binding.
            return onLocationHeaderChanged((IncludedLayoutBinding) object, fieldId);
      }
      return false;
  }
  private boolean onLocationHeaderChanged(IncludedLayoutBinding object, int fieldId) {
      switch (fieldId) {
        // fieldId 0 is data binding's catch-all for "any property changed", so any such change
        // marks this binding dirty.
        case 0: {
          synchronized(this) {
                dirtyFlags |= 0x1L;
          }
          return true;
        }
      }
      return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without forwarding, the included header would not receive the lifecycle owner.
    included.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SwipeRefreshLayout) bindings[0]
        , (IncludedLayoutBinding) bindings[2]
        , (LinearLayout) bindings[1]
        , (Button) bindings[4]
        , (RecyclerView) bindings[3]
        );
    this.refreshLayout.setTag(null);
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests go through this binding.
    setContainedBinding(included);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
