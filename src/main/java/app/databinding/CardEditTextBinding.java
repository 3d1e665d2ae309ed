package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class CardEditTextBinding extends ViewDataBinding {
  @NonNull
  public final View collapsedBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText addressInput;

  protected CardEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View collapsedBar, androidx.appcompat.widget.AppCompatEditText addressInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedBar = collapsedBar;
    this.addressInput = addressInput;
  }
}
