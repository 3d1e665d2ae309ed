/*
 * Binds a layout that embeds an included two-text layout and a toolbar, and keeps the included
 * binding in step with its own. The include is registered as local field 0, so a whole-object
 * change reported by it marks this binding dirty. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner all pass the work on to the include as well. The toolbar
 * view, when present, is wrapped through LayoutToolbarBinding.bindView instead of being tracked as
 * a local field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

import java.util.Objects;

public class NutritionalInfoActivityBinding extends ItemDetailBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout detailsContainer;
    @NonNull
    private final LinearLayout infoContainer;

    static {
        // Inside the view at slot 1, the include tagged layout_small_title_and_text is bound from
        // R.layout.layout_small_title_and_text into slot 3.
        includes.setIncludes(1, new String[]{"layout_small_title_and_text"}, new int[]{3}, new int[]{R.layout.layout_small_title_and_text});
        SparseIntArray ids = new SparseIntArray();
        // The toolbar goes in slot 2 and the product name text in slot 4; slot 0 is the root.
        ids.put(R.id.toolbar, 2);
        ids.put(R.id.activity_emporium_product_nutritional_info_product_name, 4);
        viewIds = ids;
    }

    public NutritionalInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    private boolean onIncludeChanged(TwoTextBinding includedBinding, int fieldId) {
        // Only field id 0, the whole-object change id, counts; returning true for it asks for a
        // rebind, and any other property id is ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.twoTextLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here, so anything waiting on this binding
        // also waits for the include.
        if (this.twoTextLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidates the include too, so the next pass rebinds both.
        this.twoTextLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((TwoTextBinding)obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes with the same lifecycle.
        this.twoTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        return true;
    }

    private NutritionalInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // One local field is declared, for the include; the toolbar is wrapped only when its view
        // was found, otherwise null is passed.
        super(bindingComponent, root, 1, (TwoTextBinding) bindings[3], (AppCompatTextView) bindings[4], Objects.nonNull(bindings[2]) ? LayoutToolbarBinding.bindView((View) bindings[2]) : null);
        // Marks the include as contained in this binding, so it is bound through this one.
        setContainedBinding(this.twoTextLayout);
        this.infoContainer = (LinearLayout) bindings[0];
        this.infoContainer.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
