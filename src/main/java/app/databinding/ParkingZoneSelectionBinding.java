/*
 * Concrete binding for the parking-zone selection screen. The public constructor collects nine
 * slots from the view tree: the root ScrollView, an inner LinearLayout, a toolbar view, the city
 * and zone spinners, the zone layouts, the info text and the button. The private constructor casts
 * these and forwards them. Before the toolbar slot reaches the parent, it is wrapped in its own
 * binding through LayoutToolbarBinding.bindView.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

public class ParkingZoneSelectionBinding extends SpinnerFormBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids start at slot 2 because slots 0 and 1 hold the scroll view and the inner layout kept by
    // this class.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.fragment_parking_zone_selection_city_spinner, 3);
    sViewsWithIds.put(R.id.fragment_parking_zone_selection_zone_layout, 4);
    sViewsWithIds.put(R.id.fragment_parking_zone_selection_zone_spinner, 5);
    sViewsWithIds.put(R.id.fragment_parking_zone_selection_zone_info_layout, 6);
    sViewsWithIds.put(R.id.fragment_parking_zone_selection_zone_info, 7);
    sViewsWithIds.put(R.id.fragment_parking_zone_selection_zone_button, 8);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ScrollView scrollRoot;

  public ParkingZoneSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ParkingZoneSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.garsalio.mpay.ui.NoDefaultSpinner) bindings[3]
      , (android.widget.Button) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (com.garsalio.mpay.ui.NoDefaultSpinner) bindings[5]
      , bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
      );
    // Both container views have their binding markers cleared before the root is tagged with this
    // binding.
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written into the views, so running bindings only resets the flag that
    // invalidateAll set.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
