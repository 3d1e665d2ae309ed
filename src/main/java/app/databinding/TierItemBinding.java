/*
 * Gives typed access to one tier row: a card container, a header, a nested RecyclerView list and a
 * footer. bind passes the default component to bindWithComponent, which resolves the binding for
 * list_item_tier on the supplied view and casts it to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public abstract class TierItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RecyclerView tierList;

  @NonNull
  public final AppCompatTextView footerText;

  protected TierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, AppCompatTextView headerText, RecyclerView tierList,
      AppCompatTextView footerText) {
    // The subclass supplies the local field count and each view reference, which are stored once
    // and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.headerText = headerText;
    this.tierList = tierList;
    this.footerText = footerText;
  }

  public static TierItemBinding bind(@NonNull View view) {
    // Relies on the default component set in DataBindingUtil.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This is deprecated.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static TierItemBinding bindWithComponent(@NonNull View view, Object component) {
    // The binding produced for list_item_tier must be a subclass of this type for the cast to
    // succeed.
    return (TierItemBinding) ViewDataBinding.bind(component, view, R.layout.list_item_tier);
  }
}
