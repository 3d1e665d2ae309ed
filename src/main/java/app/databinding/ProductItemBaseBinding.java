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
  public final android.widget.ImageView productCard;

  @NonNull
  public final android.widget.ImageView highlightedView;

  @NonNull
  public final android.view.View highlightedIcon;

  @NonNull
  public final androidx.cardview.widget.CardView regularIcon;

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

  protected ProductItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView productCard,
      android.widget.ImageView highlightedView,
      android.view.View highlightedIcon,
      androidx.cardview.widget.CardView regularIcon,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.google.android.material.imageview.ShapeableImageView productImage,
      android.widget.TextView priceText,
      android.widget.TextView regularText,
      android.widget.ImageView regularImage,
      android.widget.TextView descriptionText,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCard = productCard;
    this.highlightedView = highlightedView;
    this.highlightedIcon = highlightedIcon;
    this.regularIcon = regularIcon;
    this.container = container;
    this.productImage = productImage;
    this.priceText = priceText;
    this.regularText = regularText;
    this.regularImage = regularImage;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }
}
