/*
 * Holds two FrameLayouts, a WebView, a ComposeView and a nested toolbar binding in final fields.
 * The protected constructor assigns them after ViewDataBinding is initialised, so one layout can
 * mix web content, Compose UI and classic views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class WebComposeBinding extends ViewDataBinding {



    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final WebView webView;

    /**
     * A ComposeView shows nothing until content is given to it through setContent.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    protected WebComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout containerFrame, WebView webView, ComposeView composeView,
            FrameLayout overlayFrame, LayoutToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFrame = containerFrame;
        this.webView = webView;
        this.composeView = composeView;
        this.overlayFrame = overlayFrame;
        this.toolbarBinding = toolbarBinding;
    }

}
