/*
 * Holds typed references to the views of an animated header layout: a LottieAnimationView, a
 * LinearLayout content area, two text views and an icon image. The protected constructor passes
 * the binding component, root view and local field count to ViewDataBinding, then assigns each
 * view once to a final field. A concrete subclass must therefore supply all five views when it is
 * constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  protected AnimatedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout contentLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
