/*
 * Binds a success screen whose ScrollView root holds an image, a title, a text and two buttons.
 * mapBindings fills six slots. The private constructor hands slots 1 to 5 to DialogActionsBinding
 * and keeps slot 0. The dirty flag is set at construction and cleared by executeBindings, which
 * sets no view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class CeSuccessBinding extends DialogActionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_ce_success_image, 1);
        sViewsWithIds.put(R.id.activity_ce_success_title, 2);
        sViewsWithIds.put(R.id.activity_ce_success_text, 3);
        sViewsWithIds.put(R.id.activity_ce_success_button, 4);
        sViewsWithIds.put(R.id.activity_ce_secondary_button, 5);
    }

    @NonNull
    private final android.widget.ScrollView scrollView;
    private  long dirtyFlags = -1L;

    public CeSuccessBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CeSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows DialogActionsBinding, not the slots: secondary button (5), success button
        // (4), image (1), text (3), title (2). Slot 3 must be a MultipleFontTextView in the
        // layout, or this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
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
            // Stays non-zero until executeBindings has run after the last invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
