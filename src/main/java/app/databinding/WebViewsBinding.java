/*
 * Holds final references to two WebViews supplied by a subclass, with no binding logic.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewsBinding extends ViewDataBinding {
  @NonNull
  public final WebView rightWebView;

  @NonNull
  public final WebView leftWebView;

  /**
   * Left comes before right here, the reverse of the field declarations; swapping them compiles.
   */
  protected WebViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView leftWebView, WebView rightWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftWebView = leftWebView;
    this.rightWebView = rightWebView;
  }
}
