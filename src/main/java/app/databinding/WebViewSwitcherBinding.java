/*
 * Holds references to a ViewSwitcher and a WebView, which a subclass passes to the protected
 * constructor to be kept in final fields; the class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewSwitcherBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher switcher;
  @NonNull
  public final WebView webView;

  protected WebViewSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ViewSwitcher switcher, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switcher = switcher;
    this.webView = webView;
  }

}
