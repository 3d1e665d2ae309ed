/*
 * Gives typed, final access to the views of a detail layout: title and caption texts, an action
 * button, two frames, a row, two images, a scroll container and the nested toolbar binding.
 * Nothing here reads or changes the views. A subclass passes them in once through the protected
 * constructor, which forwards the binding bookkeeping to ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final FrameLayout frameTwo;

  /**
   * imageView is a plain ImageView while iconView is an AppCompatImageView; code that needs
   * AppCompat-only methods must use iconView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, FrameLayout frameOne, LinearLayout rowLayout,
      FrameLayout frameTwo, ImageView imageView, AppCompatImageView iconView, ScrollView scrollView,
      TextView captionText, LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.frameOne = frameOne;
    this.rowLayout = rowLayout;
    this.frameTwo = frameTwo;
    this.imageView = imageView;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.captionText = captionText;
    this.toolbarInclude = toolbarInclude;
  }
}
