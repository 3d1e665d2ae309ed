/*
 * Declares the views of the list_item_nearby_station layout, two CardViews and four TextViews, as
 * public final fields. A subclass constructor supplies them once, and they are read directly. bind
 * wraps a view that was already inflated from that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class ListItemNearbyStationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  /**
   * Arguments are assigned by position. A subclass that passes them in another order puts views in
   * the wrong fields, and the compiler only catches the mix-ups between CardView and TextView.
   */
  protected ListItemNearbyStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      android.widget.TextView subtitle,
      android.widget.TextView title,
      android.widget.TextView actionText,
      android.widget.TextView price,
      androidx.cardview.widget.CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
    this.actionText = actionText;
    this.price = price;
    this.cardView = cardView;
  }

  /** Binds a view inflated from list_item_nearby_station. */
  @NonNull
  public static ListItemNearbyStationBinding bind(@NonNull View view) {
    // Passes a null component and the layout id on to the data binding lookup. The cast only
    // succeeds if the binding class for that layout extends this one.
    return (ListItemNearbyStationBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_nearby_station);
  }
}
