/*
 * Binds a dialog rooted at a RelativeLayout with an image, a title, a RecyclerView and two
 * buttons. mapBindings fills six slots from the root and the id table. The private constructor
 * casts slots 1 to 5 for the superclass and keeps slot 0, then marks all bindings dirty. With no
 * variables or observable fields, executeBindings has nothing to set and just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class PendingPaymentsDialogBinding extends ListActionBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_pending_payments_result_image, 1);
        sViewsWithIds.put(R.id.dialog_pending_payments_result_title, 2);
        sViewsWithIds.put(R.id.dialog_pending_payments_result_list, 3);
        sViewsWithIds.put(R.id.dialog_pending_payments_result_close_button, 4);
        // Slot values 1 to 5 must stay distinct and below the size 6 given to mapBindings. A
        // larger value would fall outside the array.
        sViewsWithIds.put(R.id.dialog_pending_payments_result_retry_button, 5);
    }
    @NonNull
    private final RelativeLayout                        rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;
    public PendingPaymentsDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PendingPaymentsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 4 first, then 1, 3, 5 and 2. The two Button slots, 4 and 5,
        // share a type, so swapping them compiles but exchanges the buttons.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules finds a complete
        // binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, since no variable or field feeds any view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    }
