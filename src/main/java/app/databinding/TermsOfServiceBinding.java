/*
 * Concrete binding for a terms-of-service checkbox row with a checkbox, a multi-font text and a
 * container inside a linear layout root, with no binding variables. The public constructor maps a
 * four-slot array, and the private one passes all four slots, root included, to the base class.
 * invalidateAll then marks one pending rebind, which executeBindings clears without touching the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class TermsOfServiceBinding extends ListItemCheckboxBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_terms_of_service_checkbox_container, 1);
        sViewsWithIds.put(R.id.layout_terms_of_service_check, 2);
        sViewsWithIds.put(R.id.layout_terms_of_service_check_text, 3);
    }
    private long mDirtyFlags = -1L;

    public TermsOfServiceBinding(DataBindingComponent component, @NonNull View root) {
        // Four entries: the root at slot 0 plus the three ids above, numbered 1 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private TermsOfServiceBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (AppCompatCheckBox) bindings[2]
                , (LinearLayout) bindings[0]
                , (MultipleFontTextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        // Clears the mapping tag on the base class's checkboxContainer view; unlike similar
        // bindings, the root is not kept in a field of its own here.
        this.checkboxContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because zero observed fields were registered in the super call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
