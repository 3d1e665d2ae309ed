/*
 * Gives a subclass binding a form input row as final, non-null fields: its title, its edit text,
 * and the image and text shown beneath it. The subclass sets them once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutFormEditTextBinding implements: its views as fields (written from LayoutFormEditTextBinding and its
 * users; the generated base was missing).
 */
public abstract class FormEditTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutFormEditTextBottomImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutFormEditTextBottomText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText layoutFormEditTextEdittext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutFormEditTextTitle;

  protected FormEditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView layoutFormEditTextBottomImage,
      androidx.appcompat.widget.AppCompatTextView layoutFormEditTextBottomText,
      androidx.appcompat.widget.AppCompatEditText layoutFormEditTextEdittext,
      androidx.appcompat.widget.AppCompatTextView layoutFormEditTextTitle) {
    // Bottom text and title are both AppCompatTextView parameters. A subclass that swaps them
    // still compiles, and each field is left holding the other view, so callers would write the
    // title into the bottom line.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFormEditTextBottomImage = layoutFormEditTextBottomImage;
    this.layoutFormEditTextBottomText = layoutFormEditTextBottomText;
    this.layoutFormEditTextEdittext = layoutFormEditTextEdittext;
    this.layoutFormEditTextTitle = layoutFormEditTextTitle;
  }
}
