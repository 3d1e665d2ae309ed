/*
 * Binds a terms-of-service list item with ten mapped views: titles, an accept-all switch,
 * containers, a history subtitle and a download element. The public constructor fills an
 * eleven-slot array with the root in slot 0. The private constructor casts each slot and passes
 * the results to the parent in the parent's own order. It then clears the tag on actionContainer,
 * tags the root with this binding and requests a first pass. No variables or observed fields are
 * tracked, so each pass just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemTermsOfServiceBindingImpl extends ListItemTermsOfServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Slots run 1 to 10 in the order the ids are listed; the constructor's casts depend on
        // these numbers, so check both when adding or moving a view.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.list_item_terms_of_service_not_mandatory_title, 1);
        viewIdToIndex.put(R.id.list_item_terms_of_service_not_mandatory_switch_accept_all, 2);
        viewIdToIndex.put(R.id.list_item_terms_of_service_group_title, 3);
        viewIdToIndex.put(R.id.list_item_terms_of_service_main_container, 4);
        viewIdToIndex.put(R.id.list_item_terms_of_service_title, 5);
        viewIdToIndex.put(R.id.list_item_terms_of_service_subtitle, 6);
        viewIdToIndex.put(R.id.list_item_terms_of_service_history_container, 7);
        viewIdToIndex.put(R.id.list_item_terms_of_service_history_subtitle, 8);
        viewIdToIndex.put(R.id.list_item_terms_of_service_download_pdf, 9);
        viewIdToIndex.put(R.id.list_item_terms_of_service_check_layout, 10);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long dirtyFlags = -1L;
    public ListItemTermsOfServiceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }

    private ListItemTermsOfServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 10 and the ninth is the root at slot 0, so reordering these
        // breaks the match with the parent's parameters.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.actionContainer.setTag(null);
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
}
