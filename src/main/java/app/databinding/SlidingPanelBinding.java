/*
 * Holds final references to the views of a layout built around a SlidingUpPanelLayout and a
 * ViewFlipper, including two bindings of the same included card layout for carTypeView and
 * motoTypeView. A subclass finds the views and passes them in; nothing here binds or updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ItemInputCardBinding carTypeView;

  @NonNull
  public final ItemInputCardBinding motoTypeView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Eighteen views arrive in an order unlike the field order, and many share a type (eight
   * LinearLayouts, four AppCompatTextViews, two ItemInputCardBindings), so a misplaced argument
   * compiles and wires the wrong view. Each is stored once in a final field, so it cannot be
   * replaced after construction.
   */
  protected SlidingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, RecyclerView list, ItemInputCardBinding carTypeView,
      ItemInputCardBinding motoTypeView, LinearLayout headerContainer,
      LinearLayout bottomContainer, LinearLayout actionContainer, AppCompatTextView titleText,
      LinearLayout infoContainer, AppCompatTextView subtitleText, AppCompatTextView priceText,
      AppCompatTextView statusText, LinearLayout tabContainer, LinearLayout footerContainer,
      LinearLayout emptyContainer, SlidingUpPanelLayout slidingPanel, AppCompatImageView closeIcon,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.list = list;
    this.carTypeView = carTypeView;
    this.motoTypeView = motoTypeView;
    this.headerContainer = headerContainer;
    this.bottomContainer = bottomContainer;
    this.actionContainer = actionContainer;
    this.titleText = titleText;
    this.infoContainer = infoContainer;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tabContainer = tabContainer;
    this.footerContainer = footerContainer;
    this.emptyContainer = emptyContainer;
    this.slidingPanel = slidingPanel;
    this.closeIcon = closeIcon;
    this.viewFlipper = viewFlipper;
  }
}
