package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class GygiaSocialLoginBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.Button appleButton;

  @NonNull
  public final android.widget.Button facebookButton;

  @NonNull
  public final android.widget.Button googleButton;

  protected GygiaSocialLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button appleButton,
      android.widget.Button facebookButton,
      android.widget.Button googleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleButton = appleButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
  }
}
