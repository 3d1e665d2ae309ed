/*
 * Binds a screen whose root LinearLayout holds an included toolbar, a button container and two
 * buttons, and passes each view up to the TwoButtonBarBinding constructor as a typed field. The
 * public constructor calls mapBindings once to fill a five-slot array. The private constructor
 * casts each slot, and invalidateAll then requests the first pass. There are no variables or
 * observable fields, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ConsolationPrizeBindingImpl extends TwoButtonBarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Table from view id to slot for mapBindings; it fills slots 1 to 4, while slot 0 holds the
     * root container.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.activity_eni_live_play_consolation_prize_button_container, 2);
        viewsWithIds.put(R.id.activity_eni_live_play_consolation_prize_first_button, 3);
        viewsWithIds.put(R.id.activity_eni_live_play_consolation_prize_success_second_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Begins at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ConsolationPrizeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
private ConsolationPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
