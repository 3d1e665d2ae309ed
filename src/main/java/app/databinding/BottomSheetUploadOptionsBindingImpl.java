/*
 * Binds a bottom sheet made of four option rows, each a LinearLayout container with an
 * AppCompatTextView label, plus a root LinearLayout. All nine views go to
 * BottomSheetUploadOptionsBinding. No variables or observable fields are bound. invalidateAll
 * marks bit 0x1 and requests a rebind, hasPendingBindings reports whether any bit is set, and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class BottomSheetUploadOptionsBindingImpl extends BottomSheetUploadOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  public BottomSheetUploadOptionsBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots. Slot 0 has no entry in viewIds and is filled from its binding tag. Slots 1 to 8
    // are the option containers and labels, looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
  }

  private BottomSheetUploadOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3],
        (AppCompatTextView) bindings[4],
        (LinearLayout) bindings[7],
        (AppCompatTextView) bindings[8],
        (LinearLayout) bindings[5],
        (AppCompatTextView) bindings[6],
        (LinearLayout) bindings[0],
        (LinearLayout) bindings[1],
        (AppCompatTextView) bindings[2]
         );
    // Clears the view tag of cancelOption once mapping is done. setRootTag then tags the root with
    // this binding.
    this.cancelOption.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the requested rebind sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bottom_sheet_gallery_option_container, 1);
    viewIds.put(R.id.bottom_sheet_gallery_option_text, 2);
    viewIds.put(R.id.bottom_sheet_camera_container, 3);
    viewIds.put(R.id.bottom_sheet_camera_option_text, 4);
    viewIds.put(R.id.bottom_sheet_choose_file_option_container, 5);
    viewIds.put(R.id.bottom_sheet_choose_file_option_text, 6);
    viewIds.put(R.id.bottom_sheet_cancel_option_container, 7);
    viewIds.put(R.id.bottom_sheet_cancel_option_text, 8);
  }
}
