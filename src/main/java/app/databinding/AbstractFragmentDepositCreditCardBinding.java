/*
 * Holds the action button, view switcher and web view of a deposit layout as public final fields.
 * A subclass finds these views in the inflated layout and passes them to the constructor, which
 * stores each one once so callers can reach the views without looking them up.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentDepositCreditCardBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ViewSwitcher viewSwitcher;
    @NonNull
    public final WebView webView;

    protected AbstractFragmentDepositCreditCardBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ViewSwitcher viewSwitcher, final WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.viewSwitcher = viewSwitcher;
        this.webView = webView;
    }
}
