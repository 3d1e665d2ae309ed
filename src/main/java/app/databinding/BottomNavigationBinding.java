/*
 * Binds the bottom navigation layout by finding thirteen views under the root by id and handing
 * them to the ProgressAnimationBinding constructor. No variables or observable fields are bound,
 * so executeBindings changes no view and only clears the dirty flag. hasPendingBindings stays true
 * from construction until that first run.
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

public class BottomNavigationBinding extends ProgressAnimationBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 through 13 of the bindings array; slot 0 is left for the root
     * layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending even before invalidateAll runs. A value of 1
     * means a rebind is due, and 0 means bound.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.layout_bottom_navigation_home_item, 1);
        viewIdMap.put(R.id.layout_bottom_navigation_home_item_yellow_circle, 2);
        viewIdMap.put(R.id.layout_bottom_navigation_history_item, 3);
        viewIdMap.put(R.id.layout_bottom_navigation_history_item_yellow_circle, 4);
        viewIdMap.put(R.id.layout_bottom_navigation_enilive_play_item, 5);
        viewIdMap.put(R.id.layout_bottom_navigation_enilive_play_item_image, 6);
        viewIdMap.put(R.id.layout_bottom_navigation_enilive_play_item_animation, 7);
        viewIdMap.put(R.id.layout_bottom_navigation_enilive_play_text_view, 8);
        viewIdMap.put(R.id.layout_bottom_navigation_enilive_play_item_yellow_circle, 9);
        viewIdMap.put(R.id.layout_bottom_navigation_map_item, 10);
        viewIdMap.put(R.id.layout_bottom_navigation_map_item_yellow_circle, 11);
        viewIdMap.put(R.id.layout_bottom_navigation_voucher_item, 12);
        viewIdMap.put(R.id.layout_bottom_navigation_voucher_item_yellow_circle, 13);
    }

    public BottomNavigationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slot 0 plus slots 1 to 13. An id absent from the inflated tree leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private BottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, the
        // view with id layout_bottom_navigation_enilive_play_item_animation fills slot 7 and is
        // passed second, cast to LottieAnimationView. A mismatch swaps views or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[10]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (View) bindings[13]
            );
        // The cast requires the layout root in slot 0 to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        setRootTag(root);
        // Runs last so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it on the spot.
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
        // Nothing is stored; every call reports success whatever the id.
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
