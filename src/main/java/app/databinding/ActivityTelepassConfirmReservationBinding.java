/*
 * Holds the views of one screen as public final fields on an abstract data-binding base, for a
 * concrete subclass to fill. The subclass finds the views and passes them to the protected
 * constructor, which stores each one once; nothing here reads or changes them afterwards. Five of
 * the txt fields point at the same TextView objects as their long-named counterparts, so code may
 * reach one view through either name. The progress-steps and toolbar bindings are the only fields
 * marked nullable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that TelepassConfirmBinding implements: its views as fields (written from TelepassConfirmBinding and its
 * users; the generated base was missing). The views come in the order of their ids' names; the txt fields are the user's rows
 * the screen fills (terms, plate, service, e-mail, surname).
 */
public abstract class ActivityTelepassConfirmReservationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnConfirmReservation;

  @NonNull
  public final androidx.cardview.widget.CardView activityTelepassConfirmCardServicesPoint;

  @NonNull
  public final androidx.cardview.widget.CardView btnNavigate;

  /**
   * Set from the activityTelepassConfirmUserServicesLbSpooter argument, so it is the very object
   * held in activityTelepassConfirmUserServicesLbSpooter; setting text or visibility through
   * either field changes the same TextView.
   */
  @NonNull
  public final android.widget.TextView txtTerms;

  /**
   * Same object as activityTelepassConfirmUserServicesLbPlace; both fields are filled from that
   * one constructor argument.
   */
  @NonNull
  public final android.widget.TextView txtCarPlate;

  /**
   * Same object as activityTelepassConfirmUserServicesLbServicesType, filled from the same
   * argument.
   */
  @NonNull
  public final android.widget.TextView txtService;

  /**
   * Same object as activityTelepassConfirmUserServicesLbMail, filled from the same argument.
   */
  @NonNull
  public final android.widget.TextView txtEmail;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmCardServicesPointLbTime;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmCardServicesPointLbTitle;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmLbTitle1;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmLbTitle2;

  /**
   * Marked nullable, unlike the plain views, so callers should check for null before using this
   * included binding.
   */
  @androidx.annotation.Nullable
  public final app.databinding.ProgressStepsBinding activityTelepassConfirmProgressViewStep1;

  @NonNull
  public final androidx.core.widget.NestedScrollView activityTelepassConfirmScrollview;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbMail;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbMailTitle;

  /**
   * Unlike the other txt fields, this one has its own constructor parameter and no long-named twin
   * field.
   */
  @NonNull
  public final android.widget.TextView txtFirstName;

  /**
   * Same object as activityTelepassConfirmUserServicesLbSurname, filled from the same argument.
   */
  @NonNull
  public final android.widget.TextView txtLastName;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbPlace;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbPlaceTitle;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbServicesType;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbServicesTypeTitle;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbSpooter;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbSurname;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesLbSurnameTitle;

  @NonNull
  public final android.widget.TextView activityTelepassConfirmUserServicesTitle;

  @NonNull
  public final android.widget.TextView btnNaviga;

  /**
   * Nullable like the progress-steps binding; check before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * Arguments are matched by position, and most share the TextView type, so a subclass that swaps
   * two of them still compiles but wires the wrong views.
   */
  protected ActivityTelepassConfirmReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnConfirmReservation,
      androidx.cardview.widget.CardView activityTelepassConfirmCardServicesPoint,
      androidx.cardview.widget.CardView btnNavigate,
      android.widget.TextView activityTelepassConfirmCardServicesPointLbAddress,
      android.widget.TextView activityTelepassConfirmCardServicesPointLbDataDay,
      android.widget.TextView activityTelepassConfirmCardServicesPointLbDataTime,
      android.widget.TextView activityTelepassConfirmCardServicesPointLbDay,
      android.widget.TextView activityTelepassConfirmCardServicesPointLbTime,
      android.widget.TextView activityTelepassConfirmCardServicesPointLbTitle,
      android.widget.TextView activityTelepassConfirmLbTitle1,
      android.widget.TextView activityTelepassConfirmLbTitle2,
      app.databinding.ProgressStepsBinding activityTelepassConfirmProgressViewStep1,
      androidx.core.widget.NestedScrollView activityTelepassConfirmScrollview,
      android.widget.TextView activityTelepassConfirmUserServicesLbMail,
      android.widget.TextView activityTelepassConfirmUserServicesLbMailTitle,
      android.widget.TextView txtFirstName,
      android.widget.TextView activityTelepassConfirmUserServicesLbNameTitle,
      android.widget.TextView activityTelepassConfirmUserServicesLbPlace,
      android.widget.TextView activityTelepassConfirmUserServicesLbPlaceTitle,
      android.widget.TextView activityTelepassConfirmUserServicesLbServicesType,
      android.widget.TextView activityTelepassConfirmUserServicesLbServicesTypeTitle,
      android.widget.TextView activityTelepassConfirmUserServicesLbSpooter,
      android.widget.TextView activityTelepassConfirmUserServicesLbSurname,
      android.widget.TextView activityTelepassConfirmUserServicesLbSurnameTitle,
      android.widget.TextView activityTelepassConfirmUserServicesTitle,
      android.widget.TextView btnNaviga,
      app.databinding.LayoutToolbarBinding toolbar) {
    // The base binding constructor runs first and records the binding component, root view and
    // count of observed local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmReservation = btnConfirmReservation;
    this.activityTelepassConfirmCardServicesPoint = activityTelepassConfirmCardServicesPoint;
    this.btnNavigate = btnNavigate;
    // The short txt names are tied here to the user-services views, which are assigned again under
    // their own names further down.
    this.txtTerms = activityTelepassConfirmUserServicesLbSpooter;
    this.txtCarPlate = activityTelepassConfirmUserServicesLbPlace;
    this.txtService = activityTelepassConfirmUserServicesLbServicesType;
    this.txtEmail = activityTelepassConfirmUserServicesLbMail;
    this.activityTelepassConfirmCardServicesPointLbTime = activityTelepassConfirmCardServicesPointLbTime;
    this.activityTelepassConfirmCardServicesPointLbTitle = activityTelepassConfirmCardServicesPointLbTitle;
    this.activityTelepassConfirmLbTitle1 = activityTelepassConfirmLbTitle1;
    this.activityTelepassConfirmLbTitle2 = activityTelepassConfirmLbTitle2;
    this.activityTelepassConfirmProgressViewStep1 = activityTelepassConfirmProgressViewStep1;
    this.activityTelepassConfirmScrollview = activityTelepassConfirmScrollview;
    this.activityTelepassConfirmUserServicesLbMail = activityTelepassConfirmUserServicesLbMail;
    this.activityTelepassConfirmUserServicesLbMailTitle = activityTelepassConfirmUserServicesLbMailTitle;
    this.txtFirstName = txtFirstName;
    this.txtLastName = activityTelepassConfirmUserServicesLbSurname;
    this.activityTelepassConfirmUserServicesLbPlace = activityTelepassConfirmUserServicesLbPlace;
    this.activityTelepassConfirmUserServicesLbPlaceTitle = activityTelepassConfirmUserServicesLbPlaceTitle;
    this.activityTelepassConfirmUserServicesLbServicesType = activityTelepassConfirmUserServicesLbServicesType;
    this.activityTelepassConfirmUserServicesLbServicesTypeTitle = activityTelepassConfirmUserServicesLbServicesTypeTitle;
    this.activityTelepassConfirmUserServicesLbSpooter = activityTelepassConfirmUserServicesLbSpooter;
    this.activityTelepassConfirmUserServicesLbSurname = activityTelepassConfirmUserServicesLbSurname;
    this.activityTelepassConfirmUserServicesLbSurnameTitle = activityTelepassConfirmUserServicesLbSurnameTitle;
    this.activityTelepassConfirmUserServicesTitle = activityTelepassConfirmUserServicesTitle;
    this.btnNaviga = btnNaviga;
    this.toolbar = toolbar;
  }
}
