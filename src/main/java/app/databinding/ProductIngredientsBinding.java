/*
 * Binds a product ingredients screen made of three tagged containers, a toolbar, two included
 * title-and-text sections and three text views. The constructor maps nine slots, registers both
 * included bindings as contained so they follow this binding, and queues a rebind. Dirty tracking
 * spans the nested bindings: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to both sections, while this binding sets no view values of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class ProductIngredientsBinding extends SelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine entries, one per binding slot. setIncludes(1, ...) records that the container in
        // slot 1 holds an include of layout_small_title_and_text whose binding lands in slot 4,
        // and slot 2 likewise holds the one for slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"layout_small_title_and_text"}
                , new int[]{4}
                , new int[]{com.garsalio.enilive.R.layout.layout_small_title_and_text});
        sIncludes.setIncludes(2
                , new String[]{"layout_small_title_and_text"}
                , new int[]{5}
                , new int[]{com.garsalio.enilive.R.layout.layout_small_title_and_text});
        sViewsWithIds = new SparseIntArray();
        // The toolbar at slot 3 is wrapped through LayoutToolbarBinding.bindView rather than cast.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.activity_emporium_product_ingredients_product_name, 6);
        sViewsWithIds.put(R.id.activity_emporium_product_ingredinets_allergens_show_all_cta, 7);
        sViewsWithIds.put(R.id.activity_emporium_product_defrosted_info_text, 8);
    }

    @NonNull
    private final LinearLayout ingredientsContainer;
    @NonNull
    private final LinearLayout allergensContainer;
    @NonNull
    private final LinearLayout defrostedContainer;

    public ProductIngredientsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 are the containers, 3 the toolbar, 4 and 5 the included bindings, and 6 to
        // 8 the id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductIngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count; ids 0 and 1 are the ones onFieldChange dispatches.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (TwoTextBinding) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (TwoTextBinding) bindings[4]
                , bindings[3] != null ? LayoutToolbarBinding.bindView((View) bindings[3]) : null
        );
        // Must follow the super call, since the section fields are only assigned there.
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        this.ingredientsContainer = (LinearLayout) bindings[0];
        this.ingredientsContainer.setTag(null);
        this.allergensContainer = (LinearLayout) bindings[1];
        this.allergensContainer.setTag(null);
        this.defrostedContainer = (LinearLayout) bindings[2];
        this.defrostedContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either section counts as pending for the whole screen.
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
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
        this.secondSection.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 sets bit 0x1 and field 1 sets bit 0x2 when the reported field id
                // is 0; any other id returns false and leaves the flags alone.
                return onIngredientsChanged((TwoTextBinding) object, fieldId);
            case 1:
                return onAllergensChanged((TwoTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIngredientsChanged(TwoTextBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onAllergensChanged(TwoTextBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set only here, apart from the per-field bits 0x1 and 0x2; both sections are
            // invalidated too, so each redraws on the next pass.
            mDirtyFlags = 0x4L;
        }
        secondSection.invalidateAll();
        firstSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then each section runs its pending bindings.
        executeBindingsOn(secondSection);
        executeBindingsOn(firstSection);
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
