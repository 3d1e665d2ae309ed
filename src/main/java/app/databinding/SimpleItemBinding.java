/*
 * Abstract base binding exposing a primary and a secondary text, a leading image, an item
 * container and an included toolbar binding. Each is passed once by a subclass constructor and
 * held in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  /**
   * The two AppCompatTextView parameters share a type, so a subclass that swaps primaryText and
   * secondaryText compiles but fills the wrong fields.
   */
  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatImageView leadingImage, LinearLayout itemContainer,
      AppCompatTextView secondaryText, LayoutToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.leadingImage = leadingImage;
    this.itemContainer = itemContainer;
    this.secondaryText = secondaryText;
    this.includedToolbar = includedToolbar;
  }
}
