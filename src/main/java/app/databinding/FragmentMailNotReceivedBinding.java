/*
 * Binds a layout with a ScrollView root that holds two text views, an edit field and a button, and
 * passes them to the superclass constructor in its parameter order. mapBindings fills a five-slot
 * array: slot 0 holds the root and slots 1 to 4 come from the id table. The private constructor
 * unpacks that array. With no variables or observables, the dirty flag only records whether a
 * scheduled rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentMailNotReceivedBinding extends TextInputScrollBinding {
    private static final IncludedLayouts includes;
    /**
     * Slots start at 1 because mapBindings puts the tagged root at slot 0.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_mail_not_received_mail_text, 1);
        viewIdMap.put(R.id.fragment_mail_not_received_mail_edit_text, 2);
        viewIdMap.put(R.id.fragment_mail_not_received_resend_text, 3);
        viewIdMap.put(R.id.fragment_mail_not_received_send_new, 4);
    }
    
    public FragmentMailNotReceivedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, FragmentMailNotReceivedBinding.viewIdMap));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only marks the binding as up to date.
            this.dirtyFlags = 0;
            // batch finished
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set but stores none of them.
        boolean variableSet = true;
        return variableSet;
    }
    
    private FragmentMailNotReceivedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[2], (android.widget.ScrollView) bindings[0], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.widget.Button) bindings[4]);
        // invalidateAll replaces this all-ones start value with 1. In both cases
        // hasPendingBindings reports true until executeBindings runs.
        this.dirtyFlags = -1L;
        // scrollContainer is inherited. Its tag is cleared before setRootTag stores this binding
        // on the root.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
