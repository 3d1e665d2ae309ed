/*
 * Binds the lottery screen's toolbar, button container and two buttons into the fields of
 * TwoButtonBinding, with no variables and no included bindings. mapBindings fills five slots and
 * the constructor passes them on by index. One flag bit is the only state: invalidateAll sets it
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ActivityEniLivePlayLotteryBinding extends TwoButtonBinding  {

    /**
     * Null because the layout has no includes; every slot except the root comes from viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.activity_eni_live_play_lottery_button_container, 2);
        viewIdMap.put(R.id.activity_eni_live_play_lottery_success_button, 3);
        viewIdMap.put(R.id.activity_eni_live_play_lottery_negative_button, 4);
    }
    @NonNull
    private final LinearLayout container4;

    /**
     * -1 sets every bit, so a new binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1;

    public ActivityEniLivePlayLotteryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ActivityEniLivePlayLotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to watch. Slot 4 is passed before slot
        // 3, so argument position, not slot number, decides which Button field each view fills.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (Button) bindings[4]
                , (Button) bindings[3]
                , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
        );
        this.container4 = (LinearLayout) bindings[0];
        this.container4.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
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
            // A pass only clears the flag; no view is written.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
