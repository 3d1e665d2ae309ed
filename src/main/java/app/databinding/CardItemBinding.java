/*
 * Holds final references to eight views of one card row: a LinearLayout container, an icon, four
 * text views and two buttons. A subclass finds them and passes them through the protected
 * constructor, which assigns each field once and forwards the component, root and observed-field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments are matched to fields only by position, so a subclass that swaps two views of the
   * same type, such as the two buttons or any two of the four text views, still compiles but fills
   * the wrong fields.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView iconImage, Button actionButton,
      AppCompatTextView titleText, AppCompatTextView subtitleText, Button secondaryButton,
      AppCompatTextView detailText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
