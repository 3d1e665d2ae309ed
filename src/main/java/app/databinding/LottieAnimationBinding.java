/*
 * Holds the views of a layout that nests a ConstraintLayout inside a RelativeLayout container (or
 * places them side by side) and includes title, subtitle and status texts, an icon, a Lottie
 * animation view and an included toolbar binding. The fields are final and are set once through a
 * concrete subclass's protected constructor; the class adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The binding never starts or stops this animation; playback is left to whoever holds the
   * binding.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LayoutToolbarBinding includedHeader;

  protected LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ConstraintLayout constraintContainer,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TextView statusText,
      ImageView iconImage, LottieAnimationView animationView, LayoutToolbarBinding includedHeader) {
    // The base constructor runs first, then the eight references are stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.constraintContainer = constraintContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.includedHeader = includedHeader;
  }
}
