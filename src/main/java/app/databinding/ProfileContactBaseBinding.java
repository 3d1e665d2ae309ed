/*
 * Exposes eleven views of a layout as public final fields, each stored once by the protected
 * constructor from the views a subclass finds in the inflated layout. Screens read and change
 * these views directly, and this class adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ProfileContactBinding implements: its views as fields (written from ProfileContactBinding and its
 * users; the generated base was missing).
 */
public abstract class ProfileContactBaseBinding extends ViewDataBinding {
  /**
   * Declared as TextView despite its name, as editMailButton is too. Callers get only TextView
   * methods unless they cast.
   */
  @NonNull
  public final android.widget.TextView changePhoneButton;

  @NonNull
  public final android.widget.TextView editMailButton;

  @NonNull
  public final android.widget.TextView emailText;

  @NonNull
  public final android.widget.TextView mailNotVerifiedView;

  /**
   * The only image view among these fields. Whatever builds this object must pass an
   * AppCompatImageView, or a subclass of it, for this slot.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fragmentProfileContactMailAddressNotVerifiedButton;

  @NonNull
  public final android.widget.Button notReceivedButton;

  @NonNull
  public final android.widget.TextView fragmentProfileContactPendingPhone;

  @NonNull
  public final android.widget.LinearLayout verificationLayout;

  @NonNull
  public final android.widget.TextView phoneNumberText;

  @NonNull
  public final android.widget.EditText verificationCodeInput;

  @NonNull
  public final android.widget.Button verifyButton;

  /**
   * Six of the eleven view arguments are typed TextView, so their order is the only thing matching
   * each to its field. A swap still compiles and leaves two fields pointing at each other's views.
   */
  protected ProfileContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView changePhoneButton,
      android.widget.TextView editMailButton,
      android.widget.TextView emailText,
      android.widget.TextView mailNotVerifiedView,
      androidx.appcompat.widget.AppCompatImageView fragmentProfileContactMailAddressNotVerifiedButton,
      android.widget.Button notReceivedButton,
      android.widget.TextView fragmentProfileContactPendingPhone,
      android.widget.LinearLayout verificationLayout,
      android.widget.TextView phoneNumberText,
      android.widget.EditText verificationCodeInput,
      android.widget.Button verifyButton) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields. A subclass that observes
    // nothing passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneButton = changePhoneButton;
    this.editMailButton = editMailButton;
    this.emailText = emailText;
    this.mailNotVerifiedView = mailNotVerifiedView;
    this.fragmentProfileContactMailAddressNotVerifiedButton = fragmentProfileContactMailAddressNotVerifiedButton;
    this.notReceivedButton = notReceivedButton;
    this.fragmentProfileContactPendingPhone = fragmentProfileContactPendingPhone;
    this.verificationLayout = verificationLayout;
    this.phoneNumberText = phoneNumberText;
    this.verificationCodeInput = verificationCodeInput;
    this.verifyButton = verifyButton;
  }
}
