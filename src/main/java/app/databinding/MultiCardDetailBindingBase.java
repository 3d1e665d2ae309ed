/*
 * Holds typed references to the views of a card detail screen as public final fields, set once by
 * a subclass through the protected constructor. After four text and image views, four groups of
 * three fields follow (an ImageView arrow, a ConstraintLayout icon and a ConstraintLayout layout),
 * then a nullable toolbar binding. There is no binding logic; callers use the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ActivityMulticardLockCardBinding implements: its views as fields (written from ActivityMulticardLockCardBinding and its
 * users; the generated base was missing).
 */
public abstract class MultiCardDetailBindingBase extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order exactly, one to one.
   */
  @NonNull
  public final android.widget.TextView driverNameText;

  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final android.widget.TextView vehicleRegNumberText;

  @NonNull
  public final android.widget.TextView panText;

  /**
   * A single TextView placed before the four groups of three fields.
   */
  @NonNull
  public final android.widget.TextView multicardCardDetailCauseTitle;

  /**
   * First group: the arrow is an ImageView, while the fields after it are ConstraintLayouts.
   */
  @NonNull
  public final android.widget.ImageView multicardCardDetailFurtoArrow;

  /**
   * Typed ConstraintLayout despite the Icon name, so it is a container rather than an image view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailFurtoIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout furtoLayout;

  /**
   * Second group, with the same ImageView, ConstraintLayout, ConstraintLayout shape as the first.
   */
  @NonNull
  public final android.widget.ImageView multicardCardDetailInutilizzataArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailInutilizzataIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inutilizzataLayout;

  /**
   * Third group, same shape.
   */
  @NonNull
  public final android.widget.ImageView multicardCardDetailSmagnetizzataArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailSmagnetizzataIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout smagnetizzataLayout;

  /**
   * Fourth and last group, same shape.
   */
  @NonNull
  public final android.widget.ImageView multicardCardDetailSmarrimentoArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailSmarrimentoIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout smarrimentoLayout;

  /**
   * The only nullable field: it holds the included toolbar's binding rather than a view, so users
   * must check for null before using it.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * A subclass passes 18 arguments positionally in this order; each one is stored under the field
   * with the same name.
   */
  protected MultiCardDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView driverNameText,
      android.widget.ImageView cardImage,
      android.widget.TextView vehicleRegNumberText,
      android.widget.TextView panText,
      android.widget.TextView multicardCardDetailCauseTitle,
      android.widget.ImageView multicardCardDetailFurtoArrow,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailFurtoIcon,
      androidx.constraintlayout.widget.ConstraintLayout furtoLayout,
      android.widget.ImageView multicardCardDetailInutilizzataArrow,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailInutilizzataIcon,
      androidx.constraintlayout.widget.ConstraintLayout inutilizzataLayout,
      android.widget.ImageView multicardCardDetailSmagnetizzataArrow,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailSmagnetizzataIcon,
      androidx.constraintlayout.widget.ConstraintLayout smagnetizzataLayout,
      android.widget.ImageView multicardCardDetailSmarrimentoArrow,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardDetailSmarrimentoIcon,
      androidx.constraintlayout.widget.ConstraintLayout smarrimentoLayout,
      app.databinding.LayoutToolbarBinding toolbar) {
    // _localFieldCount sets how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.driverNameText = driverNameText;
    this.cardImage = cardImage;
    this.vehicleRegNumberText = vehicleRegNumberText;
    this.panText = panText;
    this.multicardCardDetailCauseTitle = multicardCardDetailCauseTitle;
    this.multicardCardDetailFurtoArrow = multicardCardDetailFurtoArrow;
    this.multicardCardDetailFurtoIcon = multicardCardDetailFurtoIcon;
    this.furtoLayout = furtoLayout;
    this.multicardCardDetailInutilizzataArrow = multicardCardDetailInutilizzataArrow;
    this.multicardCardDetailInutilizzataIcon = multicardCardDetailInutilizzataIcon;
    this.inutilizzataLayout = inutilizzataLayout;
    this.multicardCardDetailSmagnetizzataArrow = multicardCardDetailSmagnetizzataArrow;
    this.multicardCardDetailSmagnetizzataIcon = multicardCardDetailSmagnetizzataIcon;
    this.smagnetizzataLayout = smagnetizzataLayout;
    this.multicardCardDetailSmarrimentoArrow = multicardCardDetailSmarrimentoArrow;
    this.multicardCardDetailSmarrimentoIcon = multicardCardDetailSmarrimentoIcon;
    this.smarrimentoLayout = smarrimentoLayout;
    // Stored as given, which may be null.
    this.toolbar = toolbar;
  }
}
