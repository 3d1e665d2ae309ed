/*
 * Holds final references to the views of a filter form: ten AppCompatTextView labels plus a value
 * text, a spinner, an action button, three linear rows, a status text, two icons and the nested
 * toolbar binding. A subclass calls the protected constructor once with all twenty of them. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then assigns
 * each field and leaves the views unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  /**
   * The only selection widget among the fields; every other field is a label, text, image, row,
   * button or nested binding.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelSeven;

  /**
   * statusText is a plain TextView, unlike valueText and the labels, which are AppCompatTextView.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelNine;

  @NonNull
  public final AppCompatTextView labelTen;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  /**
   * Takes twenty references in a fixed positional order that mixes labels, rows and icons. A
   * subclass that swaps two arguments of the same type, such as two labels or the two icons, still
   * compiles but binds them to the wrong fields.
   */
  protected FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelFirst, AppCompatTextView labelSecond, AppCompatTextView labelThird,
      LinearLayout rowOne, Button actionButton, LinearLayout rowTwo, AppCompatTextView valueText,
      LinearLayout rowThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatSpinner spinner, AppCompatTextView labelSix, AppCompatTextView labelSeven,
      TextView statusText, AppCompatImageView iconView, AppCompatTextView labelEight,
      AppCompatTextView labelNine, AppCompatTextView labelTen, AppCompatImageView iconTwo,
      LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.rowOne = rowOne;
    this.actionButton = actionButton;
    this.rowTwo = rowTwo;
    this.valueText = valueText;
    this.rowThree = rowThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.spinner = spinner;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.statusText = statusText;
    this.iconView = iconView;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.iconTwo = iconTwo;
    this.toolbarInclude = toolbarInclude;
  }
}
