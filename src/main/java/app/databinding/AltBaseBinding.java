/*
 * Binds a base layout whose view at slot 1 includes a child layout, and passes its containers,
 * cart views and alert views to PopupActionBinding. The child's binding, taken from slot 2, is
 * registered as contained. Each step here (invalidating, checking for pending work, executing and
 * setting the lifecycle owner) is also forwarded to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class AltBaseBinding extends PopupActionBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextPairBinding mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(10);
        // The view at slot 1 receives one include, layout_progress, whose binding mapBindings
        // stores at slot 2 of the 10-slot array.
        sIncludes.setIncludes(1, new String[]{"layout_progress"}, new int[]{2}, new int[]{R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_alt_base_container, 3);
        sViewsWithIds.put(R.id.activity_alt_cart_container, 4);
        sViewsWithIds.put(R.id.activity_alt_cart_total_item_text, 5);
        sViewsWithIds.put(R.id.activity_alt_cart_total_price_text, 6);
        sViewsWithIds.put(R.id.activity_alt_cart_go_to_cart_button, 7);
        sViewsWithIds.put(R.id.activity_base_alert_layout, 8);
        sViewsWithIds.put(R.id.activity_base_alert_text, 9);
    }

    public AltBaseBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 10, sIncludes, sViewsWithIds));
    }

    private AltBaseBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        // Slot 1 and slots 3 to 9 go to the superclass; slot 0 and the child binding at slot 2 are
        // kept here.
        super(dataBindingComponent, view0, 0, (FrameLayout) objArray[3], (LinearLayout) objArray[4], (Button) objArray[7], (AppCompatTextView) objArray[5], (AppCompatTextView) objArray[6], (LinearLayout) objArray[8], (TextView) objArray[9], (LinearLayout) objArray[1]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings read, on the inherited rootContainer and on the root.
        this.rootContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) objArray[0];
        this.mboundView0.setTag(null);
        // Must be assigned before invalidateAll below, which dereferences it.
        this.mboundView1 = (TextPairBinding) objArray[2];
        // Makes this binding the child's container so the child's rebind requests run through this
        // one.
        setContainedBinding(this.mboundView1);
        setRootTag(view0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated too, so a full rebind refreshes both layouts.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The child's pass runs right after this flag is cleared, inside the same pass.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}
