/*
 * Binds a deposit-by-card screen whose root is a ViewSwitcher holding a button and a WebView,
 * passing the three views to the parent as fields. Only a dirty flag is kept, and rebinding merely
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DepositCreditCardFragmentBinding extends CreditCardRegistrationWebBinding {

    // included
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // views
    @NonNull
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        // The button and WebView go to slots 1 and 2; slot 0 is the root, hence the array size 3.
        viewIdMap.put(R.id.fragment_deposit_credit_card_deposit_button, 1);
        viewIdMap.put(R.id.fragment_deposit_credit_card_web_webview, 2);
    }

    private long dirtyFlags = -1L;

    public DepositCreditCardFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private DepositCreditCardFragmentBinding(DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // Order matters: the button from slot 1, the ViewSwitcher root from slot 0, then the
        // WebView from slot 2.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ViewSwitcher) bindings[0]
                , (WebView) bindings[2]
        );
        // switcher is the parent's field holding the root, so clearing its tag frees the root's
        // lookup tag before this binding is stored on it.
        this.switcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
