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

/**
 * Holds the views of an item card screen: a list, a card with image and labels, a badge, and
 * matching header and footer sections.
 */
public abstract class ItemCardBinding2 extends ViewDataBinding {
  /**
   * This is only a field. The binding's root is the _root passed to super and read back through
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * sectionHeader and sectionFooter are two instances of the same included binding type, each with
   * its own views.
   */
  @NonNull
  public final ServicePayDeadlineBinding sectionHeader;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final AppCompatTextView badgeLabel;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final AppCompatTextView leftLabel;

  @NonNull
  public final AppCompatTextView centerLabel;

  @NonNull
  public final AppCompatTextView rightLabel;

  @NonNull
  public final ServicePayDeadlineBinding sectionFooter;

  @NonNull
  public final LinearLayout bottomLeft;

  @NonNull
  public final LinearLayout bottomRight;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Twenty-one views arrive positionally. Runs of LinearLayout and AppCompatTextView mean a
   * reordered call still compiles but binds the wrong view, for example leftLabel and rightLabel
   * swapped.
   */
  protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView listView, ServicePayDeadlineBinding sectionHeader,
      LinearLayout leftBlock, LinearLayout rightBlock, AppCompatTextView titleLabel,
      AppCompatTextView subtitleLabel, AppCompatTextView priceLabel, CardView itemCard,
      AppCompatImageView itemImage, AppCompatTextView itemName, RelativeLayout badgeLayout,
      AppCompatTextView badgeLabel, AppCompatImageView arrowIcon, LinearLayout actionRow,
      AppCompatTextView leftLabel, AppCompatTextView centerLabel, AppCompatTextView rightLabel,
      ServicePayDeadlineBinding sectionFooter, LinearLayout bottomLeft, LinearLayout bottomRight,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.sectionHeader = sectionHeader;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceLabel = priceLabel;
    this.itemCard = itemCard;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.badgeLayout = badgeLayout;
    this.badgeLabel = badgeLabel;
    this.arrowIcon = arrowIcon;
    this.actionRow = actionRow;
    this.leftLabel = leftLabel;
    this.centerLabel = centerLabel;
    this.rightLabel = rightLabel;
    this.sectionFooter = sectionFooter;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.toolbar = toolbar;
  }
}
