/*
 * Holds final references to ten views of a screen with two RecyclerViews, a card and an included
 * title-bar layout's binding, all passed in by a subclass; there is no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeAltBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LayoutToolbarEniliveLogoBinding titleBar;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * Subclasses must follow this parameter order, which differs from the field order; list and
   * secondList, the three AppCompatTextViews and the two AppCompatImageViews each share a type, so
   * swapping any pair still compiles but wires the wrong view.
   */
  protected HomeAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, AppCompatTextView titleText, AppCompatTextView subtitleText,
      RecyclerView secondList, AppCompatImageView iconImage, CardView card,
      AppCompatImageView arrowImage, LinearLayout container, AppCompatTextView footerText,
      LayoutToolbarEniliveLogoBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondList = secondList;
    this.iconImage = iconImage;
    this.card = card;
    this.arrowImage = arrowImage;
    this.container = container;
    this.footerText = footerText;
    this.titleBar = titleBar;
  }
}
