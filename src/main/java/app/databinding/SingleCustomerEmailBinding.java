/*
 * Concrete binding for a login layout with an email EditText, several buttons and image views,
 * linear containers and a LoginButton. It maps the inflated tree into fifteen slots and hands all
 * of them, root included, to the base class, keeping no view field of its own. Slots 1 to 14 come
 * from the id table, and slot 0 is the root LinearLayout. With no bound variables or observed
 * fields, rebinding only moves a pending flag: the constructor sets it through invalidateAll and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;
import com.facebook.login.widget.LoginButton;

public class SingleCustomerEmailBinding extends AbstractSingleCustomerEmailBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fourteen ids are mapped to slots 1 to 14, and with slot 0 for the root mapBindings is asked
     * for 15 slots. Adding an id here means raising that count.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_single_customer_email_login_image_header_container, 1);
        viewIds.put(R.id.fragment_single_customer_email_login_content_container, 2);
        viewIds.put(R.id.fragment_single_customer_mymulticard_cta, 3);
        viewIds.put(R.id.fragment_single_customer_mymulticard_text, 4);
        viewIds.put(R.id.fragment_single_customer_email_email_title, 5);
        viewIds.put(R.id.fragment_single_customer_email_email_text, 6);
        viewIds.put(R.id.fragment_single_customer_email_continue_button, 7);
        viewIds.put(R.id.fragment_single_customer_email_registration_button, 8);
        viewIds.put(R.id.fragment_single_customer_email_social_login_button, 9);
        viewIds.put(R.id.fragment_single_customer_native_social_buttons_container, 10);
        viewIds.put(R.id.fragment_single_customer_email_login_apple_button, 11);
        viewIds.put(R.id.fragment_single_customer_email_login_facebook_button, 12);
        viewIds.put(R.id.fragment_single_customer_email_login_google_button, 13);
        viewIds.put(R.id.fragment_single_customer_email_login_facebook_hidden_button, 14);
    }

    public SingleCustomerEmailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private SingleCustomerEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order, and the root
        // bindings[0] goes in as the fifth argument. A cast to the wrong type throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (EditText) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[12]
            , (LoginButton) bindings[14]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[1]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (LinearLayout) bindings[3]
            , (MultipleFontTextView) bindings[4]
            , (LinearLayout) bindings[10]
            );
        // Clears the mapping tag on the base class's linearLayout view, and setRootTag then stores
        // this binding on the root.
        this.linearLayout.setTag(null);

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
