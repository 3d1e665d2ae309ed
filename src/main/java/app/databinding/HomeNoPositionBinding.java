/*
 * Binds a home layout: a SwipeRefreshLayout at slot 0 wraps views found by id, plus two included
 * layouts whose bindings become the superclass's header and footer. Both children are contained
 * bindings, so invalidation, pending checks, the lifecycle owner and execution all pass through to
 * them, footer before header each time. There are no variables. dirtyFlags carries bit 4 for a
 * full rebind, and bits 1 and 2 are set by onFieldChange. executeBindings clears all of them
 * before running the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsalio.enilive.R;

public class HomeNoPositionBinding extends SwipeRefreshBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        // Twelve slots. The first include goes to slot 3 inside the view at slot 1, and the second
        // to slot 4 inside the view at slot 2; each entry pairs the include tag with its layout
        // resource.
        includedLayouts = new IncludedLayouts(12);
        String[] var0 = new String[]{"layout_loyalty_banner_accumulate_points"};
        int[] var1 = new int[]{3};
        int[] var2 = new int[]{R.layout.layout_loyalty_banner_accumulate_points};
        includedLayouts.setIncludes(1, var0, var1, var2);
        String[] var3 = new String[]{"layout_home_user_location_header"};
        int[] var4 = new int[]{4};
        int[] var5 = new int[]{R.layout.layout_home_user_location_header};
        includedLayouts.setIncludes(2, var3, var4, var5);
        viewIdsMap = new SparseIntArray();
        // Slots 5 to 11 are found by id; slots 0 to 4 are not in this map.
        viewIdsMap.put(R.id.fragment_no_position_scroll, 5);
        viewIdsMap.put(R.id.fragment_home_error_image, 6);
        viewIdsMap.put(R.id.fragment_home_no_position_title, 7);
        viewIdsMap.put(R.id.fragment_home_no_position_content_text, 8);
        viewIdsMap.put(R.id.fragment_no_position_button_container, 9);
        viewIdsMap.put(R.id.fragment_home_transparent_button, 10);
        viewIdsMap.put(R.id.fragment_home_yellow_button, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public HomeNoPositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }

    private HomeNoPositionBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, one per include. Slot 4 is cast to AbstractStationLocationHeaderBinding and passed as
        // header, and slot 3 is cast to SimpleTextBinding and passed as footer.
        super(bindingComponent, root, 2, (ImageView) bindings[6], (TextView) bindings[8], (LinearLayout) bindings[2],
                (SwipeRefreshLayout) bindings[0], (TextView) bindings[7], (Button) bindings[10], (Button) bindings[11],
                (LinearLayout) bindings[9], (ScrollView) bindings[5], (SimpleTextBinding) bindings[3], (AbstractStationLocationHeaderBinding) bindings[4]);
        // All bits are set until invalidateAll replaces them with 4.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views, as is done for rootLayout below.
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        // Slot 1, the parent of the slot 3 include.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 means a full rebind, and bits 1 and 2 track the AbstractStationLocationHeaderBinding and
            // SimpleTextBinding children. This replaces any pending child bits.
            this.dirtyFlags = 4L;
        }

        // The children are invalidated after the flag is set, so their own views rebind too.
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checks its own flags first, then the footer, then the header, stopping at the first one
        // that is pending.
        if (this.footer.hasPendingBindings()) {
            return true;
        } else {
            return this.header.hasPendingBindings();
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the AbstractStationLocationHeaderBinding child and 1 is the SimpleTextBinding child, within
        // the count of 2.
        switch(localFieldId) {
            case 0:
                return this.onChangeLoyaltyBanner((AbstractStationLocationHeaderBinding) object, fieldId);
            case 1:
                return this.onChangeLocationHeader((SimpleTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles the AbstractStationLocationHeaderBinding child, which comes from slot 4
     * (layout_home_user_location_header), and marks bit 1.
     */
    private boolean onChangeLoyaltyBanner(AbstractStationLocationHeaderBinding HeaderBinding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Only fieldId 0 counts. After invalidateAll (4) the flags become 5.
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the SimpleTextBinding footer from slot 3 and sets bit 2, so 4 becomes 6.
     */
    private boolean onChangeLocationHeader(SimpleTextBinding SimpleTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children receive the same owner as this binding, so they observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so changes they report meanwhile set new bits for a
            // later pass.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
