/*
 * Binds a filter-notifications dialog layout that declares no variables: it finds the views once,
 * hands them to CardOptionsBinding, and afterwards only tracks whether a rebind is pending. The
 * public constructor uses mapBindings to collect the views into a slot array, with index 0 as the
 * root. The private constructor casts each slot, keeps the root, tags it and calls invalidateAll.
 * From then on, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class FilterNotificationsBinding extends CardOptionsBinding {
  /**
   * Null means the layout has no included layouts for mapBindings to resolve.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
   * the root, so the ids use slots 1 to 21.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialog_filter_notifications_toolbar, 1);
    sViewsWithIds.put(R.id.dialog_filter_notifications_close_icon, 2);
    sViewsWithIds.put(R.id.dialog_filter_notifications_header_divider, 3);
    sViewsWithIds.put(R.id.dialog_filter_notifications_type_filters_container, 4);
    sViewsWithIds.put(R.id.dialog_filter_notifications_checkbox_filter_type_app, 5);
    sViewsWithIds.put(R.id.dialog_filter_notifications_checkbox_filter_type_eni_communication, 6);
    sViewsWithIds.put(R.id.dialog_filter_notifications_checkbox_filter_type_partner_communications, 7);
    sViewsWithIds.put(R.id.dialog_filter_notifications_checkbox_filter_type_multicard, 8);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_filters_container, 9);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_filters_radio_group, 10);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_radio_any_date, 11);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_radio_last_24_hours, 12);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_radio_this_month, 13);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_radio_last_6_months, 14);
    sViewsWithIds.put(R.id.dialog_filter_notifications_date_radio_past_year, 15);
    sViewsWithIds.put(R.id.dialog_filter_notifications_state_filters_container, 16);
    sViewsWithIds.put(R.id.dialog_filter_notifications_checkbox_filter_not_read, 17);
    sViewsWithIds.put(R.id.dialog_filter_notifications_checkbox_filter_read, 18);
    sViewsWithIds.put(R.id.dialog_filter_notifications_buttons_container, 19);
    sViewsWithIds.put(R.id.dialog_filter_notifications_confirm_button, 20);
    sViewsWithIds.put(R.id.dialog_filter_notifications_reset_button, 21);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FilterNotificationsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 22 is one more than the highest slot, 21. A new id at slot 22 needs this number
    // raised, or the array has no room for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FilterNotificationsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which matches
    // onFieldChange returning false. The casts follow the superclass parameter order, not the slot
    // numbers: slot 19 comes first, and slot 14 comes before 13. A wrong slot either throws
    // ClassCastException or silently binds another view of the same type.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[20]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RadioGroup) bindings[10]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
        , (android.view.View) bindings[3]
        , (android.widget.Button) bindings[21]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried through mapping; setRootTag then records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks work as pending; only bit 0 is ever set here.
        mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released and schedules executeBindings instead of running it
    // immediately.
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

  /**
   * Stores nothing and returns true for every id and value, null included.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the pending flag, because there are no variables whose values would reach the
   * views. After it runs, hasPendingBindings returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
