/*
 * Binds an icon-and-text row whose ConstraintLayout root contains an icon box, an icon, a text
 * view and an arrow image; all four are found by id and passed to ListItemIconTextRefactorBinding.
 * With no variables, a binding pass only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class IconTextItemBinding extends ListItemIconTextRefactorBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout6;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.list_item_icon_box, 1);
        ids.put(R.id.list_item_icon_text_icon, 2);
        ids.put(R.id.list_item_icon_text_text, 3);
        ids.put(R.id.arrow_green, 4);
        viewIds = ids;
    }

    public IconTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the slot count: the root at 0 and the four views found by id at 1 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so zeroing the flag is the entire pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Any id is accepted and the value dropped, since the layout has no variables to set.
        return true;
    }

    private IconTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The parent takes the arrow from slot 4 first, then the box, icon and text from slots 1
        // to 3.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.setRootTag(root);
        // Sets dirty bit 1, so hasPendingBindings is true until the first pass.
        this.invalidateAll();
    }
}
