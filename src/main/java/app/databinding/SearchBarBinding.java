/*
 * Exposes the four views of a rounded search bar layout as public final fields: an edit text, left
 * and right images, and the main container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutRoundedSearchBarBinding implements: its views as fields (written from LayoutRoundedSearchBarBinding and its
 * users; the generated base was missing).
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText layoutSearchbarEditText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutSearchbarLeftImage;

  @NonNull
  public final android.widget.LinearLayout layoutSearchbarMainContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutSearchbarRightImage;

  /**
   * Stores each view unchanged. The subclass must pass them in this parameter order, and because
   * the two image views share a type, swapping them would still compile.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText layoutSearchbarEditText,
      androidx.appcompat.widget.AppCompatImageView layoutSearchbarLeftImage,
      android.widget.LinearLayout layoutSearchbarMainContainer,
      androidx.appcompat.widget.AppCompatImageView layoutSearchbarRightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearchbarEditText = layoutSearchbarEditText;
    this.layoutSearchbarLeftImage = layoutSearchbarLeftImage;
    this.layoutSearchbarMainContainer = layoutSearchbarMainContainer;
    this.layoutSearchbarRightImage = layoutSearchbarRightImage;
  }
}
