/*
 * Holds typed references to a header row's views: an action button, a row container, an avatar
 * image, a header container and a title. Each is assigned once by the protected constructor after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Every parameter has a distinct type, so a reordered call fails to compile instead of binding
   * the wrong view.
   */
  protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout rowContainer, AppCompatImageView avatar,
      RelativeLayout headerContainer, AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rowContainer = rowContainer;
    this.avatar = avatar;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
  }
}
