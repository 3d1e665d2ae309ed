/*
 * Maps the member-get-member detail screen into the 30 view fields and the toolbar of
 * ScrollableCardBinding. mapBindings fills a 32-slot array from viewIdsMap with the invites card,
 * its counters, the regular and special info blocks, the completed-state block, a spacer and the
 * invite button. The constructor also keeps the root LinearLayout (slot 0) and a ConstraintLayout
 * (slot 1), which are not in the table. Because no variables or observables exist, executeBindings
 * only resets the dirty flag that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class LoyaltyMgmDetailActivityBinding extends ScrollableCardBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 2 to 31 are listed here; slots 0 and 1 are the two layouts this class holds.
   */
  private static final SparseIntArray viewIdsMap;

  static {
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.toolbar, 2);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_scrollview, 3);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_image, 4);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invites_card_container, 5);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invites_card_title, 6);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invites_card_info_image, 7);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invites_card_sent_text, 8);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invites_card_completed_text, 9);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invites_card_extra_info_text, 10);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_go_to_history_cta, 11);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_info_container, 12);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_info_layout, 13);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invite_info_text, 14);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_step_3_info_text, 15);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_detail_info_layout, 16);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_detail_invite_info_text, 17);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_detail_point_1_info_text, 18);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_detail_point_2_info_text, 19);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_detail_point_3_info_text, 20);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_information_container, 21);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_detail_info_text, 22);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_banner_subtitle, 23);
      viewIdsMap.put(R.id.activity_loyalty_mgm_special_banner_view_detail_cta, 24);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_info_completed_layout, 25);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_info_completed_layout_image, 26);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_info_completed_layout_text, 27);
      // The spacer view shares the single slot 28 with no other id.
      viewIdsMap.put(com.garsalio.enilive.R.id.spacer, 28);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invite_bottom_info_text, 29);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_button_divider, 30);
      viewIdsMap.put(R.id.activity_loyalty_mgm_detail_invite_button, 31);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Slot 1 is not forwarded to the superclass, so this is the only reference to it.
   */
  @NonNull
  private final ConstraintLayout constraintRoot;

  /**
   * The initial -1 keeps hasPendingBindings true until the first pass.
   */
  private long dirtyFlags = -1;
  public LoyaltyMgmDetailActivityBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 32 covers slot indices 0 through 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass, since no view value is computed.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value, including the initial -1, means a pass is still due.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value would mark the binding dirty; 1 is simply the value used here.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass is built with zero local fields, so no change can arrive here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true whatever the id, without keeping the value.
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * Arguments follow ScrollableCardBinding's parameter order, not slot numbers. It starts with
   * slot 30 (the button divider) and slot 11 (the history CTA), and the spacer (slot 28) comes
   * just before the toolbar. The toolbar argument is null when slot 2 held no view.
   */
  private LoyaltyMgmDetailActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // bindings[28] -> View
      // bindings[31] -> Button
      // bindings[30] -> View
      // bindings[11] -> LinearLayout
      // bindings[24] -> AppCompatTextView
      // bindings[23] -> AppCompatTextView
      // bindings[4] -> AppCompatImageView
      // bindings[13] -> LinearLayout
      // bindings[14] -> AppCompatTextView
      // bindings[29] -> AppCompatTextView
      // bindings[7] -> AppCompatImageView
      // bindings[26] -> AppCompatImageView
      // bindings[25] -> LinearLayout
      // bindings[27] -> MultipleFontTextView
      // bindings[12] -> LinearLayout
      // bindings[5] -> CardView
      // bindings[9] -> AppCompatTextView
      // bindings[10] -> AppCompatTextView
      // bindings[6] -> AppCompatTextView
      // bindings[8] -> AppCompatTextView
      // bindings[15] -> AppCompatTextView
      // bindings[3] -> ScrollView
      // bindings[22] -> AppCompatTextView
      // bindings[1] -> ConstraintLayout
      // bindings[0] -> LinearLayout
      // bindings[19] -> MultipleFontTextView
      // bindings[18] -> MultipleFontTextView
      // bindings[20] -> MultipleFontTextView
      // bindings[17] -> MultipleFontTextView
      // bindings[16] -> LinearLayout
      // bindings[21] -> LinearLayout
      super(bindingComponent, root, 0, (View) bindings[30], (LinearLayout) bindings[11]
          , (AppCompatImageView) bindings[4], (LinearLayout) bindings[25], (AppCompatImageView) bindings[26]
          , (MultipleFontTextView) bindings[27], (LinearLayout) bindings[12], (LinearLayout) bindings[13]
          , (AppCompatTextView) bindings[29], (Button) bindings[31], (AppCompatTextView) bindings[14]
          , (AppCompatTextView) bindings[9], (CardView) bindings[5], (AppCompatTextView) bindings[10]
          , (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6]
          , (ScrollView) bindings[3], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[23]
          , (AppCompatTextView) bindings[24], (LinearLayout) bindings[16], (AppCompatTextView) bindings[22]
          , (MultipleFontTextView) bindings[17], (MultipleFontTextView) bindings[18], (MultipleFontTextView) bindings[19]
          , (MultipleFontTextView) bindings[20], (LinearLayout) bindings[21], (View) bindings[28]
          , (bindings[2] != null) ? LayoutToolbarBinding.bindView((View) bindings[2]) : null);
      // The root and the constraint layout both have their tags cleared once mapping has read
      // them.
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.constraintRoot = (ConstraintLayout) bindings[1];
      this.constraintRoot.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and queues the first binding pass.
    invalidateAll();
  }

}
