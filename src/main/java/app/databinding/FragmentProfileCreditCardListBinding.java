/*
 * Concrete binding that maps an inflated layout into six slots. Slot 0 is the ConstraintLayout
 * root kept here. Slots 1 to 5 hold a ScrollView, a LinearLayout, a NonScrollingListView, a
 * ConstraintLayout container and a Button, and they go to the base class in the order its
 * constructor expects rather than in slot order. No variables are bound, so rebinding only clears
 * the pending flag that the constructor sets through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.NonScrollingListView;

public class FragmentProfileCreditCardListBinding extends NonScrollingListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout ids mapped to slots 1 to 5 for mapBindings. A view whose id is missing here and that
     * carries no binding tag is not captured in the array.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_profile_credit_card_list_scroll_view, 1);
        viewIds.put(R.id.fragment_profile_no_payment_method_layout, 2);
        viewIds.put(R.id.fragment_profile_credit_card_list_list, 3);
        viewIds.put(R.id.buttons_container, 4);
        viewIds.put(R.id.fragment_profile_payment_method_add_button, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentProfileCreditCardListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private FragmentProfileCreditCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the slot numbers appear out of order, a wrong index whose view has a different
        // type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (NonScrollingListView) bindings[3]
            , (ScrollView) bindings[1]
            , (LinearLayout) bindings[2]
            , (Button) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Nothing is pushed to any view here; clearing the flag is the whole rebind, and
            // hasPendingBindings then turns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
