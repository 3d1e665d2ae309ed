/*
 * Binds a scrollable card-detail layout that declares no variables, so its only job is to hand
 * typed view references to the parent binding and track one dirty bit. The static table gives each
 * view id a slot in the array that mapBindings fills from the root. The private constructor casts
 * those slots into the parent's fields and then schedules a first rebind. With no expressions to
 * evaluate, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class LayoutCardDetailBinding extends LayoutScrollableContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor; slot 0 is
        // missing from the table because it is the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_image, 1);
        sViewsWithIds.put(R.id.layout_detail_container, 2);
        sViewsWithIds.put(R.id.layout_card_detail_image, 3);
        sViewsWithIds.put(R.id.layout_card_detail_title, 4);
        sViewsWithIds.put(R.id.layout_card_detail_subtitle, 5);
        sViewsWithIds.put(R.id.layout_card_detail_spacer, 6);
        sViewsWithIds.put(R.id.layout_card_detail_bottom_text, 7);
        sViewsWithIds.put(R.id.layout_primary_button, 8);
    }

    /**
     * Starts at -1 (every bit set), so the binding reports pending work before invalidateAll runs;
     * afterwards only bit 0x1 is ever set.
     */
    private long dirtyFlags = -1;
    public LayoutCardDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids mapped to 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultipleFontTextView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[6]
            , (MultipleFontTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (Button) bindings[8]
            , (ScrollView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root view.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings runs once even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, because it has no variables or observed
                // fields.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still outstanding; executeBindings is what
            // resets it to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so setting a variable on this binding
        // never reports a failure.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock; there are no views to update.
            this.dirtyFlags = 0;
        }
    }
}
