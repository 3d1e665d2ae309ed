/*
 * Holds final references to two IconLabelActionView views and, in the field progress, an included
 * toolbar layout's binding, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.IconLabelActionView;

public abstract class PrivacyMainBinding extends ViewDataBinding {
  @NonNull
  public final IconLabelActionView firstAction;

  @NonNull
  public final IconLabelActionView secondAction;

  @NonNull
  public final LayoutToolbarBinding progress;

  /**
   * The two action views share a type, so passing them in swapped order compiles but exchanges
   * them.
   */
  protected PrivacyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconLabelActionView firstAction, IconLabelActionView secondAction,
      LayoutToolbarBinding progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.progress = progress;
  }
}
