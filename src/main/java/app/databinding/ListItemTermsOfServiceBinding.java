/*
 * Holds the views of one terms list item: a title, a description, a switch with a status text, an
 * action label and a detail text, together with their containers. An existing view is bound to
 * them by the list_item_terms_of_service layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  /**
   * Each view is stored as received, already cast by the caller, and the local field count goes
   * straight to ViewDataBinding.
   */
  protected ListItemTermsOfServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout titleContainer, LinearLayout itemContainer,
      TextView titleText, LinearLayout descriptionContainer, TextView descriptionText,
      LinearLayout switchContainer, SwitchCompat switchControl, TextView statusText,
      LinearLayout actionContainer, TextView actionText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleContainer = titleContainer;
    this.itemContainer = itemContainer;
    this.titleText = titleText;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.switchContainer = switchContainer;
    this.switchControl = switchControl;
    this.statusText = statusText;
    this.actionContainer = actionContainer;
    this.actionText = actionText;
    this.detailText = detailText;
  }

  public static ListItemTermsOfServiceBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTermsOfServiceBinding bindWithComponent(@NonNull View view,
      Object component) {
    // ViewDataBinding.bind resolves the binding for list_item_terms_of_service, and the result is
    // cast to this abstract type.
    return (ListItemTermsOfServiceBinding)bind(component, view, R.layout.list_item_terms_of_service);
  }

}
