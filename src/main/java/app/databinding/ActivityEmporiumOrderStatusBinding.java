/*
 * Binds the order-status screen's views to the fields declared by CardActionBinding, and keeps one
 * nested header binding in step with it. The static tables tell mapBindings which of ten slots
 * each view, the included header and each id-only view lands in, and the private constructor hands
 * those slots to the superclass by index. One dirtyFlags word, guarded by this object's lock, is
 * the shared state: bit 0x1 is set when the header reports a change and bit 0x2 by invalidateAll.
 * executeBindings clears the word and then runs the header's pending bindings. No variable is
 * read, so a pass makes no view updates of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class ActivityEmporiumOrderStatusBinding extends CardActionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // Ten slots: 0 holds the root and 1 the content container, 2 is the toolbar, 3 is the
        // included header, and 4 to 9 come from viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The include inside slot 1 is bound as a child binding into slot 3, so bindings[3] is an
        // AbstractEmporiumHeaderOrderBinding rather than a plain view.
        includes.setIncludes(1
                , new String[] {"layout_emporium_header_order"}
                , new int[] {3}
                , new int[] {R.layout.layout_emporium_header_order});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.activity_emporium_order_status_cardview_pv_detail_container, 4);
        viewIdMap.put(R.id.activity_emporium_order_status_pv_detail_text, 5);
        viewIdMap.put(R.id.activity_emporium_order_status_timeslot_detail_text, 6);
        viewIdMap.put(R.id.activity_emporium_order_status_navigator_button, 7);
        viewIdMap.put(R.id.activity_emporium_order_status_bottom_button, 8);
        viewIdMap.put(R.id.activity_emporium_order_status_call_bubble_cta, 9);
    }
    @NonNull
    private final RelativeLayout container3;
    @NonNull
    private final LinearLayout contentContainer;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityEmporiumOrderStatusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private ActivityEmporiumOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and field 0 is the header matched in onFieldChange. The
        // toolbar view is wrapped with LayoutToolbarBinding.bindView, and null is passed when no
        // view with the toolbar id was found.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (CardView) bindings[4]
                , (LinearLayout) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AbstractEmporiumHeaderOrderBinding) bindings[3]
                , bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
        );
        this.container3 = (RelativeLayout) bindings[0];
        this.container3.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        // Registers the header as a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.header);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2; the header is invalidated separately on the next line.
            dirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a parent with no flags set still reports pending work while
        // the header has any.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((AbstractEmporiumHeaderOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags alone and
     * returns false.
     */
    private boolean onHeaderChanged(AbstractEmporiumHeaderOrderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs, so a change that arrives during the
            // header's pass sets a bit again.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
