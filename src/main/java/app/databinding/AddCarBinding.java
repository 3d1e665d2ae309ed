/*
 * Maps the nine views of an add-car form, located once by mapBindings, onto
 * ProgressStepFormBinding's fields and keeps the root ScrollView here. There are no variables or
 * observed fields, so rebinding comes down to one dirty bit: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomProgressStepView;

public class AddCarBinding extends ProgressStepFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        // Pairs each view id with its slot in the mapped array, slots 1 to 8; slot 0, the root,
        // has no entry.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.fragment_add_car_stepper_view, 1);
        viewIdsMap.put(R.id.fragment_add_car_message_header, 2);
        viewIdsMap.put(R.id.fragment_add_car_message_header_text, 3);
        viewIdsMap.put(R.id.fragment_parking_zone_selection_zone_layout, 4);
        viewIdsMap.put(R.id.fragment_add_car_car_plate, 5);
        viewIdsMap.put(R.id.fragment_add_car_description, 6);
        viewIdsMap.put(R.id.fragment_add_car_save_button, 7);
        viewIdsMap.put(R.id.fragment_add_car_skip_button, 8);
    }

    @NonNull
    private final ScrollView rootScrollView;
    private long dirtyFlags;

    public AddCarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, the highest index cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    private AddCarBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0. The views go to the superclass as slots 6, 5, 2, 3, 7, 8, 1, 4,
        // and each cast must match the view at its slot or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (EditText) bindings[6], (EditText) bindings[5],
                (LinearLayout) bindings[2], (TextView) bindings[3], (Button) bindings[7],
                (Button) bindings[8], (CustomProgressStepView) bindings[1], (LinearLayout) bindings[4]);
        // All bits are set until invalidateAll replaces them with 1, so the binding is pending
        // from construction on.
        this.dirtyFlags = -1L;
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag links this binding
        // to root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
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
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
