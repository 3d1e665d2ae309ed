/*
 * Binds an existing view built from the list_item_avatar layout and exposes its LinearLayout
 * container and image view as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class AvatarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView avatarImage;

  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarImage = avatarImage;
  }

  /**
   * Supplies DataBindingUtil's default binding component so callers need not pass one, then defers
   * to the two-argument form.
   */
  public static AvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding.bind for the binding of the list_item_avatar layout id and casts it to
   * this class, so view must be the root of that layout.
   */
  @Deprecated
  public static AvatarBinding bind(@NonNull View view, Object component) {
    return (AvatarBinding) ViewDataBinding.bind(component, view, R.layout.list_item_avatar);
  }
}
