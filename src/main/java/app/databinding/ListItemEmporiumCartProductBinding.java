/*
 * Holds the nine views of a cart product row from the list_item_emporium_cart_product layout:
 * three images, four texts, a container and a divider. Fields are filled once by the protected
 * constructor. fromView binds an inflated row with the default component, routing through the
 * deprecated fromViewWithComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemEmporiumCartProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView quantity;

  /**
   * A plain View, so only the View API can be used on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Three parameters are AppCompatImageView (icon, secondaryIcon, trailingIcon) and four are
   * AppCompatTextView (title, subtitle, price, quantity), so reordering inside either group
   * compiles but leaves each field pointing at another view.
   */
  protected ListItemEmporiumCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container, AppCompatImageView secondaryIcon,
      AppCompatTextView title, AppCompatTextView subtitle, AppCompatImageView trailingIcon,
      AppCompatTextView price, AppCompatTextView quantity, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.secondaryIcon = secondaryIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.trailingIcon = trailingIcon;
    this.price = price;
    this.quantity = quantity;
    this.divider = divider;
  }

  /**
   * Use this on a view inflated from list_item_emporium_cart_product; the binding found for it is
   * cast to this class.
   */
  @NonNull
  public static ListItemEmporiumCartProductBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEmporiumCartProductBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ListItemEmporiumCartProductBinding)bind(_bindingComponent, view, R.layout.list_item_emporium_cart_product);
  }
}
