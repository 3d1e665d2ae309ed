/*
 * Binds a subscription-detail screen to FilterFormBinding. A single mapBindings pass fills 21
 * slots, and the private constructor casts slots 1 to 19 to labels, rows, a button, a spinner and
 * icons. Slot 20 becomes a toolbar binding. With no variables, the remaining methods only move a
 * dirty flag between pending and clear.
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
 * Binds activity_eni_parking_subscription_detail (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ParkingSubscriptionDetailBinding extends FilterFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Twenty ids map to slots 1 through 20, in the order the base constructor takes its arguments.
    // For example, slot 11 is the spinner and slot 20 is the toolbar include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_first, 1);
    sViewsWithIds.put(R.id.label_second, 2);
    sViewsWithIds.put(R.id.label_third, 3);
    sViewsWithIds.put(R.id.row_one, 4);
    sViewsWithIds.put(R.id.activity_eni_parking_subscription_detail_cancel_button, 5);
    sViewsWithIds.put(R.id.row_two, 6);
    sViewsWithIds.put(R.id.activity_eni_parking_subscription_detail_change_car_cta, 7);
    sViewsWithIds.put(R.id.row_three, 8);
    sViewsWithIds.put(R.id.label_four, 9);
    sViewsWithIds.put(R.id.label_five, 10);
    sViewsWithIds.put(R.id.spinner, 11);
    sViewsWithIds.put(R.id.label_six, 12);
    sViewsWithIds.put(R.id.label_seven, 13);
    sViewsWithIds.put(R.id.status_text, 14);
    sViewsWithIds.put(R.id.icon_view, 15);
    sViewsWithIds.put(R.id.label_eight, 16);
    sViewsWithIds.put(R.id.label_nine, 17);
    sViewsWithIds.put(R.id.label_ten, 18);
    sViewsWithIds.put(R.id.icon_two, 19);
    // Because sIncludes is null, the toolbar is found by id as a plain View, not as an included
    // binding. The constructor then wraps it through LayoutToolbarBinding.bindView only when it
    // was found, and passes null when it was not.
    sViewsWithIds.put(R.id.toolbar_include, 20);
  }

  private long mDirtyFlags = -1;

  public ParkingSubscriptionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the 20 id slots plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ParkingSubscriptionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional, and most share the AppCompatTextView type. Swapping two of them
    // still compiles but wires a label to the wrong view. A slot whose view was not found arrives
    // as null, and the cast passes it through unchanged.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , bindings[20] != null ? LayoutToolbarBinding.bindView((View) bindings[20]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the views and root tag are set. The binding stays pending until the scheduled
    // executeBindings clears the flag.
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
      // Nothing is bound here, so clearing the flag is the whole effect. After it,
      // hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
