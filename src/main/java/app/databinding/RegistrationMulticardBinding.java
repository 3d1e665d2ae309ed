/*
 * Binds the multicard registration form: a LinearLayout root with an included toolbar, and a
 * ScrollView holding email and code EditTexts and a login button. mapBindings fills six slots;
 * slots 1 to 5 go to TwoFieldFormBinding, and slot 0 is kept as rootLayout. With no variables,
 * executeBindings only clears the dirty flag that construction set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class RegistrationMulticardBinding extends TwoFieldFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.registration_scrollview_container, 2);
        sViewsWithIds.put(R.id.registration_multicard_email_text, 3);
        sViewsWithIds.put(R.id.registration_multicard_code_text, 4);
        sViewsWithIds.put(R.id.registration_multicard_login_button, 5);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private  long dirtyFlags = -1L;

    public RegistrationMulticardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RegistrationMulticardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The code field (slot 4) goes before the email field (slot 3) to match
        // TwoFieldFormBinding's parameter order. Both are EditText, so a swap would compile and
        // put each view in the other's field. The toolbar in slot 1 is wrapped by
        // LayoutToolbarBinding.bindView, or passed as null if absent.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id; nothing is stored.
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
}
