/*
 * Exposes nine views of a layout as public final fields, filled once by the protected constructor.
 * PersonalInfoBindingImpl finds the views and passes them in, in the order of the parameters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView accountText;

  /**
   * Typed as LinearLayout, unlike the TextView next to it. PersonalInfoBindingImpl casts its slot
   * 4 to that type, so the layout view with id driver_code_row must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final android.widget.LinearLayout driverCodeRow;

  @NonNull
  public final android.widget.TextView driverCodeText;

  @NonNull
  public final android.widget.LinearLayout driverStatusRow;

  @NonNull
  public final android.widget.TextView driverStatusText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.Button callCenterButton;

  /**
   * PersonalInfoBindingImpl passes bindings[1] through bindings[9] in this order, matching the
   * slots its id table gives each view. A change to this list must be made in both places.
   */
  protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameText,
      android.widget.TextView phoneText,
      android.widget.TextView accountText,
      android.widget.LinearLayout driverCodeRow,
      android.widget.TextView driverCodeText,
      android.widget.LinearLayout driverStatusRow,
      android.widget.TextView driverStatusText,
      android.widget.TextView statusText,
      android.widget.Button callCenterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.accountText = accountText;
    this.driverCodeRow = driverCodeRow;
    this.driverCodeText = driverCodeText;
    this.driverStatusRow = driverStatusRow;
    this.driverStatusText = driverStatusText;
    this.statusText = statusText;
    this.callCenterButton = callCenterButton;
  }
}
