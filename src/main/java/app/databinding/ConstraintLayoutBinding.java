/*
 * Holds final references to nine views under a ConstraintLayout: a logo and an icon image, six
 * text views and the container itself. A subclass supplies them through the protected constructor,
 * which stores each one once and forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Unlike the other text fields, infoText is typed as a plain TextView, so a subclass may pass
   * any TextView here, not only an AppCompatTextView.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView footerText;

  protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView actionText, ConstraintLayout container, AppCompatImageView iconImage,
      TextView infoText, AppCompatTextView detailText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.container = container;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
