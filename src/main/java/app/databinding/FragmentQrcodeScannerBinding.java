/*
 * Binds a scanner layout whose RelativeLayout root holds a DecoratedBarcodeView, a background
 * image and a bottom container with a message and a manual-insert view. The public constructor
 * maps the views by id into a six-slot array; the private one hands five of them to ScannerBinding
 * in that class's parameter order and keeps the root privately. No variables are declared, so
 * invalidation sets one flag and requests a rebind, and each pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentQrcodeScannerBinding extends ScannerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.zxing_barcode_scanner, 1);
    sViewsWithIds.put(R.id.fragment_qrcode_scanner_background_image, 2);
    sViewsWithIds.put(R.id.fragment_qrcode_scanner_bottom_container, 3);
    sViewsWithIds.put(R.id.fragment_qrcode_scanner_message, 4);
    sViewsWithIds.put(R.id.fragment_qrcode_scanner_manual_insert_button, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  // list of changed variables
  private long mDirtyFlags = -1L;

  public FragmentQrcodeScannerBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: index 0 for the root and indices 1 to 5 for the ids mapped above.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentQrcodeScannerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parameter order, not the index order: bindings[2], the background image
    // view, comes first and the barcode view at bindings[1] comes last.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[5],
        (android.widget.TextView) bindings[4], (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
