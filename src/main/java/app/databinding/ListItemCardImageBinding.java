/*
 * Gives typed access to a card, its inner container and an image from the list_item_card_image
 * layout. bindView attaches to an already inflated view by passing the default component to
 * bindViewWithComponent, which asks the library to bind the view against that layout id and casts
 * the result.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemCardImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AppCompatImageView image;

  protected ListItemCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CardView card, LinearLayout container, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.image = image;
  }

  /**
   * The view must have been inflated from list_item_card_image, since the binding is looked up by
   * that layout id.
   */
  public static ListItemCardImageBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemCardImageBinding bindViewWithComponent(@NonNull View root,
      Object bindingComponent) {
    // The layout id tells the library which concrete binding to create; the cast narrows it to
    // this abstract type.
    return (ListItemCardImageBinding)bind(bindingComponent, root, R.layout.list_item_card_image);
  }
}
