/*
 * Binds an insert-code fragment layout with three EditTextPinNumber fields and no data
 * expressions. The constructor resolves nine ids plus the ScrollView root, feeds them to the
 * parent and registers itself on the root. Binding passes only reset the dirty flag, and any
 * variable passed in is ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LoyaltyInsertCodeBinding extends AbstractLoyaltyInsertCodeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray views;

    static {
        // Slot numbers start at 1 because the root ScrollView sits at 0. Nine ids plus the root
        // make the 10 slots requested from mapBindings.
        views = new SparseIntArray();
        views.put(R.id.fragment_loyalty_insert_code_intro_text, 1);
        views.put(R.id.fragment_loyalty_insert_code_info_text, 2);
        views.put(R.id.fragment_loyalty_code_layout, 3);
        views.put(R.id.fragment_loyalty_code_1, 4);
        views.put(R.id.fragment_loyalty_code_2, 5);
        views.put(R.id.fragment_loyalty_code_3, 6);
        views.put(R.id.loylty_virtualization_code_error_layout, 7);
        views.put(R.id.loylty_virtualization_code_error_text, 8);
        views.put(R.id.loylty_virtualization_code_continue_button, 9);
    }

    @NonNull
    private final ScrollView rootScroll;
    /**
     * -1 marks everything dirty until construction finishes. invalidateAll then sets it to 1, and
     * executeBindings returns it to 0.
     */
    private long dirtyFlags = -1L;

    public LoyaltyInsertCodeBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, views));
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
        // The constructor passes a field count of 0, so no change can be matched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    private LoyaltyInsertCodeBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Arguments follow the parent's parameter order. The three pin fields are slots 4, 5 and 6
        // in that order, and the button at slot 9 comes after the two text views.
        super(component, view, 0,
                (com.pixelmedia.androidpinnumber.EditTextPinNumber) objects[4],
                (com.pixelmedia.androidpinnumber.EditTextPinNumber) objects[5],
                (com.pixelmedia.androidpinnumber.EditTextPinNumber) objects[6],
                (android.widget.LinearLayout) objects[3],
                (android.widget.TextView) objects[2],
                (android.widget.TextView) objects[1],
                (android.widget.Button) objects[9],
                (android.widget.LinearLayout) objects[7],
                (android.widget.TextView) objects[8]);
        // The root is cast from slot 0 and its tag is cleared before setRootTag ties this binding
        // to the view passed in.
        this.rootScroll = (android.widget.ScrollView) objects[0];
        this.rootScroll.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
