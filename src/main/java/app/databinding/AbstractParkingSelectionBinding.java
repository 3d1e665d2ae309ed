/*
 * Exposes a form's primary button, two NoDefaultSpinner pickers, their container and an included
 * toolbar as final fields. A subclass supplies the views after locating them in the inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.NoDefaultSpinner;

public abstract class AbstractParkingSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final NoDefaultSpinner countrySpinner;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final NoDefaultSpinner stateSpinner;

  /**
   * An included layout arrives as its own binding object rather than a view, so its views are
   * reached through this binding's fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected AbstractParkingSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, NoDefaultSpinner countrySpinner, LinearLayout formContainer,
      NoDefaultSpinner stateSpinner, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.countrySpinner = countrySpinner;
    this.formContainer = formContainer;
    this.stateSpinner = stateSpinner;
    this.toolbar = toolbar;
  }
}
