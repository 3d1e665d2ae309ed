/*
 * Looks up the thirteen views of activity_registration_loyalty_step, casts them into
 * CheckoutFormBinding's fields, and tracks a pending rebind with one dirty flag. mapBindings fills
 * an array with the root at slot 0 and each table id at its slot, and the private constructor
 * hands slots 1 to 13 to the base in order. The layout has no variables or observed fields, so a
 * rebind only clears the flag.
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
 * Binds activity_registration_loyalty_step (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class RegistrationLoyaltyStepBinding extends CheckoutFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Texts and rows alternate in the table, first_text at 4 and first_row at 5, and the casts
    // follow that pattern. Slots 4, 6 and 8 are MultipleFontTextView, and slots 5, 7 and 9 are
    // LinearLayout.
    sViewsWithIds.put(R.id.submit_button, 1);
    sViewsWithIds.put(R.id.check_box, 2);
    sViewsWithIds.put(R.id.image_view, 3);
    sViewsWithIds.put(R.id.first_text, 4);
    sViewsWithIds.put(R.id.first_row, 5);
    sViewsWithIds.put(R.id.second_text, 6);
    sViewsWithIds.put(R.id.second_row, 7);
    sViewsWithIds.put(R.id.third_text, 8);
    sViewsWithIds.put(R.id.third_row, 9);
    sViewsWithIds.put(R.id.scroll_view, 10);
    // label1 to label3 take slots 11 to 13, after scroll_view at 10, and are cast to
    // AppCompatTextView.
    sViewsWithIds.put(R.id.label1, 11);
    sViewsWithIds.put(R.id.label2, 12);
    sViewsWithIds.put(R.id.label3, 13);
  }

  private long mDirtyFlags = -1;

  public RegistrationLoyaltyStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 plus ids 1 to 13. The highest table value must stay one below this
    // size, or mapBindings would write past the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must match the class of the view in the layout. A mismatch throws ClassCastException
   * while the binding is being built.
   */
  private RegistrationLoyaltyStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ScrollView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the new binding pending and asks the library to schedule a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Takes the same lock as every write to mDirtyFlags, so a call from another thread sees the
    // latest value.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No views are written. The flag drops to 0, so the binding stops reporting pending work
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
