/*
 * Concrete binding for a period-filter dialog that has no bound variables. The constructor has
 * mapBindings collect 17 views: slot 0 is the root LinearLayout and slots 1 to 16 come from the id
 * table. It casts each view to its widget type and hands them to the FormRadioBinding parent. A
 * single dirty flag tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class DialogFilterPeriodBinding extends FormRadioBinding {
  /**
   * The layout includes no other layouts, so mapBindings receives null here.
   */
  private static final IncludedLayouts includedLayouts = null;

  // Binding index of each view id in the layout
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.dialog_filter_period_toolbar, 1);
    viewIds.put(R.id.dialog_filter_period_toolbar_close_icon, 2);
    viewIds.put(R.id.dialog_filter_period_header_divider, 3);
    viewIds.put(R.id.dialog_filter_period_filters_container, 4);
    viewIds.put(R.id.dialog_filter_period_filters_radio_group, 5);
    viewIds.put(R.id.dialog_filter_period_radio_any_date, 6);
    viewIds.put(R.id.dialog_filter_period_current_year, 7);
    viewIds.put(R.id.dialog_filter_period_radio_last_3_months, 8);
    viewIds.put(R.id.dialog_filter_period_radio_last_2_years, 9);
    viewIds.put(R.id.dialog_filter_period_radio_last_5_years, 10);
    viewIds.put(R.id.dialog_filter_period_radio_period_range, 11);
    viewIds.put(R.id.dialog_filter_period_range_container, 12);
    viewIds.put(R.id.dialog_filter_period_start_date_period_text, 13);
    viewIds.put(R.id.dialog_filter_period_end_date_period_text, 14);
    viewIds.put(R.id.dialog_filter_period_buttons_container, 15);
    viewIds.put(R.id.dialog_filter_period_confirm_button, 16);
  }

  /**
   * Starts at -1, but the invalidateAll call at the end of construction sets it to 1. A fresh
   * binding therefore reports pending bindings until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public DialogFilterPeriodBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // The array size 17 is the highest index in viewIds, 16, plus slot 0 for the root.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, includedLayouts, viewIds));
  }

  private DialogFilterPeriodBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example, slot
    // 15, the buttons container, goes first and slot 16, the confirm button, goes second, so each
    // cast must match the view found in its slot.
    super(_bindingComponent, _root, 0, (LinearLayout) _bindings[15], (Button) _bindings[16], 
          (AppCompatRadioButton) _bindings[7], (EditText) _bindings[14], (LinearLayout) _bindings[4], 
          (RadioGroup) _bindings[5], (View) _bindings[3], (AppCompatRadioButton) _bindings[6], 
          (AppCompatRadioButton) _bindings[9], (AppCompatRadioButton) _bindings[8], 
          (AppCompatRadioButton) _bindings[10], (AppCompatRadioButton) _bindings[11], 
          (LinearLayout) _bindings[12], (EditText) _bindings[13], (LinearLayout) _bindings[1], 
          (ImageView) _bindings[2]);
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so it can later be retrieved from that view.
    setRootTag(_root);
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports any variable id as set without storing anything, since the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

  // The layout has no bound variables, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
