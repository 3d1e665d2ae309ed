package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that FragmentSupportBinding implements: its views as fields (written from FragmentSupportBinding and its
 * users; the generated base was missing).
 */
public abstract class AbstractFragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountText;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView valueText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  /** In FragmentSupportBinding's order: the e-mail line, the app's hours, its phone line, the FAQ, the Multicard and voucher phone line, their hours. */
  protected AbstractFragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView labelText,
      com.garsalio.mpay.ui.MultipleFontTextView valueText,
      androidx.appcompat.widget.AppCompatTextView statusText,
      android.widget.LinearLayout container,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      com.garsalio.mpay.ui.MultipleFontTextView amountText,
      com.garsalio.mpay.ui.MultipleFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.labelText = labelText;
  }
}
