/*
 * Finds ten views of a LinearLayout-rooted layout by ID and passes them to
 * AbstractCarListBinding's constructor, keeping the root LinearLayout private. mapBindings fills
 * an 11-slot array: slot 0 is the root and slots 1 to 10 the views in the static table. With no
 * variables or includes, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CarListBinding extends AbstractCarListBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // The slot number is the only link between a view ID and a constructor argument; for
        // example the first-button ID goes to slot 9, which is cast to Button and passed fifth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_list_list, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_list_mycicero_coupon, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.list_item_terms_of_service_short_title, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_download_coupon, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_empty_view, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.slide_menu_item_icon, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_empty_message, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_buttons_container, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_first_button, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_car_second_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must equal the root slot plus the ten ID slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AbstractCarListBinding's parameter order, so slots appear out of
        // sequence (8, 4, 7, 5, 9 and so on); each cast must match the real view type in the
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag mapBindings used, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices; any nonzero value reads as pending.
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
