/*
 * Declares the fields of a screen binding: twelve AppCompatTextView, six LinearLayout, four
 * AppCompatImageView, two MultipleFontTextView, one Button and a nested toolbar binding,
 * twenty-six in all. A subclass passes them to the protected constructor, which gives the binding
 * component, root and local field count to ViewDataBinding and then assigns the views in argument
 * order. Every field is final, so a reference cannot change after construction, though the views
 * themselves stay mutable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ServiceIntermediaryBinding implements: its views as fields (written from ServiceIntermediaryBinding and its
 * users; the generated base was missing).
 */
public abstract class AbstractServiceIntermediaryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionText;

  @NonNull
  public final android.widget.LinearLayout fidelityContainer;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView privacyText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView logoImage;

  @NonNull
  public final android.widget.LinearLayout activityServiceIntermediaryFidelityContentCustom;

  /**
   * Each fidelityPointed text view comes just before a custom text in the argument list: 3 before
   * First, 8 before Second and 16 before Third. Keep that interleaving when adding or moving a
   * view.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fidelityPointed3Text;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryFidelityContentCustomFirstText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fidelityPointed8Text;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryFidelityContentCustomSecondText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fidelityPointed16Text;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryFidelityContentCustomThirdText;

  /**
   * firstCtaContainer, firstCtaIcon and firstCtaText arrive as consecutive arguments of three
   * different types, so unlike the runs of text views, a swap among them fails to compile.
   */
  @NonNull
  public final android.widget.LinearLayout firstCtaContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView firstCtaIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstCtaText;

  @NonNull
  public final android.widget.LinearLayout hvoContainer;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView hvoDescriptionText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryHvoContentCustomSecondText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryHvoContentCustomThirdText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerImage;

  @NonNull
  public final android.widget.LinearLayout activityServiceIntermediaryLandingImageContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Declared as a LinearLayout despite its name, so only View and LinearLayout methods are
   * reachable through it. The image and text fields after it are separate references.
   */
  @NonNull
  public final android.widget.LinearLayout transparentButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView activityServiceIntermediaryTransparentButtonImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView transparentButtonText;

  /**
   * The only Button field in this class.
   */
  @NonNull
  public final android.widget.Button yellowButton;

  /**
   * Nested binding for an included toolbar layout rather than a view. The toolbar's own child
   * views are reached through its fields.
   */
  @NonNull
  public final app.databinding.LayoutToolbarEniliveLogoBinding toolbar;

  /**
   * Many arguments share a type: twelve AppCompatTextView, six LinearLayout and four
   * AppCompatImageView. A swapped pair still compiles but stores each view under the other's name,
   * so this order must match the subclass call one for one.
   */
  protected AbstractServiceIntermediaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView descriptionText,
      android.widget.LinearLayout fidelityContainer,
      com.garsalio.mpay.ui.MultipleFontTextView privacyText,
      androidx.appcompat.widget.AppCompatImageView logoImage,
      android.widget.LinearLayout activityServiceIntermediaryFidelityContentCustom,
      androidx.appcompat.widget.AppCompatTextView fidelityPointed3Text,
      androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryFidelityContentCustomFirstText,
      androidx.appcompat.widget.AppCompatTextView fidelityPointed8Text,
      androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryFidelityContentCustomSecondText,
      androidx.appcompat.widget.AppCompatTextView fidelityPointed16Text,
      androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryFidelityContentCustomThirdText,
      android.widget.LinearLayout firstCtaContainer,
      androidx.appcompat.widget.AppCompatImageView firstCtaIcon,
      androidx.appcompat.widget.AppCompatTextView firstCtaText,
      android.widget.LinearLayout hvoContainer,
      com.garsalio.mpay.ui.MultipleFontTextView hvoDescriptionText,
      androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryHvoContentCustomSecondText,
      androidx.appcompat.widget.AppCompatTextView activityServiceIntermediaryHvoContentCustomThirdText,
      androidx.appcompat.widget.AppCompatImageView headerImage,
      android.widget.LinearLayout activityServiceIntermediaryLandingImageContainer,
      androidx.appcompat.widget.AppCompatTextView titleText,
      android.widget.LinearLayout transparentButton,
      androidx.appcompat.widget.AppCompatImageView activityServiceIntermediaryTransparentButtonImage,
      androidx.appcompat.widget.AppCompatTextView transparentButtonText,
      android.widget.Button yellowButton,
      app.databinding.LayoutToolbarEniliveLogoBinding toolbar) {
    // Must be the first statement, so ViewDataBinding gets its component, root and field count
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference only. No argument is checked for null despite @NonNull,
    // so a null passed here stays null until a caller touches the field.
    this.descriptionText = descriptionText;
    this.fidelityContainer = fidelityContainer;
    this.privacyText = privacyText;
    this.logoImage = logoImage;
    this.activityServiceIntermediaryFidelityContentCustom = activityServiceIntermediaryFidelityContentCustom;
    this.fidelityPointed3Text = fidelityPointed3Text;
    this.activityServiceIntermediaryFidelityContentCustomFirstText = activityServiceIntermediaryFidelityContentCustomFirstText;
    this.fidelityPointed8Text = fidelityPointed8Text;
    this.activityServiceIntermediaryFidelityContentCustomSecondText = activityServiceIntermediaryFidelityContentCustomSecondText;
    this.fidelityPointed16Text = fidelityPointed16Text;
    this.activityServiceIntermediaryFidelityContentCustomThirdText = activityServiceIntermediaryFidelityContentCustomThirdText;
    this.firstCtaContainer = firstCtaContainer;
    this.firstCtaIcon = firstCtaIcon;
    this.firstCtaText = firstCtaText;
    this.hvoContainer = hvoContainer;
    this.hvoDescriptionText = hvoDescriptionText;
    this.activityServiceIntermediaryHvoContentCustomSecondText = activityServiceIntermediaryHvoContentCustomSecondText;
    this.activityServiceIntermediaryHvoContentCustomThirdText = activityServiceIntermediaryHvoContentCustomThirdText;
    this.headerImage = headerImage;
    this.activityServiceIntermediaryLandingImageContainer = activityServiceIntermediaryLandingImageContainer;
    this.titleText = titleText;
    this.transparentButton = transparentButton;
    this.activityServiceIntermediaryTransparentButtonImage = activityServiceIntermediaryTransparentButtonImage;
    this.transparentButtonText = transparentButtonText;
    this.yellowButton = yellowButton;
    // Stored last, after every view. The toolbar binding is held like the views, with no further
    // setup here.
    this.toolbar = toolbar;
  }
}
