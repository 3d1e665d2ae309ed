/*
 * Binds the alternative home screen: a RelativeLayout root with a toolbar include, a landing
 * image, two RecyclerViews, title, content and terms texts, a history card and a FAQ image.
 * mapBindings fills an eleven-slot array, and the constructor casts each slot for HomeAltBinding
 * and wraps the toolbar slot in its own binding. No variables or observables exist, so the
 * dirty-flag methods only track whether a rebind has been requested since the last
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class HomeAltBindingImpl extends HomeAltBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 to 10 and slot 0 holds the root, so mapBindings is asked for 11
     * slots; adding a view means adding an entry here and raising that count.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_home_alt_landing_image_container, 2);
        sViewsWithIds.put(R.id.activity_home_alt_landing_image, 3);
        sViewsWithIds.put(R.id.activity_home_alt_current_activities_recycler, 4);
        sViewsWithIds.put(R.id.activity_home_alt_title_text, 5);
        sViewsWithIds.put(R.id.activity_home_alt_content_text, 6);
        sViewsWithIds.put(R.id.activity_alt_home_recycler_view, 7);
        sViewsWithIds.put(R.id.activity_home_alt_history_card_container, 8);
        sViewsWithIds.put(R.id.activity_alt_home_terms_text, 9);
        sViewsWithIds.put(R.id.activity_home_alt_faq, 10);
    }

    public HomeAltBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is null the toolbar argument becomes null instead of a bind call on null, so
        // code reading the toolbar binding has to allow for it being absent.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , bindings[1] != null ? LayoutToolbarEniliveLogoBinding.bind((android.view.View) bindings[1]) : null
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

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

    /**
     * Starts with every bit set, and this initializer runs before the constructor body, so
     * invalidateAll in the constructor then narrows the value to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
