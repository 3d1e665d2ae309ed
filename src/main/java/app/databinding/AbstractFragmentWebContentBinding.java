/*
 * Abstract binding that exposes one WebView from an inflated layout; a subclass passes the view
 * in, along with the binding component, root view and observed field count for ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentWebContentBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected AbstractFragmentWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
