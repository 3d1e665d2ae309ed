/*
 * Holds nine view references for a transaction receipt list item, each assigned once by the
 * protected constructor right after the ViewDataBinding super call. The static bind hands a view
 * and this layout's id to ViewDataBinding.bind with no binding component and casts the result to
 * this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class ListItemTransactionReceiptItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amount;

  @NonNull
  public final android.widget.LinearLayout details;

  @NonNull
  public final android.widget.LinearLayout layout;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView badge;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView header;

  /**
   * Among the nine parameters are five TextViews, two LinearLayouts and two ImageViews. A subclass
   * that passes views out of this order still compiles but fills the wrong fields.
   */
  protected ListItemTransactionReceiptItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amount,
      android.widget.LinearLayout details,
      android.widget.LinearLayout layout,
      android.widget.ImageView icon,
      android.widget.TextView title,
      android.widget.ImageView badge,
      android.widget.TextView subtitle,
      android.widget.TextView label,
      android.widget.TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.details = details;
    this.layout = layout;
    this.icon = icon;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.label = label;
    this.header = header;
  }

  /** Binds a view inflated from list_item_transaction_receipt_item. */
  @NonNull
  public static ListItemTransactionReceiptItemBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the returned binding does not derive from this class.
    return (ListItemTransactionReceiptItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_transaction_receipt_item);
  }
}
