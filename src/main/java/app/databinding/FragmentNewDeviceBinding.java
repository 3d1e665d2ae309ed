/*
 * Binds the new-device fragment layout to typed view references and has no data variables. The
 * constructor maps the view tree into a seven-slot array, hands slots 1 to 6 to the parent as
 * typed views and keeps slot 0 as the ScrollView root. mDirtyFlags is the only state, and each use
 * of it holds the instance lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNewDeviceBinding extends AbstractFragmentNewDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the count of 7 passed in the constructor is these six ids plus one.
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_new_device_name, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_new_device_number, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_new_device_code, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_new_device_resend_text, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_new_device_not_received, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_new_device_continue, 6);
    }
    
    private long mDirtyFlags;
    
    @NonNull
    private final ScrollView scrollRoot;
    
    public FragmentNewDeviceBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, FragmentNewDeviceBinding.INCLUDES, FragmentNewDeviceBinding.sViewsWithIds));
    }
    
    private FragmentNewDeviceBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The parent's argument order does not follow slot order: the EditText in slot 3 comes
        // first, and the name TextView in slot 1 comes third.
        super(bindingComponent, root, 0, (EditText)array[3], (Button)array[6], (TextView)array[1], (Button)array[5], (TextView)array[2], (AppCompatTextView)array[4]);
        this.mDirtyFlags = -1L;
        this.scrollRoot = (ScrollView)array[0];
        this.scrollRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
