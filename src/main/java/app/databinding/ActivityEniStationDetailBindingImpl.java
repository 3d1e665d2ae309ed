/*
 * Binds a station detail layout to typed references held by the ExpandableListsBinding superclass.
 * The layout has header, info, address and distance texts, a navigator container, a loyalty
 * container, four RecyclerView lists each in its own container, and a bottom button. mapBindings
 * fills a 19-slot array using the id table, and the private constructor casts each slot and passes
 * it up, wrapping the toolbar slot in a LayoutToolbarBinding. With no variables or observable
 * fields, the dirty flag only records that the first rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEniStationDetailBindingImpl extends ExpandableListsBinding {

  /**
   * Null because no layouts are included; the toolbar is bound directly from slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Slots 1 to 18 come from this table; slot 0, the root container, is not listed.
    viewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 1);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_header_container, 2);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_info, 3);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_address, 4);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_info_bottom, 5);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_navigator_button, 6);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_distance, 7);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_loyalty_info_container, 8);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_eni_station_services_container, 9);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_refuel_services_container, 10);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_refuel_services_list, 11);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_products_services_container, 12);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_products_services_list, 13);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_other_services_container, 14);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_other_services_list, 15);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_payment_methods_container, 16);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_payment_methods_list, 17);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_station_detail_goto_enilive_station_button, 18);
  }

  /**
   * Slot 0, held privately because the superclass receives only the views inside it.
   */
  @NonNull
  private final android.widget.LinearLayout rootContainer;

  private long dirtyFlags = -1L;

  public ActivityEniStationDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover indices 0 to 18, where 18 is the go-to-station button.
    this(bindingComponent, root, ActivityEniStationDetailBindingImpl.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityEniStationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order: slot 4, the address, is first and
    // slot 18, the button, is fourth. The toolbar argument is null when slot 1 holds no view.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.Button) bindings[18]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (bindings[1] != null) ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
        );
    this.rootContainer = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root container so it is free after mapping.
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Moves dirtyFlags from -1L to 0x1L and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Returns false only after executeBindings has cleared the flag.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports success for any id while storing nothing.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Reset under the lock, so an invalidateAll arriving after this point marks the binding
        // dirty again.
        this.dirtyFlags = 0;
    }
  }

  // No observable fields are bound in this layout.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
