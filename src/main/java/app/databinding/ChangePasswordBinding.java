/*
 * Binds a form rooted at a ScrollView that holds a LinearLayout, three EditTexts and two Buttons.
 * mapBindings fills a seven-slot array: slot 0 is the root and slots 1 to 6 come from the id
 * table. The private constructor casts each slot and passes the views to the superclass in the
 * order that class expects. It then schedules a rebind, which only clears the dirty flag because
 * no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ChangePasswordBinding extends AbstractChangePasswordBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_profile_security_old_password_layout, 1);
        sViewsWithIds.put(R.id.fragment_profile_security_old_password_text, 2);
        sViewsWithIds.put(R.id.fragment_profile_security_password_text, 3);
        sViewsWithIds.put(R.id.fragment_profile_security_repeat_password_text, 4);
        sViewsWithIds.put(R.id.fragment_profile_change_cancel_button, 5);
        // Each id's value is its slot index. The highest index, 6, plus the root slot gives the
        // size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.fragment_profile_change_password_button, 6);
    }
    @NonNull
    private final ScrollView                        rootScroll;

    private long mDirtyFlags = 0xffffffffffffffffL;
    public ChangePasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 5 and 6 go first,
        // then slots 1 to 4. If the layout holds a different widget type at one of these ids, that
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty flag to one bit and asks the base class to schedule executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so this only resets the flag under the instance lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    }
