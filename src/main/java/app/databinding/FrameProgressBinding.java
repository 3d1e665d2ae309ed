/*
 * Keeps final references to a FrameLayout and, in the field progress, an included toolbar layout's
 * binding; a subclass supplies both and nothing here updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LayoutToolbarBinding progress;

  protected FrameProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LayoutToolbarBinding progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.progress = progress;
  }
}
