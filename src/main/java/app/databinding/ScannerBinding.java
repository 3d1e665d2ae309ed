/*
 * Abstract holder of a barcode-scanning layout's views: a DecoratedBarcodeView, an icon, a caption
 * text and top and bottom containers. Subclasses pass them in once, and the final fields keep them
 * fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final DecoratedBarcodeView scannerView;

  /**
   * _localFieldCount goes straight to the base class, and each view is stored exactly as passed.
   * The two containers share a type, so their order must be kept.
   */
  protected ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout topContainer, LinearLayout bottomContainer,
      TextView captionText, DecoratedBarcodeView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.captionText = captionText;
    this.scannerView = scannerView;
  }
}
