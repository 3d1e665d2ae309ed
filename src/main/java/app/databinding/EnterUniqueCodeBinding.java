/*
 * Binds a code-entry fragment layout that holds only static views. The constructor looks the views
 * up by id, passes them to the parent's typed fields and attaches itself to the root. No variables
 * or observed fields exist, so each rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EnterUniqueCodeBinding extends UniqueCodeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray views;

    static {
        // Indices 1 to 10 follow the root at slot 0, giving the 11 slots requested from
        // mapBindings.
        views = new SparseIntArray();
        views.put(R.id.fragment_enter_unique_code_unique_code, 1);
        views.put(R.id.fragment_enter_unique_code_scan_qrcode_cta, 2);
        views.put(R.id.fragment_enter_unique_code_scan_qrcode_text, 3);
        views.put(R.id.fragment_enter_unique_code_terminal_code_text, 4);
        views.put(R.id.fragment_enter_unique_code_product_text, 5);
        views.put(R.id.fragment_enter_unique_code_pos_progressive_text, 6);
        views.put(R.id.fragment_enter_unique_code_amount_text, 7);
        views.put(R.id.fragment_enter_unique_code_quantity_text, 8);
        views.put(R.id.fragment_enter_unique_code_bin_text, 9);
        views.put(R.id.fragment_enter_unique_code_add_button, 10);
    }

    /**
     * All bits are set at creation, so the binding reads as pending. The constructor's
     * invalidateAll sets the value to 1, and the first executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public EnterUniqueCodeBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includes, views));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No fields are observed (count 0 is passed to the parent), so every change is reported as
        // unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    private EnterUniqueCodeBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The parent takes the views in its own parameter order, not slot order. Slot 10 goes
        // first and the ScrollView at slot 0 comes ninth, so a reordered layout needs both the id
        // map and this argument list updated.
        super(component, view, 0,
                (android.widget.Button) objects[10],
                (android.widget.EditText) objects[7],
                (android.widget.EditText) objects[9],
                (android.widget.EditText) objects[6],
                (android.widget.EditText) objects[5],
                (android.widget.EditText) objects[8],
                (android.widget.LinearLayout) objects[2],
                (android.widget.TextView) objects[3],
                (android.widget.ScrollView) objects[0],
                (android.widget.EditText) objects[4],
                (android.widget.EditText) objects[1]);
        // Clears the root's lookup tag before setRootTag links this binding to it. invalidateAll
        // then schedules the initial pass.
        this.scrollContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
