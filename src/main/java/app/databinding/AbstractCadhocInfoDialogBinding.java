/*
 * Holds direct references to the views of an info dialog layout, so callers can reach them without
 * findViewById. A concrete subclass finds each view in the inflated tree and passes it to the
 * protected constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and keeps every view in a final field. Nothing here observes data or
 * sets view content; the class is only a typed holder for the view tree it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCadhocInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView primaryIcon;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Takes views that a subclass has already located. The argument order must match the subclass
   * call exactly: many neighbouring parameters share a type, so a swapped pair would still compile
   * but wire the wrong view into a field.
   */
  protected AbstractCadhocInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitle, AppCompatTextView subtitle, AppCompatImageView primaryIcon,
      AppCompatImageView secondaryIcon, AppCompatTextView caption, AppCompatTextView label,
      ConstraintLayout cardLayout, AppCompatImageView cardIcon, TextView counterText,
      AppCompatTextView amountText, AppCompatTextView dateText, AppCompatImageView statusIcon,
      AppCompatTextView statusText, AppCompatTextView detailText, AppCompatTextView footerText) {
    // The base class must be set up before any field is assigned; _localFieldCount sizes its table
    // of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.subtitle = subtitle;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.caption = caption;
    this.label = label;
    this.cardLayout = cardLayout;
    this.cardIcon = cardIcon;
    this.counterText = counterText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
