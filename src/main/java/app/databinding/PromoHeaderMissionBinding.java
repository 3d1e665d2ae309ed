/*
 * Binds a promo header that holds one text view inside a relative layout root and declares no
 * variables. The id table places the text in slot 1, while the root comes from slot 0 and is kept
 * privately. The constructor clears the root's tag and schedules a rebind, and that rebind only
 * resets the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PromoHeaderMissionBinding extends TextOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view needs an id; the root is slot 0.
        sViewsWithIds.put(R.id.promo_4_me_header_mission_text, 1);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 marks the binding as pending until the first invalidateAll.
     */
    private long dirtyFlags = -1;
    public PromoHeaderMissionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PromoHeaderMissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Kept here because the parent binding only exposes the text view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one ever set.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock.
            this.dirtyFlags = 0;
        }
    }
}
