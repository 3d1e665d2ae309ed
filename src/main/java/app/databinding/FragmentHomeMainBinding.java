/*
 * Binds the home screen layout, which has no data variables, to the typed view fields declared by
 * its superclass. The static table maps each view id to a slot index, and mapBindings walks the
 * root view to fill a 22-slot array from it. The private constructor casts each slot to its view
 * type and passes the views in the superclass's parameter order. After construction the only state
 * is a dirty flag under the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.HomeRoundedCornerView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.moblin.widget.NewsTicker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class FragmentHomeMainBinding extends HomeScreenBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    static {
        includedLayouts = null;
        // Slot 0 has no entry here; the constructor reads slot 0 as the sliding panel layout.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.fragment_home_main_relative_parent_view, 1);
        viewIdIndexMap.put(R.id.fragment_home_main_texture_container, 2);
        viewIdIndexMap.put(R.id.fragment_home_main_news_ticker_container, 3);
        viewIdIndexMap.put(R.id.fragment_home_main_news_ticker, 4);
        viewIdIndexMap.put(R.id.fragment_home_main_ticker_logo_container, 5);
        viewIdIndexMap.put(R.id.fragment_home_main_account_container, 6);
        viewIdIndexMap.put(R.id.fragment_home_main_account_avatar, 7);
        viewIdIndexMap.put(R.id.fragment_home_main_account_avatar_image, 8);
        viewIdIndexMap.put(R.id.fragment_home_main_welcome_message_text, 9);
        viewIdIndexMap.put(R.id.fragment_home_main_go_to_profile_cta, 10);
        viewIdIndexMap.put(R.id.fragment_home_main_go_to_profile_cta_text, 11);
        viewIdIndexMap.put(R.id.fragment_home_main_activities_container, 12);
        viewIdIndexMap.put(R.id.fragment_home_main_current_activities_recycler, 13);
        viewIdIndexMap.put(R.id.fragment_home_main_app_services_container, 14);
        viewIdIndexMap.put(R.id.fragment_home_main_app_services_recycler, 15);
        viewIdIndexMap.put(R.id.fragment_home_main_other_services_container, 16);
        viewIdIndexMap.put(R.id.fragment_home_main_other_services_show_all_cta, 17);
        viewIdIndexMap.put(R.id.fragment_home_main_other_services_show_all_cta_text, 18);
        viewIdIndexMap.put(R.id.fragment_home_main_other_app_services_recycler, 19);
        viewIdIndexMap.put(R.id.fragment_home_main_sliding_panel_container, 20);
        viewIdIndexMap.put(R.id.fragment_home_main_panel_fragment, 21);
    }

    /**
     * Starts at -1, with all bits set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeMainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 plus the 21 mapped ids, whose highest index is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdIndexMap));
    }
    private FragmentHomeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by index; for example, the avatar card is slot 7, and the
        // sliding panel in slot 0 comes near the end. A wrong index of a matching type compiles
        // but binds the wrong view.
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (CircularImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[13]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (NewsTicker) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[19]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (FrameLayout) bindings[21]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[20]
            , (SlidingUpPanelLayout) bindings[0]
            , (HomeRoundedCornerView) bindings[2]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[9]
            );
        // Clears the panel's tag once the slots are resolved. setRootTag then attaches this
        // binding to the root view so it can later be looked up from that view.
        this.slidingPanel.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // base.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
