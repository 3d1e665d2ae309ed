/*
 * Holds typed references to a form with two spinners, a title, two side containers and a submit
 * button, plus the nested binding of an included toolbar layout. A subclass supplies all of them
 * through the protected constructor, which passes the base arguments to the data-binding parent
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.NoDefaultSpinner;

public abstract class SpinnerFormBinding extends ViewDataBinding {
  @NonNull
  public final NoDefaultSpinner categorySpinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final NoDefaultSpinner accountSpinner;

  @NonNull
  public final LayoutToolbarBinding headerBinding;

  /**
   * Both spinners share the NoDefaultSpinner type, so swapping the category and account arguments
   * compiles unnoticed.
   */
  protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDefaultSpinner categorySpinner, Button submitButton, TextView titleText,
      LinearLayout leftContainer, LinearLayout rightContainer, NoDefaultSpinner accountSpinner,
      LayoutToolbarBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySpinner = categorySpinner;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.accountSpinner = accountSpinner;
    this.headerBinding = headerBinding;
  }
}
