/*
 * Binds a screen that shows a WebView under an included toolbar and keeps the toolbar's nested
 * binding. The protected constructor sets both final fields once after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final LayoutToolbarBinding includedToolbar;

    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                WebView webView, LayoutToolbarBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.includedToolbar = includedToolbar;
    }
}
