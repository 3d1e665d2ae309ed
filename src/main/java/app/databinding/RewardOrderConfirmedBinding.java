/*
 * Binds the reward order confirmed layout and the card reward info layout included inside it.
 * mapBindings fills a 10-slot array, and the private constructor casts the slots into the
 * superclass's fields. It keeps the included binding from slot 3 as actionPanel and wraps the
 * toolbar view with bindView. The class has no variables of its own: it mirrors invalidation,
 * pending state and lifecycle owner onto actionPanel, and records a change reported by actionPanel
 * as a pending bit in mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class RewardOrderConfirmedBinding extends ActionsBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container whose layout holds the include; the include's binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_grey_card_reward_info"},
            new int[] {3},
            new int[] {R.layout.layout_grey_card_reward_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.reward_order_confirmed_image, 4);
        sViewsWithIds.put(R.id.reward_order_confirmed_title, 5);
        sViewsWithIds.put(R.id.reward_order_confirmed_description, 6);
        sViewsWithIds.put(R.id.reward_order_confirmed_buttons_container, 7);
        sViewsWithIds.put(R.id.reward_order_confirmed_primary_button, 8);
        sViewsWithIds.put(R.id.reward_order_confirmed_secondary_button, 9);
    }
    // views
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;

    /**
     * 0x1 records a change from actionPanel and 0x2 a full invalidation; -1 sets all bits until
     * the first bind.
     */
    private long mDirtyFlags = -1;

    public RewardOrderConfirmedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RewardOrderConfirmedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super reserves local field 0 for actionPanel; a missing toolbar view
        // gives a null toolbar binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (Button) bindings[8]
            , (app.databinding.LayoutCardListItemBinding) bindings[3]
            , (Button) bindings[9]
            , (AppCompatTextView) bindings[5]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
            );
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        // Makes actionPanel a child so its rebinds go through this binding. This must happen
        // before invalidateAll touches actionPanel.
        setContainedBinding(this.actionPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a 0x1 bit, because actionPanel is
                // invalidated wholesale on the next line.
                mDirtyFlags = 0x2L;
        }
        this.actionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in actionPanel alone is enough to report true.
        if (this.actionPanel.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // actionPanel observes with the same lifecycle owner as this binding.
        this.actionPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, actionPanel, is observed; other ids request no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.databinding.LayoutCardListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.databinding.LayoutCardListItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 means the whole object changed. After invalidateAll the flags
                        // go from 0x2 to 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first so that a change raised while actionPanel binds sets a new bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs actionPanel's pending bindings as part of this pass.
        executeBindingsOn(actionPanel);
    }
}
