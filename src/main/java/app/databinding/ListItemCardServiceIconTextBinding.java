/*
 * Exposes the card, container, icon and text views of the list_item_card_service_icon_text layout.
 * A subclass supplies them through the protected constructor; alternatively, fromView attaches to
 * a row that is already inflated, using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemCardServiceIconTextBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Each argument type is different, so the compiler catches a mistake in the order of these
   * arguments.
   */
  protected ListItemCardServiceIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout container, AppCompatImageView icon, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ListItemCardServiceIconTextBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variant that takes an explicit component. The view passed in must be the root
   * of list_item_card_service_icon_text, because the binding found for it is cast to this class.
   */
  @NonNull
  @Deprecated
  public static ListItemCardServiceIconTextBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ListItemCardServiceIconTextBinding)bind(_bindingComponent, view, R.layout.list_item_card_service_icon_text);
  }
}
