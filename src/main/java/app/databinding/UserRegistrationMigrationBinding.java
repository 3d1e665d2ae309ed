/*
 * Binds a small activity layout with a toolbar, a text view and a button, none of them driven by
 * data expressions. The constructor resolves four slots, wraps the toolbar in its own binding when
 * present, passes the views to the parent and registers on the root. Rebinding only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class UserRegistrationMigrationBinding extends ButtonAndLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray views;

    static {
        // Slots 1 to 3 plus the root at 0 give the 4 slots that mapBindings allocates.
        views = new SparseIntArray();
        views.put(R.id.toolbar, 1);
        views.put(R.id.activity_user_registration_migration_account_info_text, 2);
        views.put(R.id.activity_user_registration_migration_account_created_button, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps the binding pending until invalidateAll sets it to 1 and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public UserRegistrationMigrationBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, views));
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    private UserRegistrationMigrationBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // objects[1] is null when the layout has no toolbar view, and the parent then receives
        // null instead of a LayoutToolbarBinding. The button at slot 3 is passed before the text
        // at slot 2.
        super(component, view, 0,
                (android.widget.Button) objects[3],
                (androidx.appcompat.widget.AppCompatTextView) objects[2],
                objects[1] != null ? LayoutToolbarBinding.bindView((android.view.View) objects[1]) : null);
        // The root LinearLayout is cast from slot 0 and its tag is cleared. This binding is then
        // set as its root tag before invalidateAll queues the empty initial pass.
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
