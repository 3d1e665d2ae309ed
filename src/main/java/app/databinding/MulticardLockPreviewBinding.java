/*
 * Binds a preview screen to the fields of ItemActionBinding: a title, an image and a
 * call-to-action button inside a ScrollView. mapBindings fills four slots, with the ScrollView
 * root at 0 and the three ids at 1 to 3. The superclass receives slots 3, 2 and 1 in that order,
 * and this class keeps the root itself. The layout has no variables, so a single dirty flag
 * guarded by the object's lock drives the rebind cycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class MulticardLockPreviewBinding extends ItemActionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.multicard_lock_attachment_fragment_preview_title, 1);
    sViewsWithIds.put(R.id.multicard_lock_attachment_fragment_preview_image, 2);
    sViewsWithIds.put(R.id.multicard_lock_attachment_fragment_preview_cta, 3);
  }
  /**
   * The root is held here because the superclass takes only the button, image and title.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * -1L keeps hasPendingBindings true until the first executeBindings stores 0.
   */
  private long mDirtyFlags = -1L;
  public MulticardLockPreviewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root slot plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private MulticardLockPreviewBinding(DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings) {
    // The arguments run button, image, title, the reverse of their slot numbers, following the
    // superclass parameter order.
    super(bindingComponent, root, 0
          , (android.widget.Button) bindings[3]
          , (android.widget.ImageView) bindings[2]
          , (android.widget.TextView) bindings[1]
          );
    // Slot 0 is the ScrollView root; its tag is cleared next and the binding is then recorded on
    // the root.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
