/*
 * Exposes the views of a vehicle detail layout: two lists and several containers, a set of text
 * fields, a history card, icons, a placeholder view, two ServicePayDeadlineBinding instances and a
 * toolbar binding. The protected constructor receives the views under generic parameter names and
 * maps each one to a field with a different name. That mapping lives only in the assignments below
 * and in the argument order the caller uses. Every field is final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractVehicleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout servicesContainer;

  @NonNull
  public final RecyclerView servicesList;

  /**
   * stampCard and inspectionCard are two instances of the same included binding type, each with
   * its own views.
   */
  @NonNull
  public final ServicePayDeadlineBinding stampCard;

  @NonNull
  public final LinearLayout stampNotice;

  @NonNull
  public final LinearLayout deadlinesContainer;

  @NonNull
  public final AppCompatTextView capacityText;

  @NonNull
  public final AppCompatTextView supplyText;

  @NonNull
  public final AppCompatTextView euroCategoryText;

  @NonNull
  public final CardView historyCardContainer;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final RelativeLayout lastPaymentContainer;

  @NonNull
  public final AppCompatTextView neopatentatiText;

  @NonNull
  public final AppCompatImageView optionsVehicleIcon;

  @NonNull
  public final LinearLayout paymentsInfoContainer;

  @NonNull
  public final AppCompatTextView paymentsInfoLabel;

  @NonNull
  public final AppCompatTextView plateNumberText;

  @NonNull
  public final AppCompatTextView powerText;

  @NonNull
  public final ServicePayDeadlineBinding inspectionCard;

  @NonNull
  public final LinearLayout inspectionNotice;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Twenty-one views arrive positionally. Runs of LinearLayout and AppCompatTextView mean a
   * reordered call still compiles but binds the wrong view, for example paymentsInfoLabel and powerText
   * swapped.
   */
  protected AbstractVehicleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView listView, ServicePayDeadlineBinding sectionHeader,
      LinearLayout leftBlock, LinearLayout rightBlock, AppCompatTextView titleLabel,
      AppCompatTextView subtitleLabel, AppCompatTextView priceLabel, CardView itemCard,
      AppCompatImageView itemImage, AppCompatTextView itemName, RelativeLayout badgeLayout,
      AppCompatTextView badgeLabel, AppCompatImageView arrowIcon, LinearLayout actionRow,
      AppCompatTextView leftLabel, AppCompatTextView centerLabel, AppCompatTextView rightLabel,
      ServicePayDeadlineBinding sectionFooter, LinearLayout bottomLeft, LinearLayout bottomRight,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names do not match field names: rootLayout becomes servicesContainer, listView
    // becomes servicesList, and so on. To trace where a view ends up, follow the field name on the
    // left of each assignment.
    this.servicesContainer = rootLayout;
    this.servicesList = listView;
    // sectionHeader and, further down, sectionFooter fill stampCard and inspectionCard. Both are
    // ServicePayDeadlineBinding, so exchanging them in the call compiles but swaps the two
    // sections.
    this.stampCard = sectionHeader;
    this.stampNotice = leftBlock;
    this.deadlinesContainer = rightBlock;
    this.capacityText = titleLabel;
    this.supplyText = subtitleLabel;
    this.euroCategoryText = priceLabel;
    this.historyCardContainer = itemCard;
    this.vehicleIcon = itemImage;
    this.descriptionText = itemName;
    this.lastPaymentContainer = badgeLayout;
    this.neopatentatiText = badgeLabel;
    this.optionsVehicleIcon = arrowIcon;
    this.paymentsInfoContainer = actionRow;
    this.paymentsInfoLabel = leftLabel;
    this.plateNumberText = centerLabel;
    this.powerText = rightLabel;
    this.inspectionCard = sectionFooter;
    this.inspectionNotice = bottomLeft;
    this.placeholderView = bottomRight;
    // toolbar is the only parameter that keeps its field's name.
    this.toolbar = toolbar;
  }
}
