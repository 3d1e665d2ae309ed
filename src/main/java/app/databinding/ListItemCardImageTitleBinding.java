/*
 * Holds typed references to a card, its content LinearLayout, an image view and a title. Static
 * bind methods attach a binding of this type to a view already inflated from
 * list_item_card_image_title.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemCardImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Fields are set by position. cardView must be the CardView and contentLayout the LinearLayout
   * inside it.
   */
  protected ListItemCardImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout contentLayout, AppCompatImageView imageView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public static ListItemCardImageTitleBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, so callers only need the view.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCardImageTitleBinding bindViewWithComponent(@NonNull View rootView,
      Object component) {
    // ViewDataBinding.bind produces the binding registered for list_item_card_image_title. The
    // cast narrows the result to this type.
    return (ListItemCardImageTitleBinding) ViewDataBinding.bind(component, rootView, R.layout.list_item_card_image_title);
  }
}
