/*
 * Binds a fragment layout whose views carry no data expressions. The constructor maps ids to their
 * views, hands the views to the parent's fields and marks the root as bound. The dirty-flag cycle
 * only satisfies the base class, since executeBindings clears the flag and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DefaultingCustomerBinding extends AbstractDefaultingCustomerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray views;

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // seven ids plus the root give the size 8 used in the public constructor.
        views = new SparseIntArray();
        views.put(R.id.fragment_defaulting_customer_error_image, 1);
        views.put(R.id.fragment_defaulting_customer_error_title, 2);
        views.put(R.id.fragment_defaulting_customer_error_content_text, 3);
        views.put(R.id.fragment_defaulting_customer_payment_list, 4);
        views.put(R.id.fragment_defaulting_customer_button_container, 5);
        views.put(R.id.fragment_defaulting_customer_yellow_button, 6);
        views.put(R.id.fragment_defaulting_customer_grey_button, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor later narrows it to 1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DefaultingCustomerBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, views));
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
        // The constructor registers no observable fields (count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    private DefaultingCustomerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Arguments follow the parent's parameter order rather than slot order. For example, the
        // container at slot 5 comes first and the grey button at slot 7 comes before the list at
        // slot 4.
        super(component, view, 0,
                (android.widget.LinearLayout) objects[5],
                (android.widget.TextView) objects[3],
                (android.widget.ImageView) objects[1],
                (android.widget.TextView) objects[2],
                (android.widget.Button) objects[7],
                (androidx.recyclerview.widget.RecyclerView) objects[4],
                (android.widget.Button) objects[6]);
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        // Clearing the tag removes the marker mapBindings used to find the root. setRootTag then
        // attaches this binding, and invalidateAll queues the first, empty pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
