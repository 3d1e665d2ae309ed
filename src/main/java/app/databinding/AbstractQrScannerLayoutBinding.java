/*
 * Gives typed access to a scanner layout's views: a DecoratedBarcodeView, a flash icon, hint and
 * status text, and a controls container, each stored once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class AbstractQrScannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * hintLabel and statusLabel are both TextView, so their positions in the call alone decide which
   * field each one lands in.
   */
  protected AbstractQrScannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView flashIcon, TextView hintLabel, LinearLayout controls,
      TextView statusLabel, DecoratedBarcodeView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashIcon = flashIcon;
    this.hintLabel = hintLabel;
    this.controls = controls;
    this.statusLabel = statusLabel;
    this.barcodeView = barcodeView;
  }
}
