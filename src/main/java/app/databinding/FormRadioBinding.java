/*
 * Gives a subclass binding for a dialog layout its views as final, non-null fields: its
 * containers, confirm button, a radio group with six radio buttons, two text inputs, a divider and
 * an icon. The subclass maps these views from the layout and hands them over once through the
 * protected constructor, whose parameter order differs from the field declaration order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that DialogFilterPeriodBinding implements: its views as fields (written from DialogFilterPeriodBinding and its
 * users; the generated base was missing).
 */
public abstract class FormRadioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout footerContainer;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton firstRadio;

  @NonNull
  public final android.widget.EditText amountInput;

  @NonNull
  public final android.widget.LinearLayout dialogFilterPeriodFiltersContainer;

  @NonNull
  public final android.widget.RadioGroup choiceGroup;

  @NonNull
  public final android.view.View dialogFilterPeriodHeaderDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton secondRadio;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton thirdRadio;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton fourthRadio;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton fifthRadio;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton sixthRadio;

  @NonNull
  public final android.widget.LinearLayout dialogFilterPeriodButtonsContainer;

  @NonNull
  public final android.widget.EditText noteInput;

  @NonNull
  public final android.widget.LinearLayout dialogFilterPeriodToolbar;

  @NonNull
  public final android.widget.ImageView iconView;

  /**
   * Parameters do not follow field order. The buttons container comes first and the footer
   * container thirteenth, and the note input is fourth while the amount input is fourteenth. There
   * are four LinearLayout, two EditText and six radio button parameters that share types, so a
   * subclass that follows field order instead still compiles but stores views in the wrong fields.
   */
  protected FormRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout dialogFilterPeriodButtonsContainer,
      android.widget.Button confirmButton,
      androidx.appcompat.widget.AppCompatRadioButton firstRadio,
      android.widget.EditText noteInput,
      android.widget.LinearLayout dialogFilterPeriodFiltersContainer,
      android.widget.RadioGroup choiceGroup,
      android.view.View dialogFilterPeriodHeaderDivider,
      androidx.appcompat.widget.AppCompatRadioButton secondRadio,
      androidx.appcompat.widget.AppCompatRadioButton thirdRadio,
      androidx.appcompat.widget.AppCompatRadioButton fourthRadio,
      androidx.appcompat.widget.AppCompatRadioButton fifthRadio,
      androidx.appcompat.widget.AppCompatRadioButton sixthRadio,
      android.widget.LinearLayout footerContainer,
      android.widget.EditText amountInput,
      android.widget.LinearLayout dialogFilterPeriodToolbar,
      android.widget.ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is assigned to the field of the same name. The order of these lines therefore
    // changes nothing, and only the argument position a caller uses decides where a view lands.
    this.footerContainer = footerContainer;
    this.confirmButton = confirmButton;
    this.firstRadio = firstRadio;
    this.amountInput = amountInput;
    this.dialogFilterPeriodFiltersContainer = dialogFilterPeriodFiltersContainer;
    this.choiceGroup = choiceGroup;
    this.dialogFilterPeriodHeaderDivider = dialogFilterPeriodHeaderDivider;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.sixthRadio = sixthRadio;
    this.dialogFilterPeriodButtonsContainer = dialogFilterPeriodButtonsContainer;
    this.noteInput = noteInput;
    this.dialogFilterPeriodToolbar = dialogFilterPeriodToolbar;
    this.iconView = iconView;
  }
}
