/*
 * Exposes a sectioned list layout's views: an icon, two cards, two RecyclerView lists, several
 * LinearLayout sections, a RelativeLayout named emptyState, two ServicePayDeadlineBinding fields
 * and a toolbar binding. Every reference is final and set once in the protected constructor, right
 * after ViewDataBinding receives the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same type as secondSectionHeader, so which section each field refers to depends solely on
   * argument order.
   */
  @NonNull
  public final ServicePayDeadlineBinding sectionHeader;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final LinearLayout filterPanel;

  /**
   * itemList and secondList are separate RecyclerView fields, and each shows nothing until it has
   * its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ServicePayDeadlineBinding secondSectionHeader;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Runs of LinearLayout parameters, such as topSection and contentLayout or rowLayout, leftColumn
   * and rightColumn, compile in any order. The argument order is the only thing that keeps each
   * field on its intended view.
   */
  protected SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ServicePayDeadlineBinding sectionHeader, LinearLayout topSection,
      LinearLayout contentLayout, CardView summaryCard, LinearLayout filterPanel,
      RecyclerView itemList, CardView detailCard, RelativeLayout emptyState,
      LinearLayout footerLayout, ServicePayDeadlineBinding secondSectionHeader,
      LinearLayout rowLayout, LinearLayout leftColumn, LinearLayout rightColumn,
      RecyclerView secondList, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.sectionHeader = sectionHeader;
    this.topSection = topSection;
    this.contentLayout = contentLayout;
    this.summaryCard = summaryCard;
    this.filterPanel = filterPanel;
    this.itemList = itemList;
    this.detailCard = detailCard;
    this.emptyState = emptyState;
    this.footerLayout = footerLayout;
    this.secondSectionHeader = secondSectionHeader;
    this.rowLayout = rowLayout;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.secondList = secondList;
    this.toolbar = toolbar;
  }
}
