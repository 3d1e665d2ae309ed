/*
 * Binds a progress step header made of a progress bar, its progress text and a skip action, all
 * held in a LinearLayout root. The views are resolved once in the constructor and exposed through
 * the superclass. The dirty flag is the only state, and the binding pass just resets it, since
 * there are no variables or observed fields.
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

public class LayoutProgressStepViewBindingImpl extends LayoutProgressStepViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The progress bar, text and skip action take slots 1 to 3, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_progress_step_view_progress_view, 1);
        sViewsWithIds.put(R.id.layout_progress_step_view_progress_view_progress_text, 2);
        sViewsWithIds.put(R.id.layout_progress_step_view_progress_view_skip_cta, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Stays nonzero from construction until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public LayoutProgressStepViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutProgressStepViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ProgressBar and slots 2 and 3 to text views, which is why every id in
        // sViewsWithIds must point to a view of those types in the layout.
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root after mapping.
        this.rootLayout.setTag(null);

        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for a rebind once the flag is set. The pass that follows only clears it.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        return false;
    }

}
