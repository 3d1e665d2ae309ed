/*
 * Exposes two included layouts as child bindings, a TextOnlyBinding header and a
 * LayoutToolbarBinding toolbar, set once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContentBinding extends ViewDataBinding {
  @NonNull
  public final TextOnlyBinding dialogHeader;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected SimpleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextOnlyBinding dialogHeader, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHeader = dialogHeader;
    this.toolbar = toolbar;
  }
}
