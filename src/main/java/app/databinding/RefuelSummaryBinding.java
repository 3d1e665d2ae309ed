/*
 * Exposes the views of a refuel summary layout as public final fields, including a card, several
 * texts, button and footer containers, an info card and an included toolbar binding, together with
 * one bindable Boolean, expanded. A concrete subclass passes all thirteen views to the protected
 * constructor and must implement setExpanded.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RefuelSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AltOrderStatusViewModel infoCard;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected Boolean expanded;

  protected RefuelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView summaryCard, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView amountText, LinearLayout detailsContainer,
      TextView footerText, LinearLayout buttonsContainer, AppCompatTextView totalText,
      AppCompatTextView priceText, AltOrderStatusViewModel infoCard, LinearLayout footerContainer,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.summaryCard = summaryCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.detailsContainer = detailsContainer;
    this.footerText = footerText;
    this.buttonsContainer = buttonsContainer;
    this.totalText = totalText;
    this.priceText = priceText;
    this.infoCard = infoCard;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so each concrete binding decides how a new value reaches the layout.
   */
  public abstract void setExpanded(Boolean expanded);
}
