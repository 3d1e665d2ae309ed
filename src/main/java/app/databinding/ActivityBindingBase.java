/*
 * Holds final references to the views of a loyalty booster screen. A subclass fills them once
 * through the protected constructor, and callers then read them directly as public fields. The
 * superclass constructor receives the binding component, root view and local field count before
 * any field is set. The root is not stored here; it is read back through getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LoyaltyBoosterBinding implements: its views as fields (written from LoyaltyBoosterBinding and its
 * users; the generated base was missing).
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView boosterImage;

  @NonNull
  public final android.widget.LinearLayout activityLoyaltyBoosterBottomContainer;

  @NonNull
  public final android.widget.LinearLayout buttonsContainer;

  @NonNull
  public final androidx.cardview.widget.CardView activityLoyaltyBoosterCardContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView boosterTitle;

  @NonNull
  public final android.widget.LinearLayout activityLoyaltyBoosterContainer;

  @NonNull
  public final android.widget.FrameLayout scannerContainer;

  @NonNull
  public final android.widget.LinearLayout bottomInfoContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView activityLoyaltyBoosterInfoBottomImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomInfoText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView boosterDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView boosterPoints;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityLoyaltyBoosterTitle;

  /**
   * toolbar is the only field marked Nullable, so a subclass may pass null when the layout has no
   * toolbar include. Callers must check it before use, unlike the NonNull view fields.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * Views are bound by position only. The last four parameters before toolbar are all
   * AppCompatTextView, and four LinearLayouts are spread through the list. Swapping two of the
   * same type still compiles but binds the wrong view, for example boosterDescription and
   * boosterPoints.
   */
  protected ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView boosterImage,
      android.widget.LinearLayout activityLoyaltyBoosterBottomContainer,
      android.widget.LinearLayout buttonsContainer,
      androidx.cardview.widget.CardView activityLoyaltyBoosterCardContainer,
      androidx.appcompat.widget.AppCompatTextView boosterTitle,
      android.widget.LinearLayout activityLoyaltyBoosterContainer,
      android.widget.FrameLayout scannerContainer,
      android.widget.LinearLayout bottomInfoContainer,
      androidx.appcompat.widget.AppCompatImageView activityLoyaltyBoosterInfoBottomImage,
      androidx.appcompat.widget.AppCompatTextView bottomInfoText,
      androidx.appcompat.widget.AppCompatTextView boosterDescription,
      androidx.appcompat.widget.AppCompatTextView boosterPoints,
      androidx.appcompat.widget.AppCompatTextView activityLoyaltyBoosterTitle,
      app.databinding.LayoutToolbarBinding toolbar) {
    // Java requires the superclass to be constructed first. Each final field is then assigned
    // exactly once, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.boosterImage = boosterImage;
    this.activityLoyaltyBoosterBottomContainer = activityLoyaltyBoosterBottomContainer;
    this.buttonsContainer = buttonsContainer;
    this.activityLoyaltyBoosterCardContainer = activityLoyaltyBoosterCardContainer;
    this.boosterTitle = boosterTitle;
    this.activityLoyaltyBoosterContainer = activityLoyaltyBoosterContainer;
    this.scannerContainer = scannerContainer;
    this.bottomInfoContainer = bottomInfoContainer;
    this.activityLoyaltyBoosterInfoBottomImage = activityLoyaltyBoosterInfoBottomImage;
    this.bottomInfoText = bottomInfoText;
    this.boosterDescription = boosterDescription;
    this.boosterPoints = boosterPoints;
    this.activityLoyaltyBoosterTitle = activityLoyaltyBoosterTitle;
    // toolbar is stored without a null check, so a null argument stays null here.
    this.toolbar = toolbar;
  }
}
