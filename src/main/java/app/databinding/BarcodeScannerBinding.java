/*
 * Exposes a layout's barcode scanner view as a typed, non-null field on top of the data-binding
 * base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final CompoundBarcodeView barcodeView;

  protected BarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundBarcodeView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the view reference stays fixed for the binding's lifetime.
    this.barcodeView = barcodeView;
  }
}
