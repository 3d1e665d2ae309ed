/*
 * Holds a form layout's views as twenty-seven public final references. A subclass fills them once
 * through the protected constructor, and callers then read them directly. No bindable variables or
 * binding steps live here; the binding component, root view and local field count go straight to
 * the superclass. The fields comprise ten LinearLayout containers, two cards, six
 * AppCompatTextView labels, two EditText inputs, a Spinner, a RecyclerView, a Button, and four
 * other views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final LinearLayout fifthContainer;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout sixthContainer;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout seventhContainer;

  @NonNull
  public final LinearLayout eighthContainer;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayout ninthContainer;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final LinearLayout tenthContainer;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * This field is set from its own parameter like the other views, not from _root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  /**
   * Parameters are matched only by position. Ten share LinearLayout and six share
   * AppCompatTextView, so reordering them at a call site still compiles but fills the wrong
   * fields.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CardView firstCard, LinearLayout firstContainer,
      LinearLayout secondContainer, LinearLayout thirdContainer, LinearLayout fourthContainer,
      LinearLayout fifthContainer, AppCompatTextView headerText, Button submitButton,
      LinearLayout sixthContainer, CardView secondCard, LinearLayout seventhContainer,
      LinearLayout eighthContainer, Spinner countrySpinner, View divider,
      AppCompatTextView labelText, LinearLayout ninthContainer, EditText firstEditText,
      LinearLayout tenthContainer, EditText secondEditText, AppCompatTextView valueText,
      RecyclerView itemList, AppCompatTextView footerText, AppCompatTextView subtitleText,
      RelativeLayout rootLayout, ImageView iconImage, TextView messageText) {
    // The superclass must be set up first. Each field is then assigned exactly once, so the
    // references never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
    this.headerText = headerText;
    this.submitButton = submitButton;
    this.sixthContainer = sixthContainer;
    this.secondCard = secondCard;
    this.seventhContainer = seventhContainer;
    this.eighthContainer = eighthContainer;
    this.countrySpinner = countrySpinner;
    this.divider = divider;
    this.labelText = labelText;
    this.ninthContainer = ninthContainer;
    this.firstEditText = firstEditText;
    this.tenthContainer = tenthContainer;
    this.secondEditText = secondEditText;
    this.valueText = valueText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }
}
