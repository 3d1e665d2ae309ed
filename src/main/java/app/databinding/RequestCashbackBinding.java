/*
 * Binds a layout to AbstractRequestCashbackBinding by mapping thirteen view IDs to slots 2-14 of a
 * 15-entry array and passing each slot, cast or wrapped, to the superclass. Slots 0 and 1 are two
 * LinearLayouts found by their binding tags and kept only to clear those tags. Slot 3 is wrapped
 * by UserInfoCardBinding.bind and slot 2 by LayoutToolbarBinding.bindView, each only when a view
 * was found. With no observed fields and no view writes, one dirty bit records whether a bind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class RequestCashbackBinding extends AbstractRequestCashbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No slot comes from an include; slots 2 and 3 are turned into child bindings by the
        // constructor instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.request_card, 3);
        sViewsWithIds.put(R.id.lb_services_rquest_cashback, 4);
        sViewsWithIds.put(R.id.recy_cashback_request_services, 5);
        sViewsWithIds.put(R.id.lb_importo, 6);
        sViewsWithIds.put(R.id.card_import, 7);
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.tv_Amount, 9);
        sViewsWithIds.put(R.id.tv_simbolo_euro, 10);
        sViewsWithIds.put(R.id.cashback_min_max_amounts_container, 11);
        sViewsWithIds.put(R.id.tv_min_cashback_amount, 12);
        sViewsWithIds.put(R.id.tv_max_cashback_amount, 13);
        sViewsWithIds.put(R.id.btn_request_vouncher, 14);
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final LinearLayout mSecondContainer;

    public RequestCashbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the highest ID slot, 14, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RequestCashbackBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 passed to super means no observed fields, so onFieldChange returns false for every
        // id. Argument order, not slot order, must match the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (bindings[3] != null) ? app.databinding.UserInfoCardBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? app.databinding.LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; the same is done for slot 1 below.
        this.mContainer.setTag(null);
        this.mSecondContainer = (android.widget.LinearLayout) bindings[1];
        this.mSecondContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind; setRootTag
        // has already tied this binding to root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, so any nonzero value means a bind is pending.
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
        // Nothing is stored; every variableId and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole bind: no view is written, and afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
