/*
 * Concrete binding for a QR code scanner screen whose only views are the root RelativeLayout and a
 * barcode scanner view; the constructors map them into a two-slot array and hand the scanner to
 * the parent. The dirty flag only marks a requested rebind, since no variables or fields are
 * bound.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

public class QrCodeScannerBinding extends BarcodeScannerBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is the scanner; slot 0 is kept for the root layout.
    sViewsWithIds.put(R.id.fragment_smartcharge_qrcode_scanner_zxing_scanner, 1);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public QrCodeScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private QrCodeScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.journeyapps.barcodescanner.CompoundBarcodeView) bindings[1]
      );
    // The root's binding marker is cleared, and the root is then tagged with this binding.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending flag so hasPendingBindings reports false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
