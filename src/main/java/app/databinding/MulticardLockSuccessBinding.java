/*
 * Fills the fields of MulticardLockAttachmentSuccessBinding from an inflated layout. The public
 * constructor has mapBindings gather the views by id; the private one casts slots 1 to 7 into the
 * parent constructor in the parent's parameter order, then stores this binding on the root and
 * marks it dirty. With no variables and no observed fields, a rebind only clears the flag.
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
 * Binds activity_multicard_lock_attachment_success (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class MulticardLockSuccessBinding extends MulticardLockAttachmentSuccessBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slot numbers must match the casts in the private constructor: slot 1 becomes closeIcon and
   * slot 7 becomes attachmentImage.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_icon, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.pan_text, 3);
    sViewsWithIds.put(R.id.lock_cause_text, 4);
    sViewsWithIds.put(R.id.vehicle_reg_number_text, 5);
    sViewsWithIds.put(R.id.driver_name_text, 6);
    sViewsWithIds.put(R.id.attachment_image, 7);
  }

  private long mDirtyFlags = -1;

  public MulticardLockSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: 0 for the root, 1 to 7 for the ids. An id missing from the inflated layout leaves
    // its slot null, and that null is passed on as the matching field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MulticardLockSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind asks ViewDataBinding to run executeBindings later; until then
    // hasPendingBindings reports true.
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
      mDirtyFlags = 0;
    }
  }
}
