/*
 * Holds the views of a cart screen as final fields, set once by the protected constructor from
 * views a subclass passes in, together with an expanded flag whose setter each subclass supplies.
 * The constructor takes twenty-one views after the three base-class arguments and stores them one
 * to one, except that timeslotRecycler gets the same RecyclerView as expandableRecycler.
 * getExpanded returns whatever is held in expanded, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that AltCartBinding implements: its views as fields (written from AltCartBinding and its
 * users; the generated base was missing).
 */
public abstract class AbstractAltCartBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView stationText;

  @NonNull
  public final android.widget.Button continueShoppingButton;

  /**
   * Typed as a plain View, unlike the two Buttons around it, so Button methods on it need a cast.
   */
  @NonNull
  public final android.view.View emptyCartButton;

  @NonNull
  public final android.widget.Button checkoutButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView activityAltCartInfoImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemsInfoText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityAltCartPickUpTime;

  @NonNull
  public final androidx.cardview.widget.CardView activityAltCartPickUpTimeCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView slotTimeText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityAltCartPickUpTodayAt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityAltCartProductInCart;

  @NonNull
  public final android.view.View expandableDivider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView expandableRecycler;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView expandIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityAltCartTotal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cartAmountText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityAltCartVat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cartVatAmountText;

  /** The slot times: the expandable list that "Modifica" opens (the expanded variable). */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeslotRecycler;

  /** The cart's products by category. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryRecycler;

  /**
   * The only field marked Nullable; the constructor stores whatever it is given, so a user must
   * check toolbar for null before reaching its views.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView selectedTimeslotText;

  /**
   * Arguments map by position, and many are AppCompatTextView, so swapping two still compiles and
   * binds the wrong view. There is no timeslotRecycler parameter; that field is filled from
   * expandableRecycler.
   */
  protected AbstractAltCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView stationText,
      android.widget.Button continueShoppingButton,
      android.view.View emptyCartButton,
      android.widget.Button checkoutButton,
      androidx.appcompat.widget.AppCompatImageView activityAltCartInfoImg,
      androidx.appcompat.widget.AppCompatTextView itemsInfoText,
      androidx.appcompat.widget.AppCompatTextView activityAltCartPickUpTime,
      androidx.cardview.widget.CardView activityAltCartPickUpTimeCardView,
      androidx.appcompat.widget.AppCompatTextView slotTimeText,
      androidx.appcompat.widget.AppCompatTextView activityAltCartPickUpTodayAt,
      androidx.appcompat.widget.AppCompatTextView activityAltCartProductInCart,
      android.view.View expandableDivider,
      androidx.recyclerview.widget.RecyclerView expandableRecycler,
      androidx.appcompat.widget.AppCompatImageView expandIcon,
      androidx.appcompat.widget.AppCompatTextView activityAltCartTotal,
      androidx.appcompat.widget.AppCompatTextView cartAmountText,
      androidx.appcompat.widget.AppCompatTextView activityAltCartVat,
      androidx.appcompat.widget.AppCompatTextView cartVatAmountText,
      androidx.recyclerview.widget.RecyclerView categoryRecycler,
      app.databinding.LayoutToolbarBinding toolbar,
      androidx.appcompat.widget.AppCompatTextView selectedTimeslotText) {
    // The base class sizes its tracking of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.stationText = stationText;
    this.continueShoppingButton = continueShoppingButton;
    this.emptyCartButton = emptyCartButton;
    this.checkoutButton = checkoutButton;
    this.activityAltCartInfoImg = activityAltCartInfoImg;
    this.itemsInfoText = itemsInfoText;
    this.activityAltCartPickUpTime = activityAltCartPickUpTime;
    this.activityAltCartPickUpTimeCardView = activityAltCartPickUpTimeCardView;
    this.slotTimeText = slotTimeText;
    this.activityAltCartPickUpTodayAt = activityAltCartPickUpTodayAt;
    this.activityAltCartProductInCart = activityAltCartProductInCart;
    this.expandableDivider = expandableDivider;
    this.expandableRecycler = expandableRecycler;
    this.expandIcon = expandIcon;
    this.activityAltCartTotal = activityAltCartTotal;
    this.cartAmountText = cartAmountText;
    this.activityAltCartVat = activityAltCartVat;
    this.cartVatAmountText = cartVatAmountText;
    // timeslotRecycler and expandableRecycler now refer to one object, so anything set through
    // either field, such as an adapter, shows through the other.
    this.timeslotRecycler = expandableRecycler;
    this.categoryRecycler = categoryRecycler;
    this.toolbar = toolbar;
    this.selectedTimeslotText = selectedTimeslotText;
  }

  /** The expanded variable: shows or hides the expandable list. */
  protected Boolean expanded;

  /**
   * Each subclass decides how a new value is stored in expanded and applied to the views;
   * getExpanded only reads the field.
   */
  public abstract void setExpanded(Boolean expanded);

  /**
   * Returns the boxed field as it is, so the result can be null; unboxing it straight into a
   * boolean would then throw NullPointerException.
   */
  public Boolean getExpanded() {
    return expanded;
  }
}
