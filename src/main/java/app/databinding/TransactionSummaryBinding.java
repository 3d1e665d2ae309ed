/*
 * Abstract holder for a transaction summary screen: six row layouts with labels, values and icons,
 * an amount label and value, a primary button and an included toolbar binding. Subclasses pass
 * each view to the constructor, which stores it in a public final field for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  /**
   * An included binding rather than a view, so callers reach the toolbar's own views through it.
   */
  @NonNull
  public final LayoutToolbarBinding detailBinding;

  /**
   * fifthRow and sixthRow have no matching label or value fields here; only their row layouts are
   * exposed.
   */
  @NonNull
  public final LinearLayout fifthRow;

  /**
   * The fourth row uses plain TextView, where the first three rows use AppCompatTextView.
   */
  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * Arguments are positional and several share a type: six AppCompatTextView, five LinearLayout,
   * four TextView and three AppCompatImageView. Swapping two of the same type compiles but binds
   * each field to the wrong view.
   */
  protected TransactionSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, AppCompatImageView iconView, LinearLayout firstRow,
      AppCompatTextView firstLabel, AppCompatTextView firstValue, AppCompatImageView secondIcon,
      LinearLayout secondRow, AppCompatTextView secondLabel, AppCompatTextView secondValue,
      AppCompatImageView thirdIcon, LinearLayout thirdRow, AppCompatTextView thirdLabel,
      AppCompatTextView thirdValue, TextView fourthLabel, TextView fourthValue, LinearLayout fifthRow,
      LinearLayout sixthRow, TextView amountLabel, TextView amountValue,
      LayoutToolbarBinding detailBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondIcon = secondIcon;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdIcon = thirdIcon;
    this.thirdRow = thirdRow;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.fourthValue = fourthValue;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.detailBinding = detailBinding;
  }
}
