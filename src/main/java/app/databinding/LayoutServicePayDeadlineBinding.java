/*
 * Binds the service pay deadline layout by finding eight views under a LinearLayout root by id and
 * passing them to the ServicePayDeadlineBinding constructor. These are a Button, two images, four
 * texts and a status container. No data is bound, so executeBindings only clears the dirty flag
 * that the constructor sets through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LayoutServicePayDeadlineBinding extends ServicePayDeadlineBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the eight ids to slots 1 to 8; slot 0 is the root, read as the container.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The flag is -1 at start, 1 after invalidateAll and 0 after executeBindings; any nonzero
     * value means pending.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.layout_service_pay_deadline_image, 1);
        viewIdMap.put(R.id.layout_service_pay_deadline_title, 2);
        viewIdMap.put(R.id.layout_service_pay_deadline_subtitle, 3);
        viewIdMap.put(R.id.layout_service_pay_deadline_text_cta, 4);
        viewIdMap.put(R.id.layout_service_pay_deadline_button, 5);
        viewIdMap.put(R.id.layout_service_pay_deadline_status_container, 6);
        viewIdMap.put(R.id.layout_service_pay_deadline_status_text, 7);
        viewIdMap.put(R.id.layout_service_pay_deadline_options_cta, 8);
    }

    public LayoutServicePayDeadlineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is slot 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private LayoutServicePayDeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are passed out of order: the
        // button in slot 5 goes first and the root in slot 0 second. The casts throw
        // ClassCastException if a view in the layout changes type.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // container holds slot 0, the root; its tag is cleared after mapping.
        this.container.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Runs last so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
        // Nothing is stored; every call reports success whatever the id.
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
