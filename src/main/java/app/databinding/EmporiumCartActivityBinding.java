/*
 * Binds the cart screen's views to the typed fields of OrderSummaryBinding. The public constructor
 * has mapBindings walk the inflated hierarchy into a 22-slot array, placing each view id at the
 * slot viewIdsMap gives it. The private constructor casts those slots into the superclass fields,
 * wraps the toolbar slot in a LayoutToolbarBinding and keeps the root layout. No variables or
 * observables are bound, so the dirty-flag methods only record whether a binding pass has run
 * since the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class EmporiumCartActivityBinding extends OrderSummaryBinding {
  /**
   * This layout resolves no include tags, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slot numbers 1 to 21 come from this table; slot 0 is not listed and is read by the constructor
   * as the root LinearLayout.
   */
  private static final SparseIntArray viewIdsMap;

  static {
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.toolbar, 1);
      viewIdsMap.put(R.id.activity_emporium_cart_top_info_container, 2);
      viewIdsMap.put(R.id.activity_emporium_cart_address_text, 3);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_title, 4);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_cardview_container, 5);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_selected_text, 6);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_selected_arrow_cta, 7);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_divider, 8);
      viewIdsMap.put(R.id.activity_emporium_cart_items_info_container, 9);
      viewIdsMap.put(R.id.activity_emporium_cart_items_number_text, 10);
      viewIdsMap.put(R.id.activity_emporium_cart_total_amount_text, 11);
      viewIdsMap.put(R.id.activity_emporium_cart_iva_amount_text, 12);
      viewIdsMap.put(R.id.activity_emporium_cart_item_list_cardview_container, 13);
      viewIdsMap.put(R.id.activity_emporium_cart_item_recycler, 14);
      viewIdsMap.put(R.id.activity_emporium_cart_buttons_container, 15);
      viewIdsMap.put(R.id.activity_emporium_cart_go_to_checkout_button, 16);
      viewIdsMap.put(R.id.activity_emporium_cart_continue_shopping_button, 17);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_dropdown_container, 18);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_dropdown_timeslot_selected_text, 19);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_dropdown_timeslot_selected_arrow_cta, 20);
      viewIdsMap.put(R.id.activity_emporium_cart_timeslot_dropdown_timeslot_recycler, 21);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before the first pass;
   * the code only ever tests it against zero.
   */
  private long dirtyFlags = -1;
  public EmporiumCartActivityBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the array length, one more than the highest slot in viewIdsMap (21), so every mapped
    // index fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are bound to views, so a pass consists only of clearing the flag.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // requestRebind asks the library to schedule a binding pass, and that pass resets the flag set
    // just above.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass is given a local field count of 0, so no observable is registered here and no
    // change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // The value is not stored, and true is returned for every variable id.
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * Arguments go to OrderSummaryBinding in its parameter order, not slot order. For example, the
   * third argument is slot 17 (continue shopping) and the fourth is slot 16 (go to checkout), so
   * reordering them would put each button in the other's field. The toolbar argument is null when
   * slot 1 held no view.
   */
  private EmporiumCartActivityBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
      // bindings[2] -> LinearLayout
      // bindings[3] -> AppCompatTextView
      // bindings[4] -> AppCompatTextView
      // bindings[5] -> CardView
      // bindings[6] -> AppCompatTextView
      // bindings[7] -> AppCompatImageView
      // bindings[8] -> View
      // bindings[9] -> LinearLayout
      // bindings[10] -> AppCompatTextView
      // bindings[11] -> AppCompatTextView
      // bindings[12] -> AppCompatTextView
      // bindings[13] -> CardView
      // bindings[15] -> LinearLayout
      // bindings[14] -> RecyclerView
      // bindings[16] -> Button
      // bindings[17] -> Button
      // bindings[18] -> LinearLayout
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (LinearLayout) bindings[15]
          , (Button) bindings[17], (Button) bindings[16], (CardView) bindings[13], (RecyclerView) bindings[14]
          , (LinearLayout) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12]
          , (CardView) bindings[5], (View) bindings[8], (LinearLayout) bindings[18], (RecyclerView) bindings[21]
          , (AppCompatImageView) bindings[20], (AppCompatTextView) bindings[19], (AppCompatImageView) bindings[7]
          , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (LinearLayout) bindings[2], (AppCompatTextView) bindings[11]
          , (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
      // The root is kept here because it is not passed to the superclass, and its view tag is
      // cleared once mapping has used it.
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
    // Records this binding on the root view so that it can be looked up from that view.
    setRootTag(root);
    // Sets the dirty flag and requests the first binding pass.
    invalidateAll();
  }

}
