/*
 * Concrete binding for a dialog with an image, a title and a text. It maps the inflated view tree
 * once, passes the three views to the parent constructor and keeps the root itself. No variables
 * or observable fields exist, so the dirty-flag cycle, set by invalidateAll and cleared by
 * executeBindings, never writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class DialogScaleAnimationBinding extends ScaleAnimationDialogBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These are slot numbers in the array mapBindings returns. Slot 0 is the root, so the ids take
    // slots 1 to 3 and the array size passed below is 4.
    viewIdMap.put(R.id.dialog_scale_animation_image, 1);
    viewIdMap.put(R.id.dialog_scale_animation_title, 2);
    viewIdMap.put(R.id.dialog_scale_animation_text, 3);
  }

  /**
   * -1L sets every bit, so hasPendingBindings reports true from construction until executeBindings
   * clears the flags.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public DialogScaleAnimationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  private DialogScaleAnimationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent's parameters, not slot numbers: bindings[3], the text,
    // comes before bindings[2], the title. A wrong cast throws ClassCastException during
    // construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x1, the single dirty bit this binding uses; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
