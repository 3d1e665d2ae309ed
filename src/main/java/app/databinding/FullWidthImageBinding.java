/*
 * Concrete binding for a card showing a full-width image, a description text and a primary button.
 * The public constructor has mapBindings scan the root into a four-slot array and casts those
 * slots into the CardLayoutBinding constructor. It then tags the root and marks the binding dirty.
 * After that, a single dirty flag is the only state: invalidateAll sets it, executeBindings clears
 * it without touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FullWidthImageBinding extends CardLayoutBinding {

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll call replaces it with 1.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The numbers are array slots; slot 0 is left for the root view.
        viewIdMap.put(R.id.layout_full_width_image, 1);
        viewIdMap.put(R.id.layout_description_tv, 2);
        viewIdMap.put(R.id.layout_primary_button, 3);
    }

    public FullWidthImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,
                viewIdMap));
    }

    private FullWidthImageBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slots are passed by role, not in index order: 0 (card root), 2 (description), 1 (image),
        // 3 (button).
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1], (Button) bindings[3]);

        this.cardContainer.setTag(null);

        setRootTag(root);

        // Leaves the flag at 1, so hasPendingBindings returns true until the first executeBindings
        // call.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no fields; the superclass was given a local
        // field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id.
        return true;
    }
}
