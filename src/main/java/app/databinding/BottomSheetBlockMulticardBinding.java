/*
 * Binds the views of one bottom-sheet layout to typed public fields and offers static inflate
 * methods that build the layout and return its binding. A concrete subclass supplies the view
 * instances through the protected constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout resource and differ only in which binding
 * component they pass along.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class BottomSheetBlockMulticardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  /**
   * In the constructor's argument order, rows one and two each come just before a plain Button,
   * while rows three to six each come just before a radio button.
   */
  @NonNull
  public final LinearLayout optionRow1;

  @NonNull
  public final Button optionButton1;

  @NonNull
  public final LinearLayout optionRow2;

  @NonNull
  public final Button optionButton2;

  @NonNull
  public final LinearLayout optionRow3;

  @NonNull
  public final AppCompatRadioButton optionRadio1;

  @NonNull
  public final LinearLayout optionRow4;

  @NonNull
  public final AppCompatRadioButton optionRadio2;

  @NonNull
  public final LinearLayout optionRow5;

  @NonNull
  public final AppCompatRadioButton optionRadio3;

  @NonNull
  public final LinearLayout optionRow6;

  @NonNull
  public final AppCompatRadioButton optionRadio4;

  /**
   * The relative layout, the close icon and the second header text are the last three constructor
   * arguments and are assigned in that order.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView headerText2;

  /**
   * The argument order must match the order in which the subclass passes views. Swapping two views
   * of the same type, such as two radio buttons, would still compile but would bind the wrong
   * views to the fields.
   */
  protected BottomSheetBlockMulticardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText, LinearLayout optionRow1,
      Button optionButton1, LinearLayout optionRow2, Button optionButton2,
      LinearLayout optionRow3, AppCompatRadioButton optionRadio1, LinearLayout optionRow4,
      AppCompatRadioButton optionRadio2, LinearLayout optionRow5,
      AppCompatRadioButton optionRadio3, LinearLayout optionRow6,
      AppCompatRadioButton optionRadio4, RelativeLayout contentLayout,
      AppCompatImageView closeIcon, AppCompatTextView headerText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.optionRow1 = optionRow1;
    this.optionButton1 = optionButton1;
    this.optionRow2 = optionRow2;
    this.optionButton2 = optionButton2;
    this.optionRow3 = optionRow3;
    this.optionRadio1 = optionRadio1;
    this.optionRow4 = optionRow4;
    this.optionRadio2 = optionRadio2;
    this.optionRow5 = optionRow5;
    this.optionRadio3 = optionRadio3;
    this.optionRow6 = optionRow6;
    this.optionRadio4 = optionRadio4;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.headerText2 = headerText2;
  }

  @NonNull
  public static BottomSheetBlockMulticardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers without a custom
    // component can skip the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBlockMulticardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which layout is inflated, and attachToRoot decides whether the new views
    // are added to root. root carries no non-null annotation, and LayoutInflater accepts a null
    // parent when attachToRoot is false.
    return ViewDataBinding.<BottomSheetBlockMulticardBinding>inflateInternal(inflater, R.layout.bottom_sheet_block_multicard_layout, root, attachToRoot, component);
  }
}
