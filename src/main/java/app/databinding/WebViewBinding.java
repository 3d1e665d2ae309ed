/*
 * Holds a screen that combines a WebView, a ComposeView for Jetpack Compose content and a
 * FrameLayout container, with a nested LayoutToolbarBinding. The constructor stores each one after
 * the base setup. Loading pages or setting Compose content is left to the code that owns the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LayoutToolbarBinding holder;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webView, ComposeView composeView, FrameLayout container,
            LayoutToolbarBinding holder) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.composeView = composeView;
        this.container = container;
        this.holder = holder;
    }
}
