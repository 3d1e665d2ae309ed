/*
 * Gives a subclass binding its back button, title texts, manual-insert button, message text and
 * barcode scanner view as final, non-null fields. The subclass maps these views from its layout
 * and hands them over once through the protected constructor. Nothing here binds data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that EpipoliQrScannerBinding implements: its views as fields (written from EpipoliQrScannerBinding and its
 * users; the generated base was missing).
 */
public abstract class EpipoliQrScannerBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout manualInsertButton;

  @NonNull
  public final android.widget.TextView fragmentEpipoliQrcodeScannerMessage;

  @NonNull
  public final android.widget.TextView fragmentEpipoliQrcodeScannerTitle;

  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

  protected EpipoliQrScannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      android.widget.TextView titleText,
      android.widget.LinearLayout manualInsertButton,
      android.widget.TextView fragmentEpipoliQrcodeScannerMessage,
      android.widget.TextView fragmentEpipoliQrcodeScannerTitle,
      com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView) {
    // The three TextView parameters share a type. A subclass that passes them in the wrong order
    // still compiles, and each field then silently holds another text view.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.manualInsertButton = manualInsertButton;
    this.fragmentEpipoliQrcodeScannerMessage = fragmentEpipoliQrcodeScannerMessage;
    this.fragmentEpipoliQrcodeScannerTitle = fragmentEpipoliQrcodeScannerTitle;
    this.barcodeView = barcodeView;
  }
}
