/*
 * Holds typed references to six views of a row layout as public final fields that callers read
 * directly. A subclass's constructor supplies the views once, through the protected constructor,
 * and there is no binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LoyaltyHistoryItemBinding implements: its views as fields (written from LoyaltyHistoryItemBinding and its
 * users; the generated base was missing).
 */
public abstract class LoyaltyHistoryBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout listItemLoyaltyContainer;

  /**
   * An AutofitTextView from the me.grantland library, unlike the plain TextViews beside it.
   */
  @NonNull
  public final me.grantland.widget.AutofitTextView listItemLoyaltyHistoryAmountText;

  @NonNull
  public final android.widget.TextView listItemLoyaltyHistoryDateText;

  @NonNull
  public final android.widget.TextView listItemLoyaltyHistoryInfoText;

  @NonNull
  public final android.widget.TextView listItemLoyaltyHistoryLocationText;

  @NonNull
  public final android.widget.TextView listItemLoyaltyHistoryPtText;

  /**
   * Views are stored exactly as passed and matched by name, so a subclass must pass them in this
   * parameter order.
   */
  protected LoyaltyHistoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout listItemLoyaltyContainer,
      me.grantland.widget.AutofitTextView listItemLoyaltyHistoryAmountText,
      android.widget.TextView listItemLoyaltyHistoryDateText,
      android.widget.TextView listItemLoyaltyHistoryInfoText,
      android.widget.TextView listItemLoyaltyHistoryLocationText,
      android.widget.TextView listItemLoyaltyHistoryPtText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemLoyaltyContainer = listItemLoyaltyContainer;
    this.listItemLoyaltyHistoryAmountText = listItemLoyaltyHistoryAmountText;
    this.listItemLoyaltyHistoryDateText = listItemLoyaltyHistoryDateText;
    this.listItemLoyaltyHistoryInfoText = listItemLoyaltyHistoryInfoText;
    this.listItemLoyaltyHistoryLocationText = listItemLoyaltyHistoryLocationText;
    this.listItemLoyaltyHistoryPtText = listItemLoyaltyHistoryPtText;
  }
}
