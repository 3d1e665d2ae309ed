/*
 * Binds the reward point detail screen. A scroll view holds an image, a points label, a title, a
 * description with a read description control, and a rewards container with a title and two
 * recyclers. A divider, a bottom button and a toolbar complete the screen. The constructor maps
 * fourteen slots once, passes them up in the superclass parameter order and queues one rebind.
 * With no variables or observed fields, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoyaltyRewardPointDetailBinding extends FilterListScreenBinding  {

    /**
     * There are no includes. The toolbar arrives as a plain mapped view and is bound in the
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 each come from one id. Slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_scrollview, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_image, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_points_label, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_title, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_description, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_read_description_cta, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_rewards_container, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_choose_reward_title, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_recycler_view, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_customizations_recycler_view, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_button_divider, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_loyalty_reward_point_detail_button, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public LoyaltyRewardPointDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the array size, one past the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoyaltyRewardPointDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot
        // 11, the customizations recycler, comes first, and slot 5, the title, is the last view.
        // The toolbar is bound only when slot 1 holds a view; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (bindings[1] != null) ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
            );
        // Slot 0 is the root. Its tag is cleared once it has been mapped.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so looking up the binding from the root view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit replaces the all-ones start value and marks everything for
                // refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this flag matters, because there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to views, so the rebind just ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
