/*
 * Holds typed references to the views of a detail card layout, so callers reach each widget
 * through a field instead of looking it up by id. A subclass resolves the views and passes them to
 * the protected constructor, which stores each one in a public final field. Nothing here reads or
 * changes the views afterwards. The includedBar field holds the binding object of a nested layout
 * rather than a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so it is never created directly; a subclass supplies the views and the
 * binding behaviour that ViewDataBinding leaves abstract, such as executeBindings.
 */
public abstract class AbstractDetailCardBindingImpl extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for detailDivider and bottomDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView driverCodeValue;

  @NonNull
  public final AppCompatTextView driverCodeLabel;

  @NonNull
  public final AppCompatTextView driverStatusLabel;

  @NonNull
  public final LinearLayout driverStatusRow;

  @NonNull
  public final AppCompatImageView driverStatusIcon;

  @NonNull
  public final AppCompatTextView driverStatusText;

  @NonNull
  public final AppCompatTextView rowThreeLabel;

  @NonNull
  public final AppCompatTextView rowThreeValue;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView footerValue;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final View detailDivider;

  @NonNull
  public final AppCompatTextView detailLabel;

  @NonNull
  public final AppCompatTextView detailValue;

  @NonNull
  public final AppCompatTextView detailHint;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView actionLabel;

  @NonNull
  public final AppCompatTextView actionValue;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final AppCompatImageView extraIcon;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView bottomLabel;

  @NonNull
  public final AppCompatTextView bottomValue;

  @NonNull
  public final AppCompatTextView bottomHint;

  @NonNull
  public final AppCompatTextView bottomNote;

  @NonNull
  public final AppCompatTextView bottomStatus;

  /**
   * Declared as an AppCompatTextView, not a Button type, so clicks are handled through the
   * ordinary View click listener.
   */
  @NonNull
  public final AppCompatTextView helpButton;

  /**
   * A nested binding, not a View: the widgets of the included layout are reached through the
   * fields of this object.
   */
  @NonNull
  public final LayoutToolbarBinding includedBar;

  protected AbstractDetailCardBindingImpl(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, View divider, AppCompatTextView titleText,
      AppCompatTextView subtitleText, LinearLayout statusRow, AppCompatImageView statusIcon,
      AppCompatTextView statusText, AppCompatTextView driverCodeValue, AppCompatTextView driverCodeLabel,
      AppCompatTextView driverStatusLabel, LinearLayout driverStatusRow, AppCompatImageView driverStatusIcon,
      AppCompatTextView driverStatusText, AppCompatTextView rowThreeLabel,
      AppCompatTextView rowThreeValue, AppCompatTextView amountText, AppCompatTextView amountLabel,
      AppCompatTextView totalText, AppCompatTextView totalLabel, AppCompatTextView footerText,
      AppCompatTextView footerLabel, AppCompatTextView footerValue, AppCompatTextView noteText,
      AppCompatTextView detailText, LinearLayout detailContainer, View detailDivider,
      AppCompatTextView detailLabel, AppCompatTextView detailValue, AppCompatTextView detailHint,
      LinearLayout actionContainer, AppCompatImageView actionIcon, AppCompatTextView actionLabel,
      AppCompatTextView actionValue, LinearLayout extraContainer, AppCompatImageView extraIcon,
      AppCompatTextView extraText, LinearLayout bottomContainer, View bottomDivider,
      AppCompatTextView bottomLabel, AppCompatTextView bottomValue, AppCompatTextView bottomHint,
      AppCompatTextView bottomNote, AppCompatTextView bottomStatus,
      AppCompatTextView helpButton, LayoutToolbarBinding includedBar) {
    // Java requires the ViewDataBinding constructor to run before any field is assigned; _root
    // becomes the view that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusRow = statusRow;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.driverCodeValue = driverCodeValue;
    this.driverCodeLabel = driverCodeLabel;
    this.driverStatusLabel = driverStatusLabel;
    // The driverStatusRow container is taken after its label and value, unlike the row one group. Keep this
    // position when editing the parameter list.
    this.driverStatusRow = driverStatusRow;
    this.driverStatusIcon = driverStatusIcon;
    this.driverStatusText = driverStatusText;
    this.rowThreeLabel = rowThreeLabel;
    this.rowThreeValue = rowThreeValue;
    this.amountText = amountText;
    this.amountLabel = amountLabel;
    this.totalText = totalText;
    this.totalLabel = totalLabel;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.noteText = noteText;
    this.detailText = detailText;
    this.detailContainer = detailContainer;
    this.detailDivider = detailDivider;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.detailHint = detailHint;
    this.actionContainer = actionContainer;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.actionValue = actionValue;
    this.extraContainer = extraContainer;
    this.extraIcon = extraIcon;
    this.extraText = extraText;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.bottomLabel = bottomLabel;
    this.bottomValue = bottomValue;
    this.bottomHint = bottomHint;
    this.bottomNote = bottomNote;
    this.bottomStatus = bottomStatus;
    this.helpButton = helpButton;
    this.includedBar = includedBar;
  }
}
