/*
 * Abstract binding for a stepped form screen, exposing a progress-step view, a title, two edit
 * fields in a form layout and previous/next buttons in a footer layout; a subclass passes the
 * located views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.CustomProgressStepView;

public abstract class ProgressStepFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText secondField;

  @NonNull
  public final EditText firstField;

  @NonNull
  public final CustomProgressStepView progressStep;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is not the field order, and each view is stored in the field of the same
   * name, so subclasses must pass them in this order.
   */
  protected ProgressStepFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText secondField, EditText firstField, LinearLayout footerLayout, TextView titleText,
      Button previousButton, Button nextButton, CustomProgressStepView progressStep,
      LinearLayout formLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondField = secondField;
    this.firstField = firstField;
    this.progressStep = progressStep;
    this.footerLayout = footerLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.formLayout = formLayout;
    this.titleText = titleText;
  }
}
