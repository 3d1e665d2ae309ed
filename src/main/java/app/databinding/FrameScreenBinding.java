/*
 * Holds a FrameLayout container and an included toolbar binding for a frame-based screen. The
 * protected constructor forwards the base arguments to ViewDataBinding and assigns both final
 * fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LayoutToolbarBinding footerInclude;

  protected FrameScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LayoutToolbarBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.footerInclude = footerInclude;
  }
}
