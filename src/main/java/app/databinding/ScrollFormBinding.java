/*
 * Holds references for a scrolling form: a title, an action button, a frame container, a logo
 * image, the ScrollView itself, and an included toolbar binding used as a footer. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * assigns each final field once. A concrete subclass must therefore provide all six.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LayoutToolbarBinding footerInclude;

  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, FrameLayout frameContainer, ImageView logoImage,
      ScrollView scrollContainer, LayoutToolbarBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.frameContainer = frameContainer;
    this.logoImage = logoImage;
    this.scrollContainer = scrollContainer;
    this.footerInclude = footerInclude;
  }
}
