/*
 * Concrete binding for a layout rooted at a ScrollView with an AppCompatSpinner, an EditText, a
 * text view and a button. The constructor maps the tree into five slots, passes slots 1 to 4 to
 * the base class and keeps slot 0 as the root. Nothing is bound to the views, so the only state is
 * a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class SmsNotReceivedBinding extends AbstractSmsNotReceivedBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_sms_not_received_phone_prefix_text, 1);
        viewIds.put(R.id.fragment_sms_not_received_phone_number_text, 2);
        viewIds.put(R.id.fragment_sms_not_received_resend_text, 3);
        viewIds.put(R.id.fragment_sms_not_received_send_message, 4);
    }
    // views
    @NonNull
    private final ScrollView rootLayout;

    public SmsNotReceivedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private SmsNotReceivedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText in slot 2 comes before the AppCompatSpinner in slot 1 because the base
        // constructor expects that order. Passing them in slot order would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (AppCompatSpinner) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (Button) bindings[4]
            );
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the object's lock, so setting the flag here and clearing it in
        // executeBindings never interleave.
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
