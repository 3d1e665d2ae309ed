/*
 * Holds typed references to the six views of one service tutorial list row: icon, container,
 * title, subtitle, description and action text. bind uses the default binding component, and
 * bindWithComponent asks the data binding library for the binding of list_item_service_tutorial on
 * the given view. The concrete subclass that fills the fields through the protected constructor
 * comes from that lookup.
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

public abstract class ServiceTutorialItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView actionText;

  protected ServiceTutorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView description, AppCompatTextView actionText) {
    // The local field count tells the base class how many observables the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.actionText = actionText;
  }

  public static ServiceTutorialItemBinding bind(@NonNull View view) {
    // Passes the application-wide default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This is deprecated.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static ServiceTutorialItemBinding bindWithComponent(@NonNull View view,
      Object component) {
    // The layout id selects which binding class the library creates. The cast assumes that class
    // is a subclass of this type.
    return (ServiceTutorialItemBinding) ViewDataBinding.bind(component, view, R.layout.list_item_service_tutorial);
  }
}
