/*
 * Holds the ten views of a service payment deadline card as final fields, so subclasses only pass
 * views in and callers reach them directly. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and then stores each view. Nothing here inflates a
 * layout, binds data or watches for changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutServicePayDeadlineBinding implements: its views as fields (written from LayoutServicePayDeadlineBinding and its
 * users; the generated base was missing).
 */
public abstract class ServicePayDeadlineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.LinearLayout container;

  /** The card: the root, as the garage screens name it. */
  @NonNull
  public final android.widget.LinearLayout cardContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView optionsButton;

  @NonNull
  public final android.widget.LinearLayout statusBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expiryText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView reminderLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Parameters keep the layout's own names, and only the assignments below map them to the shorter
   * field names. Several parameters share a type: two image views and five text views. A subclass
   * that passes them in another order still compiles but fills the wrong fields.
   */
  protected ServicePayDeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button layoutServicePayDeadlineButton,
      android.widget.LinearLayout container,
      androidx.appcompat.widget.AppCompatImageView layoutServicePayDeadlineImage,
      androidx.appcompat.widget.AppCompatImageView layoutServicePayDeadlineOptionsCta,
      android.widget.LinearLayout layoutServicePayDeadlineStatusContainer,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineStatusText,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineSubtitle,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineTextCta,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = layoutServicePayDeadlineButton;
    this.container = container;
    // cardContainer is the same object as container, not a second view, so a change made through
    // either field shows through the other.
    this.cardContainer = container;
    this.iconImage = layoutServicePayDeadlineImage;
    this.optionsButton = layoutServicePayDeadlineOptionsCta;
    this.statusBadge = layoutServicePayDeadlineStatusContainer;
    this.statusText = layoutServicePayDeadlineStatusText;
    // The layout's subtitle view is exposed as expiryText, and its text call-to-action as
    // reminderLink.
    this.expiryText = layoutServicePayDeadlineSubtitle;
    this.reminderLink = layoutServicePayDeadlineTextCta;
    this.titleText = layoutServicePayDeadlineTitle;
  }
}
