/*
 * Exposes a form layout's views as final fields: an action button, a FormEditTextView input, two
 * labels and the nested toolbar binding. The protected constructor stores each of them once, after
 * ViewDataBinding takes the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.FormEditTextView;

public abstract class FormEditTextBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * A custom view type; its input behaviour lives in that class, not in this binding.
   */
  @NonNull
  public final FormEditTextView inputField;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected FormEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, FormEditTextView inputField, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.toolbarInclude = toolbarInclude;
  }
}
