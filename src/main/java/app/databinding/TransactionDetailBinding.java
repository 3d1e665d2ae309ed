/*
 * Holds final references to the views of a transaction detail layout: text rows, images, a
 * WebView, a check box with its label, an action button and an included toolbar binding. A
 * subclass supplies each one once through the protected constructor. Callers read the fields
 * directly and reach the toolbar's views through includedBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * firstRow through fourthRow are four LinearLayouts. subtitleText falls between the second and
   * third rows, both in the declarations and in the constructor.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView detailText;

  /**
   * toggleRow is followed by toggleIcon, an AppCompatImageView, just as arrowIcon follows
   * actionRow.
   */
  @NonNull
  public final LinearLayout toggleRow;

  @NonNull
  public final AppCompatImageView toggleIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final AppCompatTextView checkLabel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final Button actionButton;

  /**
   * The binding of an included layout, passed last.
   */
  @NonNull
  public final LayoutToolbarBinding includedBinding;

  /**
   * Twenty-three views and one included binding follow the base arguments. TextView, LinearLayout
   * and image types recur, so a misordered call still compiles but binds the wrong views.
   */
  protected TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, AppCompatTextView titleText, LinearLayout firstRow,
      LinearLayout secondRow, TextView subtitleText, LinearLayout thirdRow,
      LinearLayout fourthRow, WebView webView, ImageView logoImage, LinearLayout actionRow,
      AppCompatImageView arrowIcon, LinearLayout footerRow, TextView labelText,
      TextView valueText, ImageView statusImage, TextView detailText, LinearLayout toggleRow,
      AppCompatImageView toggleIcon, TextView noteText, AppCompatTextView checkLabel,
      AppCompatCheckBox checkBox, LinearLayout bottomRow, Button actionButton,
      LayoutToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.subtitleText = subtitleText;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.webView = webView;
    this.logoImage = logoImage;
    this.actionRow = actionRow;
    this.arrowIcon = arrowIcon;
    this.footerRow = footerRow;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusImage = statusImage;
    this.detailText = detailText;
    this.toggleRow = toggleRow;
    this.toggleIcon = toggleIcon;
    this.noteText = noteText;
    this.checkLabel = checkLabel;
    this.checkBox = checkBox;
    this.bottomRow = bottomRow;
    this.actionButton = actionButton;
    this.includedBinding = includedBinding;
  }
}
