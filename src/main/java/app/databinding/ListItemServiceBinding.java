/*
 * Holds the icon, text and container views of one service list item, and binds an existing view to
 * them through the list_item_service layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final AppCompatTextView serviceText;

  protected ListItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView serviceIcon, LinearLayout serviceContainer, AppCompatTextView serviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceIcon = serviceIcon;
    this.serviceContainer = serviceContainer;
    this.serviceText = serviceText;
  }

  public static ListItemServiceBinding bind(@NonNull View view) {
    // Uses the default component, then delegates to bindWithComponent for the cast.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemServiceBinding bindWithComponent(@NonNull View view,
      Object component) {
    // The binding that ViewDataBinding.bind returns for the list_item_service layout id is cast to
    // this type.
    return (ListItemServiceBinding)bind(component, view, R.layout.list_item_service);
  }

}
