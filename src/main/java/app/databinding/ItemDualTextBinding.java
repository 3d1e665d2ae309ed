/*
 * Holds typed references to three TextViews and three AppCompatImageViews of one layout. A
 * subclass supplies them through the single constructor, and they are stored in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDualTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * All three image views share one type, and so do all three TextViews. Passing leftIcon,
   * rightIcon and trailingIcon out of order compiles, but wires each field to the wrong view.
   */
  protected ItemDualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, TextView captionText, AppCompatImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.captionText = captionText;
    this.trailingIcon = trailingIcon;
  }
}
