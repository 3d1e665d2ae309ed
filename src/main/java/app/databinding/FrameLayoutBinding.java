/*
 * Pairs a FrameLayout with content, the binding of a nested layout, so code reaches the frame
 * directly and the nested layout's views through that binding object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LayoutToolbarBinding content;

  protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LayoutToolbarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.content = content;
  }
}
