/*
 * Exposes the views of a detail screen as public final fields: a title, price, date, status, total
 * and tax texts, an item list, a summary card with an icon, a footer, cancel and confirm texts,
 * and an included header toolbar. The constructor sets up ViewDataBinding first and then copies
 * each view reference into its field, so the fields are ready when the subclass constructor
 * returns. The class only stores references; it sets no text and attaches no listeners.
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

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class DetailPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MultipleFontTextView titleView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * The header is the binding of an included toolbar layout, so its own views are reached through
   * this object rather than from this class.
   */
  @NonNull
  public final LayoutToolbarBinding includedHeader;

  /**
   * Sixteen view arguments follow the three ViewDataBinding arguments. Several share the type
   * AppCompatTextView or LinearLayout, so only position decides which field each one fills: the
   * fourth view argument becomes priceText and the fifth becomes dateText.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout container, MultipleFontTextView titleView,
                               LinearLayout detailsContainer, AppCompatTextView priceText,
                               AppCompatTextView dateText, RecyclerView itemsList,
                               AppCompatTextView statusText, AppCompatTextView totalText,
                               AppCompatTextView taxText, LinearLayout footerContainer,
                               CardView summaryCard, AppCompatImageView iconImage,
                               LinearLayout actionsContainer, AppCompatTextView cancelText,
                               AppCompatTextView confirmText, LayoutToolbarBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.detailsContainer = detailsContainer;
    this.priceText = priceText;
    this.dateText = dateText;
    this.itemsList = itemsList;
    this.statusText = statusText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.footerContainer = footerContainer;
    this.summaryCard = summaryCard;
    this.iconImage = iconImage;
    this.actionsContainer = actionsContainer;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.includedHeader = includedHeader;
  }
}
