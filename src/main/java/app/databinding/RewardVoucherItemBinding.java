/*
 * Exposes the four views of a reward voucher list item as public final fields: a card, its
 * container, and title and subtitle texts. bind attaches this binding to a view already inflated
 * from list_item_reward_voucher.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemRewardVoucherBinding implements: its views as fields (written from ListItemRewardVoucherBinding and its
 * users; the generated base was missing).
 */
public abstract class RewardVoucherItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.LinearLayout listItemRewardVoucherCardLayoutContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Each argument is stored unchanged; the subclass supplies them after locating the views.
   */
  protected RewardVoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      android.widget.LinearLayout listItemRewardVoucherCardLayoutContainer,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.listItemRewardVoucherCardLayoutContainer = listItemRewardVoucherCardLayoutContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /** Binds a view inflated from list_item_reward_voucher. */
  @NonNull
  public static RewardVoucherItemBinding bind(@NonNull View view) {
    // Passes a null DataBindingComponent and the layout id to ViewDataBinding.bind, then casts the
    // result. The cast holds only when that layout's binding is a subclass of this type.
    return (RewardVoucherItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_reward_voucher);
  }
}
