/*
 * Binds a layout to typed view references held by the DetailCardBinding superclass. The layout has
 * day, hour, minute and second timer texts, two challenge groups (each with an image, a count and
 * four step images) and a play button. The static table assigns each view id a slot, mapBindings
 * fills a 29-slot array from the root, and the private constructor casts each slot and passes it
 * up. The toolbar slot is wrapped in its own LayoutToolbarBinding when present. Nothing is bound
 * from variables or observable fields, so the dirty flag only records that a first rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEniLiveFidelityBindingImpl extends DetailCardBinding {

  /**
   * Null because no layouts are included; the toolbar is bound from its slot's view in the
   * constructor instead.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // This table fills slots 2 to 28; slots 0 and 1 are not listed here, yet the constructor reads
    // both.
    viewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 2);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_info_text, 3);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_timer_container, 4);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_timer_text_day, 5);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_timer_text_hour, 6);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_timer_text_minutes, 7);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_timer_text_seconds, 8);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_challenges_container, 9);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_image_container, 10);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_image, 11);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_count, 12);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_steps_container, 13);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_step_1, 14);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_step_2, 15);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_step_3, 16);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_first_challenge_step_4, 17);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_image_container, 18);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_image, 19);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_count, 20);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_steps_container, 21);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_step_1, 22);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_step_2, 23);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_step_3, 24);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_second_challenge_step_4, 25);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_eni_live_play_container, 26);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_eni_live_play_button, 27);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_eni_live_fidelity_eni_live_play_button_text, 28);
  }

  /**
   * Slot 0, the outer LinearLayout, kept private because the superclass receives only the views
   * inside it.
   */
  @NonNull
  private final android.widget.LinearLayout fidelityContainer;

  /**
   * Slot 1, kept private like the outer container.
   */
  @NonNull
  private final android.widget.LinearLayout fidelityInfoContainer;

  /**
   * -1L starts with all bits set; invalidateAll in the constructor then leaves only bit 0.
   */
  private long dirtyFlags = -1L;

  public ActivityEniLiveFidelityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 29 covers indices 0 to 28, the highest being the play button text at 28.
    this(bindingComponent, root, ActivityEniLiveFidelityBindingImpl.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private ActivityEniLiveFidelityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order: slot 9, the challenges
    // container, comes first, and slot 3, the info text, is thirteenth. The last argument wraps
    // slot 2 with LayoutToolbarBinding.bindView, or is null when that slot holds no view.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (bindings[2] != null) ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
        );
    this.fidelityContainer = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on this view so the tag is free after mapping.
    this.fidelityContainer.setTag(null);
    this.fidelityInfoContainer = (android.widget.LinearLayout) bindings[1];
    this.fidelityInfoContainer.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since there are no variable or field bits to track.
        dirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flag.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, and no value is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass; no view values are written.
        this.dirtyFlags = 0;
    }
  }

  // No observable fields are bound in this layout.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
