/*
 * Binds a screen whose action container holds three included card layouts, exposed as
 * ActionRowBinding's firstAction, secondAction and thirdAction, plus a title view and an optional
 * toolbar binding. The cards are contained bindings, and every lifecycle call reaches them:
 * invalidateAll invalidates each, hasPendingBindings asks each after checking its own flags,
 * setLifecycleOwner forwards the owner and executeBindings runs each card's pending work. Card
 * changes arriving through onFieldChange set one dirty bit per card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class AddVoucherBinding extends ActionRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        // Seven slots. setIncludes puts the three card includes at slots 3, 4 and 5 inside the
        // view at slot 1, all inflated from the same card layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        String[] var0 = new String[]{"layout_card_title_subtitle_action", "layout_card_title_subtitle_action", "layout_card_title_subtitle_action"};
        int[] var1 = new int[]{3, 4, 5};
        int[] var2 = new int[]{R.layout.layout_card_title_subtitle_action, R.layout.layout_card_title_subtitle_action, R.layout.layout_card_title_subtitle_action};
        includedLayouts.setIncludes(1, var0, var1, var2);
        viewIdsMap = new SparseIntArray();
        // Only slots 2 and 6 are found by id; slots 0 and 1 are not in this map.
        viewIdsMap.put(R.id.toolbar, 2);
        viewIdsMap.put(R.id.activity_add_voucher_or_bce_partner_title, 6);
    }

    @NonNull
    private final RelativeLayout cardContainer;
    @NonNull
    private final LinearLayout actionContainer;
    private long dirtyFlags;

    public AddVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }


    private AddVoucherBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 3, one per card. bindView runs only when slot 2 holds a view, so the
        // toolbar binding passed on is null otherwise.
        super(bindingComponent, root, 3, (CardTitleSubtitleBaseBinding) bindings[3], (CardTitleSubtitleBaseBinding) bindings[5],
                (AppCompatTextView) bindings[6], (CardTitleSubtitleBaseBinding) bindings[4],
                bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null);
        this.dirtyFlags = -1L;
        // Links each card to this binding as its parent; the toolbar binding is not linked.
        setContainedBinding(this.firstAction);
        setContainedBinding(this.secondAction);
        setContainedBinding(this.thirdAction);
        this.cardContainer = (RelativeLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.actionContainer = (LinearLayout) bindings[1];
        this.actionContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 marks a full rebind and replaces any pending card bits 1, 2 and 4. Each card
            // is then invalidated so its own views rebind as well.
            this.dirtyFlags = 8L;
        }
        this.firstAction.invalidateAll();
        this.thirdAction.invalidateAll();
        this.secondAction.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Cards are checked in the order first, third, second, stopping at the first with pending
        // work.
        if (this.firstAction.hasPendingBindings()) {
            return true;
        } else if (this.thirdAction.hasPendingBindings()) {
            return true;
        } else {
            return this.secondAction.hasPendingBindings();
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 pick the handler for the first, second and third card; any other id
        // returns false and changes nothing.
        switch(localFieldId) {
            case 0:
                return this.onChangeFirstCard((CardTitleSubtitleBaseBinding) object, fieldId);
            case 1:
                return this.onChangeSecondCard((CardTitleSubtitleBaseBinding) object, fieldId);
            case 2:
                return this.onChangeThirdCard((CardTitleSubtitleBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstCard(CardTitleSubtitleBaseBinding CardTitleSubtitleBaseBinding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Only fieldId 0 sets bit 1. For example, after invalidateAll (8) the flags become
                // 9.
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSecondCard(CardTitleSubtitleBaseBinding CardTitleSubtitleBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 for the second card: 8 becomes 10.
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeThirdCard(CardTitleSubtitleBaseBinding CardTitleSubtitleBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 4 for the third card: 8 becomes 12.
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstAction.setLifecycleOwner(lifecycleOwner);
        this.thirdAction.setLifecycleOwner(lifecycleOwner);
        this.secondAction.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the cards run, so a change they report meanwhile sets new bits for a
            // later pass instead of being wiped.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.firstAction);
        ViewDataBinding.executeBindingsOn(this.thirdAction);
        ViewDataBinding.executeBindingsOn(this.secondAction);
    }

}
