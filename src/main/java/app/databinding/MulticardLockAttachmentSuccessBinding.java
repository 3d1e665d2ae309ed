/*
 * Exposes seven views, two images, a button and four text views, as final fields that a subclass
 * fills once through the protected constructor; unlike the other view bases here it has no toolbar
 * binding and every field is marked non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class MulticardLockAttachmentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.TextView panText;

  @NonNull
  public final android.widget.TextView lockCauseText;

  @NonNull
  public final android.widget.TextView vehicleRegNumberText;

  @NonNull
  public final android.widget.TextView driverNameText;

  @NonNull
  public final android.widget.ImageView attachmentImage;

  /**
   * Arguments bind by position: closeIcon and attachmentImage are both ImageViews and four
   * TextViews follow the button, so passing them in another order compiles yet fills the wrong
   * fields.
   */
  protected MulticardLockAttachmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIcon,
      android.widget.Button closeButton,
      android.widget.TextView panText,
      android.widget.TextView lockCauseText,
      android.widget.TextView vehicleRegNumberText,
      android.widget.TextView driverNameText,
      android.widget.ImageView attachmentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.closeButton = closeButton;
    this.panText = panText;
    this.lockCauseText = lockCauseText;
    this.vehicleRegNumberText = vehicleRegNumberText;
    this.driverNameText = driverNameText;
    this.attachmentImage = attachmentImage;
  }
}
