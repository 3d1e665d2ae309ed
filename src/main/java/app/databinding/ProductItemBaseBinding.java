/*
 * Exposes the views of a list item layout as public final fields, plus two Boolean states, compact
 * and highlighted, that subclasses write through abstract setters. The static bind turns an
 * already inflated list_item_alt_menu_product view into a binding through the data binding
 * library.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that AltMenuProductItemBinding implements: its views as fields (written from AltMenuProductItemBinding and its
 * users; the generated base was missing).
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView highlightedIcon;

  @NonNull
  public final android.widget.ImageView regularIcon;

  @NonNull
  public final android.view.View highlightedView;

  @NonNull
  public final androidx.cardview.widget.CardView productCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView productImage;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView regularText;

  @NonNull
  public final android.widget.ImageView regularImage;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.view.View divider;

  /**
   * Each view argument is stored once in the field of the same name. highlightedIcon, regularIcon
   * and regularImage are all ImageView, so only their position in the call tells them apart.
   */
  protected ProductItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView highlightedIcon,
      android.widget.ImageView regularIcon,
      android.view.View highlightedView,
      androidx.cardview.widget.CardView productCard,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.google.android.material.imageview.ShapeableImageView productImage,
      android.widget.TextView priceText,
      android.widget.TextView regularText,
      android.widget.ImageView regularImage,
      android.widget.TextView descriptionText,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightedIcon = highlightedIcon;
    this.regularIcon = regularIcon;
    this.highlightedView = highlightedView;
    this.productCard = productCard;
    this.container = container;
    this.productImage = productImage;
    this.priceText = priceText;
    this.regularText = regularText;
    this.regularImage = regularImage;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  /**
   * This is a boxed Boolean, so it is null until something assigns it, and code reading it must
   * allow for that. The same holds for highlighted.
   */
  protected Boolean compact;

  protected Boolean highlighted;

  /**
   * Left to the subclass. The base only declares the protected fields the subclass can write.
   */
  public abstract void setCompact(Boolean compact);

  public abstract void setHighlighted(Boolean highlighted);

  /** Binds a view inflated from list_item_alt_menu_product. */
  @NonNull
  public static ProductItemBaseBinding bind(@NonNull View view) {
    // A null binding component makes the library use its default component. The cast holds only if
    // the binding the library returns for this layout is a subclass of this class; otherwise it
    // throws ClassCastException.
    return (ProductItemBaseBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_alt_menu_product);
  }
}
