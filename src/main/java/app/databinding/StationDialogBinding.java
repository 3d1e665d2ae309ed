/*
 * A concrete binding for a station dialog row. mapBindings fills seven slots; six views go to
 * ItemInfoBinding and the root LinearLayout stays here. mDirtyFlags, guarded by this object's
 * lock, records whether a rebind is pending. executeBindings writes nothing to the views and only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class StationDialogBinding extends ItemInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Six ids take slots 1 to 6; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_item_station_dialog_station_image_container, 1);
    sViewsWithIds.put(R.id.list_item_station_dialog_station_image, 2);
    sViewsWithIds.put(R.id.list_item_station_dialog_station_container, 3);
    sViewsWithIds.put(R.id.list_item_station_dialog_station_title, 4);
    sViewsWithIds.put(R.id.list_item_station_dialog_station_code, 5);
    sViewsWithIds.put(R.id.list_item_station_dialog_station_address_line_1, 6);
  }
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts at -1 so the binding is dirty at once; invalidateAll sets it to 1 and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = -1;

  public StationDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StationDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow ItemInfoBinding's constructor order, which is slots 6, 5, 3, 2, 1 and
    // 4. Swapping slots 6 and 5 would still compile, because both are cast to TextView, and would
    // mix up the address line and the code.
    super(bindingComponent, root, 0            , (TextView) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags the root with this binding, so the binding
    // can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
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
    // Reports every variable id as accepted but stores nothing, since executeBindings reads no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
