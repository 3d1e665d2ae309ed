/*
 * Holds final references to the many views of an options panel: eight LinearLayout rows, eight
 * RelativeLayout cards, two RelativeLayout buttons, several text labels and two Buttons. A
 * subclass hands every view to the protected constructor once, in a fixed order that mirrors the
 * field declarations, and callers then read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rowOne is followed by buttonOne and buttonTwo, which are RelativeLayouts rather than Buttons,
   * so they are handled through the generic View API.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final RelativeLayout buttonOne;

  @NonNull
  public final RelativeLayout buttonTwo;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * From rowTwo on, a row is followed by two RelativeLayout cards and then an AppCompatTextView.
   * The same shape recurs for rowSix, rowSeven and rowEight.
   */
  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final RelativeLayout cardOne;

  @NonNull
  public final RelativeLayout cardTwo;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * valueText is a plain TextView, while the labels around it are AppCompatTextView.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatTextView textThree;

  /**
   * rowThree and rowFour have no cards after them; rowFour is followed by the two Buttons.
   */
  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final RelativeLayout cardThree;

  @NonNull
  public final RelativeLayout cardFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final RelativeLayout cardFive;

  @NonNull
  public final RelativeLayout cardSix;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final RelativeLayout cardSeven;

  @NonNull
  public final RelativeLayout cardEight;

  @NonNull
  public final AppCompatTextView labelSeven;

  /**
   * Twenty-nine views follow the three base arguments, and each is assigned to its like-named
   * field. Because many of them share a type, a misordered call still compiles but binds the wrong
   * views.
   */
  protected OptionsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayout rowOne, RelativeLayout buttonOne,
      RelativeLayout buttonTwo, AppCompatTextView textTwo, LinearLayout rowTwo,
      RelativeLayout cardOne, RelativeLayout cardTwo, AppCompatTextView labelText,
      TextView valueText, AppCompatTextView textThree, LinearLayout rowThree,
      LinearLayout rowFour, Button actionButton, Button cancelButton, LinearLayout rowFive,
      AppCompatTextView labelFour, LinearLayout rowSix, RelativeLayout cardThree,
      RelativeLayout cardFour, AppCompatTextView labelFive, LinearLayout rowSeven,
      RelativeLayout cardFive, RelativeLayout cardSix, AppCompatTextView labelSix,
      LinearLayout rowEight, RelativeLayout cardSeven, RelativeLayout cardEight,
      AppCompatTextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.textTwo = textTwo;
    this.rowTwo = rowTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.labelText = labelText;
    this.valueText = valueText;
    this.textThree = textThree;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.rowFive = rowFive;
    this.labelFour = labelFour;
    this.rowSix = rowSix;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.labelFive = labelFive;
    this.rowSeven = rowSeven;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.labelSix = labelSix;
    this.rowEight = rowEight;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.labelSeven = labelSeven;
  }
}
