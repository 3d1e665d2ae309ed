package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class ListItemPricingTableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tertiaryText;

  @NonNull
  public final android.widget.TextView secondaryText;

  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.LinearLayout container;

  protected ListItemPricingTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tertiaryText,
      android.widget.TextView secondaryText,
      android.widget.TextView primaryText,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tertiaryText = tertiaryText;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.container = container;
  }

  /** Binds a view inflated from list_item_pricing_table. */
  @NonNull
  public static ListItemPricingTableBinding bind(@NonNull View view) {
    return (ListItemPricingTableBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_pricing_table);
  }
}
