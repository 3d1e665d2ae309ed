/*
 * Abstract binding for the card-registration layout, exposing a save button, a view switcher and a
 * web view. Its static helpers inflate that layout through ViewDataBinding and cast the result;
 * inflateDefault supplies the globally set default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class CreditCardRegistrationWebBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ViewSwitcher switcher;
    @NonNull
    public final WebView webView;

    protected CreditCardRegistrationWebBinding(Object component, View view, int localFieldCount,
                                               Button saveButton, ViewSwitcher switcher, WebView webView) {
        super(component, view, localFieldCount);
        this.saveButton = saveButton;
        this.switcher = switcher;
        this.webView = webView;
    }

    /**
     * Passes the default component from DataBindingUtil, which is null unless one was set;
     * attachToRoot decides whether the new tree is added to container.
     */
    @NonNull
    public static CreditCardRegistrationWebBinding inflateDefault(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflateWithComponent(inflater, container, attachToRoot,
                                    DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreditCardRegistrationWebBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object bindingComponent) {

        // The layout id is fixed here, so the cast holds only while that layout binds to this
        // class or a subclass.
        return (CreditCardRegistrationWebBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_user_registration_credit_card_web, container, attachToRoot, bindingComponent);
    }
}
