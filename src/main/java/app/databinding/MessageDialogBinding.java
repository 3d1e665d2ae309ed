/*
 * Finds nine views of a RelativeLayout-rooted dialog by ID and passes them to ListDialogBinding's
 * constructor, keeping the root private. The 10-slot array from mapBindings holds the root at slot
 * 0 and the listed views at slots 1 to 9. There are no variables or includes, so the dirty flag
 * only marks whether a bind is pending and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageDialogBinding extends ListDialogBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // For example the checkbox ID maps to slot 5, which is cast to AppCompatCheckBox and
        // passed as the second superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_title, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_custom_layout, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_text, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_listview, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_checkox, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_footer_text, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_negative_button, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_positive_button, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_message_third_button, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MessageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ListDialogBinding's parameter order; slot 4 must really be a
        // LinearListView in the layout, or the cast fails during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.linearlistview.LinearListView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag mapBindings used, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough; any nonzero value reads as pending.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
