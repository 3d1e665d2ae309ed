/*
 * Connects a card layout to the view fields of LayoutPaymentDetailBinding: a timer section, a
 * second card variant, description texts, a bottom button and an info row. The public constructor
 * asks mapBindings to collect 24 views into an array, with the root LinearLayout in slot 0 and the
 * ids from the static table in slots 1 to 23. The private constructor then passes those slots to
 * the superclass. The layout declares no variables, so the binding cycle tracks a single dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class CardTimerBinding extends LayoutPaymentDetailBinding {
  /**
   * No included layouts are declared, so the toolbar in slot 1 is turned into its own binding by
   * hand in the private constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot numbers must be unique and stay
   * below the 24 slots requested in the constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.layout_main_image, 2);
    sViewsWithIds.put(R.id.layout_card_container, 3);
    sViewsWithIds.put(R.id.layout_card_title, 4);
    sViewsWithIds.put(R.id.layout_card_timer_info_container, 5);
    sViewsWithIds.put(R.id.layout_card_timer_divider, 6);
    sViewsWithIds.put(R.id.layout_card_timer_info_text, 7);
    sViewsWithIds.put(R.id.layout_card_timer_info_timer_container, 8);
    sViewsWithIds.put(R.id.layout_card_timer_info_timer_text, 9);
    sViewsWithIds.put(R.id.layout_constraint_card_container_v2, 10);
    sViewsWithIds.put(R.id.layout_card_container_v2, 11);
    sViewsWithIds.put(R.id.layout_card_container_v2_texts_container, 12);
    sViewsWithIds.put(R.id.layout_card_v2_title, 13);
    sViewsWithIds.put(R.id.layout_card_v2_text_image, 14);
    sViewsWithIds.put(R.id.layout_card_v2_right_image, 15);
    sViewsWithIds.put(com.garsalio.enilive.R.id.barrier, 16);
    sViewsWithIds.put(R.id.layout_description_title_text, 17);
    sViewsWithIds.put(R.id.layout_description_text, 18);
    sViewsWithIds.put(R.id.layout_bottom_container, 19);
    sViewsWithIds.put(R.id.layout_primary_button, 20);
    sViewsWithIds.put(R.id.layout_info_bottom_container, 21);
    sViewsWithIds.put(R.id.layout_info_bottom_image, 22);
    sViewsWithIds.put(R.id.layout_info_bottom_text, 23);
  }
  /**
   * The root view, read from slot 0, is held here because the superclass has no parameter for it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1L, with every bit set, so the binding already counts as pending before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public CardTimerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is one root slot plus the 23 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  /**
   * With no variables or expressions to apply, a pass only clears the flag. For example, once
   * invalidateAll has set it to 1, this pass returns it to 0 and hasPendingBindings turns false.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Marks the binding dirty under the lock shared with executeBindings and hasPendingBindings,
   * then asks the base class to schedule a pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Any non-zero value counts, so both the initial -1L and the 1L set by invalidateAll report
   * true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Accepts any id and value and returns true without storing anything, since the layout has no
   * variables to receive them.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The superclass gets 0 as the local field count, so no observed field exists whose change could
   * call for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private CardTimerBinding(DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Many share a type
    // (LinearLayout, AppCompatImageView, AppCompatTextView), so a wrong index compiles silently.
    // Slot 1, the toolbar, goes through LayoutToolbarBinding.bindView only when present; otherwise null is
    // passed.
    super(bindingComponent, root, 0
          , (androidx.constraintlayout.widget.Barrier) bindings[16]
          , (android.widget.LinearLayout) bindings[19]
          , (androidx.cardview.widget.CardView) bindings[3]
          , (androidx.cardview.widget.CardView) bindings[11]
          , (android.widget.LinearLayout) bindings[12]
          , (android.view.View) bindings[6]
          , (android.widget.LinearLayout) bindings[5]
          , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[7]
          , (android.widget.LinearLayout) bindings[8]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
          , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[18]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
          , (android.widget.LinearLayout) bindings[21]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
          , (android.widget.Button) bindings[20]
          , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
          );
    // Slot 0 is not among the superclass arguments, so the root is kept in this class's own field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once mapBindings has placed the root in slot 0.
    this.mboundView0.setTag(null);
    // Records this binding on the root so the library can later find it from the view.
    setRootTag(root);
    // Runs last, after every field is set, so the scheduled pass never sees a half-built binding.
    invalidateAll();
  }

}
