/*
 * Abstract base binding for a screen with a header text and image, body and footer texts, a
 * negative and a positive button, and an included toolbar layout. A subclass constructor passes
 * each view in once, and callers then reach the views through the public final fields instead of
 * looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMulticardEntryPointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * This field holds the binding of the included toolbar layout, not a plain view, so the
   * toolbar's own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  protected AbstractMulticardEntryPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, AppCompatImageView headerImage, Button negativeButton,
      Button positiveButton, AppCompatTextView bodyText, AppCompatTextView footerText,
      LayoutToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerImage = headerImage;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.includedToolbar = includedToolbar;
  }
}
