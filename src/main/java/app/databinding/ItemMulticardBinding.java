/*
 * Exposes fifteen views of a card list item as public final fields: containers, a card, a row of
 * texts and a status icon with its text. Subclasses pass the found views through the constructor,
 * which registers the root with ViewDataBinding before storing them. The static bind turns an
 * already inflated list_item_multicard_section_v2 view into this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ItemMulticardBindingImpl implements: its views as fields (written from ItemMulticardBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class ItemMulticardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.LinearLayout headerContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView panText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView driverText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView balanceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expiryText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView balanceLabelText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView limitText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemMulticardTypeText;

  @NonNull
  public final android.widget.LinearLayout bodyContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView statusIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  /**
   * Nine parameters are AppCompatTextView, and three pairs are ConstraintLayout or LinearLayout. A
   * subclass that passes them out of order still compiles but shows, for example, the balance in
   * the pan field, so the order here must match every caller.
   */
  protected ItemMulticardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cardContainer,
      androidx.cardview.widget.CardView card,
      android.widget.LinearLayout headerContainer,
      androidx.appcompat.widget.AppCompatTextView panText,
      androidx.appcompat.widget.AppCompatTextView driverText,
      androidx.appcompat.widget.AppCompatTextView balanceText,
      androidx.appcompat.widget.AppCompatTextView expiryText,
      androidx.appcompat.widget.AppCompatTextView labelText,
      androidx.appcompat.widget.AppCompatTextView balanceLabelText,
      androidx.appcompat.widget.AppCompatTextView limitText,
      androidx.appcompat.widget.AppCompatTextView itemMulticardTypeText,
      android.widget.LinearLayout bodyContainer,
      androidx.appcompat.widget.AppCompatImageView statusIcon,
      androidx.appcompat.widget.AppCompatTextView statusText,
      androidx.constraintlayout.widget.ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.card = card;
    this.headerContainer = headerContainer;
    this.panText = panText;
    this.driverText = driverText;
    this.balanceText = balanceText;
    this.expiryText = expiryText;
    this.labelText = labelText;
    this.balanceLabelText = balanceLabelText;
    this.limitText = limitText;
    this.itemMulticardTypeText = itemMulticardTypeText;
    this.bodyContainer = bodyContainer;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.cardLayout = cardLayout;
  }

  /** Binds a view inflated from list_item_multicard_section_v2. */
  @NonNull
  public static ItemMulticardBinding bind(@NonNull View view) {
    // Passes a null DataBindingComponent and the layout id to the library, which picks the binding
    // class registered for that layout. The result is cast, so a layout mapped to a different
    // binding class fails here with ClassCastException.
    return (ItemMulticardBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_multicard_section_v2);
  }
}
