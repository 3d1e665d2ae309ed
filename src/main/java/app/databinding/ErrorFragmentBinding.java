/*
 * Binds an error screen whose root is a ScrollView. A title text, a content text, a secondary
 * button and a close button are found by id and passed to TwoButtonTextBinding. The public
 * constructor scans the root once with mapBindings into a five-slot array, slot 0 being the root
 * and slots 1 to 4 coming from viewIds, and the private constructor casts each slot and hands it
 * on. Nothing is bound from variables, so dirtyFlags only tracks whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ErrorFragmentBinding extends TwoButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each slot number here must match the index the private constructor reads. The count of 5
        // given to mapBindings must also be above the highest slot.
        viewIds.put(R.id.fragment_error_title_text, 1);
        viewIds.put(R.id.fragment_error_content_text, 2);
        viewIds.put(R.id.fragment_error_secondary_button, 3);
        viewIds.put(R.id.fragment_error_close_button, 4);
    }

    @NonNull
    private final ScrollView rootLayout;
    private long dirtyFlags = -1;

    public ErrorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIds));
    }

    private ErrorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: close button (4), content text
        // (2), secondary button (3), then title text (1).
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[1]);

        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here because there are no variables whose changes need
            // separate tracking.
            dirtyFlags = 1l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
