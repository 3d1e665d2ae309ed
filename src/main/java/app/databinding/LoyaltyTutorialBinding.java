/*
 * Binds a form layout with 32 views found by id, no includes and no variables, passing them to the
 * base so callers reach them as typed fields. The public constructor maps 33 slots through
 * mapBindings, hands slots 1 to 32 to the base in order, clears the root's plain tag, stores the
 * binding on the root and requests a first rebind. The remaining methods only move a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds activity_loyalty_tutorial (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class LoyaltyTutorialBinding extends SettingsFormBinding {
  /**
   * Null because the layout has no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Thirty-two ids fill slots 1 to 32; with the root at 0 this is why mapBindings is asked for
    // 33 slots.
    sViewsWithIds.put(R.id.root_panel, 1);
    sViewsWithIds.put(R.id.header_panel, 2);
    sViewsWithIds.put(R.id.fields_panel, 3);
    sViewsWithIds.put(R.id.icon_image, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.input_field, 6);
    sViewsWithIds.put(R.id.input_label, 7);
    sViewsWithIds.put(R.id.error_panel, 8);
    sViewsWithIds.put(R.id.error_text, 9);
    sViewsWithIds.put(R.id.helper_text, 10);
    sViewsWithIds.put(R.id.switch_panel, 11);
    sViewsWithIds.put(R.id.toggle_switch, 12);
    sViewsWithIds.put(R.id.loading_bar, 13);
    sViewsWithIds.put(R.id.scroll_container, 14);
    sViewsWithIds.put(R.id.footer_panel, 15);
    sViewsWithIds.put(R.id.footer_text, 16);
    sViewsWithIds.put(R.id.primary_button, 17);
    sViewsWithIds.put(R.id.secondary_button, 18);
    // Ids from 19 onward still map to consecutive slots and must stay in step with the argument
    // list in the constructor.
    sViewsWithIds.put(R.id.activity_loyalty_tutorial_yellow_button, 19);
    sViewsWithIds.put(R.id.activity_loyalty_tutorial_skip_button, 20);
    sViewsWithIds.put(R.id.skip_button_text, 21);
    sViewsWithIds.put(R.id.activity_loyalty_tutorial_skip_secondary_button, 22);
    sViewsWithIds.put(R.id.terms_check_box, 23);
    sViewsWithIds.put(R.id.progress_bar, 24);
    sViewsWithIds.put(R.id.terms_container, 25);
    sViewsWithIds.put(R.id.mgm_container, 26);
    sViewsWithIds.put(R.id.tutorial_image, 27);
    sViewsWithIds.put(R.id.info_text, 28);
    sViewsWithIds.put(R.id.referral_code_input, 29);
    sViewsWithIds.put(R.id.mgm_title_text, 30);
    sViewsWithIds.put(R.id.mgm_steps_text, 31);
    sViewsWithIds.put(R.id.referral_code_error, 32);
  }

  /**
   * All bits set initially, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public LoyaltyTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings leaves a slot null for any id not found in the inflated tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private LoyaltyTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the layout's view classes, not the id names: slot 20 is a LinearLayout and
    // slots 21 and 22 are TextViews; a mismatch throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.ScrollView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.Button) bindings[17]
        , (android.widget.Button) bindings[18], (android.widget.Button) bindings[19], (android.widget.LinearLayout) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (androidx.appcompat.widget.AppCompatCheckBox) bindings[23], (android.widget.ProgressBar) bindings[24], (android.widget.LinearLayout) bindings[25], (android.widget.LinearLayout) bindings[26], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (android.widget.TextView) bindings[28], (androidx.appcompat.widget.AppCompatEditText) bindings[29], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[32]);
    ((View) bindings[0]).setTag(null);
    // Runs after the plain tag on the root is cleared and records this binding on the root view.
    setRootTag(root);
    // Requested last, once all 32 view fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value means pending; 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all that happens, since no view values are bound.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
