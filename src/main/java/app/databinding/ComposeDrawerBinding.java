/*
 * Groups references to a ComposeView, a DrawerLayout, two FrameLayouts and an included
 * ToolbarLogoBinding from one layout. A subclass sets them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ComposeDrawerBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * This is a nested binding of another layout, not a View; its widgets are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarLogoBinding includedContent;

  protected ComposeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FrameLayout contentFrame, DrawerLayout drawerLayout,
      FrameLayout overlayFrame, ToolbarLogoBinding includedContent) {
    // The base constructor runs first; the five references are then stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.overlayFrame = overlayFrame;
    this.includedContent = includedContent;
  }
}
