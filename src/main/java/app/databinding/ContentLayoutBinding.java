/*
 * Holds typed references to a scrolling content screen: icons, text views, an action button, a
 * container and an included toolbar. A concrete subclass locates these in the inflated tree and
 * passes them in. The constructor forwards the first three arguments to ViewDataBinding and stores
 * the rest unchanged. Nothing here reacts to data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * The toolbar is an included layout and is kept as its own nested binding, not as a View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Several parameters in a row share a type (AppCompatImageView, AppCompatTextView), so the
   * subclass must pass them in exactly this order or views end up in the wrong fields.
   */
  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatTextView titleText, LinearLayout contentContainer,
      Button actionButton, AppCompatTextView subtitleText, AppCompatImageView secondaryIcon,
      AppCompatTextView bodyText, AppCompatImageView trailingIcon, AppCompatTextView footerText,
      ScrollView scrollContainer, AppCompatImageView closeIcon, AppCompatTextView hintText,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.secondaryIcon = secondaryIcon;
    this.bodyText = bodyText;
    this.trailingIcon = trailingIcon;
    this.footerText = footerText;
    this.scrollContainer = scrollContainer;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }
}
