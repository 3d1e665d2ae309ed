/*
 * Binds a layout that has only an icon image and the header's nested binding. Both are final and
 * set once by the constructor a concrete subclass calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * The image view and the header binding are stored exactly as received; no null check is made.
   */
  protected ImageWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageIcon, LayoutToolbarBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.includeHeader = includeHeader;
  }
}
