/*
 * Holds the views of the Telepass status screen as final fields. Three cards and the toolbar are
 * included layouts, and they are held as their own binding objects rather than as raw views. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores
 * every argument unchanged. Finding the views is left to subclasses, and nothing here binds data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that TelepassStatusBinding implements: its views as fields (written from TelepassStatusBinding and its
 * users; the generated base was missing).
 */
public abstract class TelepassStatusBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton helperButton;

  /**
   * The included-layout bindings are marked nullable, unlike the plain views. Callers must check
   * them for null before reaching into the user info card, the progress steps or the service point
   * card.
   */
  @androidx.annotation.Nullable
  public final app.databinding.UserInfoCardBinding activityTelepassStatusIncludeCardviewUserInfo;

  @androidx.annotation.Nullable
  public final app.databinding.ProgressStepsBinding activityTelepassStatusIncludeProgressViewProgressStatus;

  @androidx.annotation.Nullable
  public final app.databinding.ServicePointCardBinding activityTelepassStatusIncludeUserInformationReservation;

  @NonNull
  public final android.widget.LinearLayout qrCodeContainer;

  @NonNull
  public final android.widget.ImageView qrCodeImage;

  @NonNull
  public final android.widget.TextView reservationCodeText;

  @NonNull
  public final android.widget.TextView statusTitle;

  @NonNull
  public final android.widget.TextView statusSubtitle;

  @NonNull
  public final android.widget.TextView activityTelepassStatusTitle3;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  /**
   * The toolbar is also an included-layout binding and carries the same nullable marking, so it
   * needs the same null check before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * Parameter order is the contract with subclasses. Five TextViews follow the image in a row, and
   * three included bindings sit together. A subclass that passes any of them in another order
   * compiles and runs but fills the wrong fields, for example showing the reservation code in
   * statusTitle.
   */
  protected TelepassStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button closeButton,
      com.google.android.material.floatingactionbutton.FloatingActionButton helperButton,
      app.databinding.UserInfoCardBinding activityTelepassStatusIncludeCardviewUserInfo,
      app.databinding.ProgressStepsBinding activityTelepassStatusIncludeProgressViewProgressStatus,
      app.databinding.ServicePointCardBinding activityTelepassStatusIncludeUserInformationReservation,
      android.widget.LinearLayout qrCodeContainer,
      android.widget.ImageView qrCodeImage,
      android.widget.TextView reservationCodeText,
      android.widget.TextView statusTitle,
      android.widget.TextView statusSubtitle,
      android.widget.TextView activityTelepassStatusTitle3,
      androidx.constraintlayout.widget.ConstraintLayout layoutContent,
      app.databinding.LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.helperButton = helperButton;
    this.activityTelepassStatusIncludeCardviewUserInfo = activityTelepassStatusIncludeCardviewUserInfo;
    this.activityTelepassStatusIncludeProgressViewProgressStatus = activityTelepassStatusIncludeProgressViewProgressStatus;
    this.activityTelepassStatusIncludeUserInformationReservation = activityTelepassStatusIncludeUserInformationReservation;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeImage = qrCodeImage;
    this.reservationCodeText = reservationCodeText;
    this.statusTitle = statusTitle;
    this.statusSubtitle = statusSubtitle;
    this.activityTelepassStatusTitle3 = activityTelepassStatusTitle3;
    this.layoutContent = layoutContent;
    this.toolbar = toolbar;
  }
}
