package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * The product search bar binding, under the name the screens that include it use; its views are
 * those of SearchEditCardBinding.
 */
public abstract class ProductSearchBinding extends SearchEditCardBinding {
  protected ProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatEditText inputView, CardView containerView) {
    super(_bindingComponent, _root, _localFieldCount, iconView, inputView, containerView);
  }
}
