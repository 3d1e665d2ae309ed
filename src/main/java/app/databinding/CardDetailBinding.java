/*
 * Abstract binding for a card-style detail screen, holding final references to its root and body
 * layouts, scroll area, card, header with icon and close image, title, subtitle, two multi-font
 * labels, footer text, action button and a progressText view. No inflate or bind helper is
 * declared; a concrete subclass locates the views and hands them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class CardDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MultipleFontTextView firstLabel;

  @NonNull
  public final MultipleFontTextView secondLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed only as View, so code that needs text methods on it must cast.
   */
  @NonNull
  public final View progressText;

  /**
   * The argument order differs from the field order, and each view goes to the field of the same
   * name, so subclasses must follow this parameter list exactly.
   */
  protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyLayout, AppCompatTextView subtitleText, AppCompatImageView closeImage,
      MultipleFontTextView firstLabel, MultipleFontTextView secondLabel,
      AppCompatTextView titleText, CardView cardView, RelativeLayout headerLayout,
      AppCompatImageView iconImage, Button actionButton, ScrollView contentScroll,
      LinearLayout rootLayout, AppCompatTextView footerText, View progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bodyLayout = bodyLayout;
    this.actionButton = actionButton;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.subtitleText = subtitleText;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.progressText = progressText;
  }
}
