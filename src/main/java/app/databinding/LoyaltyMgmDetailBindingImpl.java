/*
 * Binds a card layout to the ButtonCardBinding constructor. Its root is a ConstraintLayout holding
 * an image, a content layout with an info layout inside it, two text views and a button.
 * mapBindings fills a seven-slot array once, with slot 0 being the root. Unlike the other bindings
 * here, the root goes to the superclass as its card field instead of being kept in a local
 * container field. No variables or observable fields exist, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LoyaltyMgmDetailBindingImpl extends ButtonCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.activity_loyalty_mgm_detail_image, 1);
        viewsWithIds.put(R.id.activity_loyalty_mgm_detail_content_layout, 2);
        viewsWithIds.put(R.id.activity_loyalty_mgm_detail_info_layout, 3);
        viewsWithIds.put(R.id.activity_loyalty_mgm_detail_invite_info_text, 4);
        viewsWithIds.put(R.id.activity_loyalty_mgm_detail_step_3_info_text, 5);
        viewsWithIds.put(R.id.activity_loyalty_mgm_detail_button, 6);
    }
    /**
     * No local view fields are needed here; the root is reached through the inherited card field.
     */
    private long dirtyFlags = -1;

    public LoyaltyMgmDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
private LoyaltyMgmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // Slot 0, the root, goes in as the sixth view argument; the argument order follows the
        // superclass parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // card is the inherited field that received slot 0, so this clears the root's layout tag
        // before setRootTag.
        this.card.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
