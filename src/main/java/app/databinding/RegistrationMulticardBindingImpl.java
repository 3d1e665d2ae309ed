/*
 * Finds a scroll view, two edit texts and a button under a LinearLayout root and passes them to
 * the AbstractRegistrationMulticardBindingImpl constructor, keeping the root in its own field. Its
 * only state is a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class RegistrationMulticardBindingImpl extends AbstractRegistrationMulticardBindingImpl {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_scrollview_container, 1);
        sViewsWithIds.put(R.id.registration_multicard_email_text, 2);
        sViewsWithIds.put(R.id.registration_multicard_code_text, 3);
        sViewsWithIds.put(R.id.registration_multicard_login_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RegistrationMulticardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids of sViewsWithIds at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegistrationMulticardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes before slot 2, so the first EditText parameter gets the
        // registration_multicard_code_text view and the second the
        // registration_multicard_email_text view; swapping them would still compile since both are
        // EditText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            );
        // The root is not a superclass argument, so it is kept here; its tag is cleared and
        // setRootTag then records this binding on root before the first rebind is requested.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
