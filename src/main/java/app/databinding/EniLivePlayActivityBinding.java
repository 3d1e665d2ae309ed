/*
 * Maps the views of the play screen into the fields of OrderTotalsBinding, using a 15-slot array
 * that mapBindings fills from viewIdsMap. Slots 3 to 14 hold the info text, the three prize and
 * voucher containers, and their buttons and labels. Slot 2 is the toolbar, which is wrapped in a
 * LayoutToolbarBinding, and slots 0 and 1 are two outer LinearLayouts that this class keeps for
 * itself. Nothing is bound beyond the view references, so a binding pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EniLivePlayActivityBinding extends OrderTotalsBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 0 and 1 are absent from this table; the constructor reads them as the root and the
   * secondary LinearLayout.
   */
  private static final SparseIntArray viewIdsMap;

  static {
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.toolbar, 2);
      viewIdsMap.put(R.id.activity_eni_live_play_info_text, 3);
      viewIdsMap.put(R.id.activity_eni_live_play_instant_win_container, 4);
      viewIdsMap.put(R.id.activity_eni_live_play_instant_win_button, 5);
      viewIdsMap.put(R.id.activity_eni_live_play_instant_win_button_text, 6);
      viewIdsMap.put(R.id.activity_eni_live_play_instant_win_show_prize_button, 7);
      viewIdsMap.put(R.id.activity_eni_live_play_check_regulation_cta, 8);
      viewIdsMap.put(R.id.activity_eni_live_play_jakalax2_container, 9);
      viewIdsMap.put(R.id.activity_eni_live_play_jakalax2_button, 10);
      viewIdsMap.put(R.id.activity_eni_live_play_jakalax2_button_text, 11);
      viewIdsMap.put(R.id.activity_eni_live_play_voucher_container, 12);
      viewIdsMap.put(R.id.activity_eni_live_play_go_to_voucher_button, 13);
      viewIdsMap.put(R.id.activity_eni_live_play_go_to_voucher_button_text, 14);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Slot 1 is not passed to OrderTotalsBinding, so this is the only reference to it.
   */
  @NonNull
  private final LinearLayout secondaryLayout;

  /**
   * The -1 start value keeps hasPendingBindings true until executeBindings first runs.
   */
  private long dirtyFlags = -1;
  public EniLivePlayActivityBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is one past the largest mapped slot, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view values depend on variables, so clearing the flag is the whole pass.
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
    // Schedules a pass that resets the flag set to 1 above.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables exist (local field count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variable id is reported as accepted, but nothing is kept.
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * Slots are passed in OrderTotalsBinding's parameter order. For example, it begins with slot 8
   * (the regulation CTA) and then slot 13 (the voucher button). The toolbar is null when slot 2
   * was not filled.
   */
  private EniLivePlayActivityBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
      // bindings[0] -> LinearLayout
      // bindings[4] -> RelativeLayout
      // bindings[9] -> RelativeLayout
      // bindings[12] -> RelativeLayout
      // bindings[5] -> LinearLayout
      // bindings[1] -> LinearLayout
      // bindings[6] -> AppCompatTextView
      // bindings[10] -> LinearLayout
      // bindings[11] -> AppCompatTextView
      // bindings[13] -> LinearLayout
      // bindings[14] -> AppCompatTextView
      // bindings[7] -> LinearLayout
      // bindings[8] -> LinearLayout
      // bindings[3] -> AppCompatTextView
      super(bindingComponent, root, 0, (LinearLayout) bindings[8], (LinearLayout) bindings[13]
          , (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3], (LinearLayout) bindings[5]
          , (AppCompatTextView) bindings[6], (RelativeLayout) bindings[4], (LinearLayout) bindings[7]
          , (LinearLayout) bindings[10], (AppCompatTextView) bindings[11], (RelativeLayout) bindings[9]
          , (RelativeLayout) bindings[12], (bindings[2] != null) ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
          );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      // The secondary layout's tag is cleared like the root's, after mapping has read it.
      this.secondaryLayout = (LinearLayout) bindings[1];
      this.secondaryLayout.setTag(null);
    setRootTag(root);
    // Ensures hasPendingBindings is true and a first pass is queued.
    invalidateAll();
  }

}
