/*
 * Binds a screen rooted at a ConstraintLayout with eleven mapped views: six ConstraintLayouts,
 * three ImageViews, a TextView and a Button. The public constructor maps the inflated tree into
 * twelve slots: slot 0 is the root and slots 1 to 11 come from the id table. The private
 * constructor casts those slots, hands them to the superclass, keeps the root and schedules a
 * rebind. With no variables or observed fields, each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class MulticardServicesBinding extends CardGridBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multicard_services_card_list_layout, 1);
        sViewsWithIds.put(R.id.multicard_services_card_list_icon, 2);
        sViewsWithIds.put(R.id.multicard_services_card_list_arrow, 3);
        sViewsWithIds.put(R.id.multicard_services_user_info_layout, 4);
        sViewsWithIds.put(R.id.multicard_services_user_info_icon, 5);
        sViewsWithIds.put(R.id.multicard_services_user_info_arrow, 6);
        sViewsWithIds.put(R.id.multicard_services_card_lock_layout, 7);
        sViewsWithIds.put(R.id.multicard_services_card_lock_icon, 8);
        sViewsWithIds.put(R.id.multicard_services_card_lock_arrow, 9);
        sViewsWithIds.put(R.id.multicard_services_enrollment_title, 10);
        // Eleven ids map to slots 1 to 11, and the root slot makes the count 12 used in
        // mapBindings. A new id therefore needs both an entry here and a larger count.
        sViewsWithIds.put(R.id.multicard_services_enrollment_button, 11);
    }
    @NonNull
    private final ConstraintLayout                        rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;
    public MulticardServicesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MulticardServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in descending runs: 3 to 1, then 9 to 7, then 11 and 10, then 6 to 4.
        // The superclass parameter order dictates this, so a reordered argument puts a view in the
        // wrong field, and a mismatched type fails its cast at construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (Button) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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

    /**
     * Reports pending work while any dirty bit is set. After executeBindings clears the flag, this
     * returns false until invalidateAll runs again.
     */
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

    /**
     * Always false, because the local field count passed to super is 0, so no observable field is
     * registered to report a change here.
     */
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
    }
