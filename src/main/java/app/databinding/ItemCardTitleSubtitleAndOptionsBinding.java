/*
 * Binds a card with a title, a subtitle and an options image to the typed fields of its
 * superclass. The id table gives the inner views slots 1 to 3, mapBindings fills four slots from
 * the root card, and the private constructor hands them to the superclass. Afterward one dirty
 * flag under the instance lock is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ItemCardTitleSubtitleAndOptionsBinding extends ItemCardTitleSubtitleOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    static {
        // Null means no included layouts need resolving.
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.item_card_title_subtitle_and_options_title, 1);
        viewIdIndexMap.put(R.id.item_card_title_subtitle_and_options_subtitle, 2);
        viewIdIndexMap.put(R.id.item_card_title_subtitle_and_options_options_cta, 3);
    }

    /**
     * -1 sets every bit, so a pass counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCardTitleSubtitleAndOptionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root card in slot 0 plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexMap));
    }
    private ItemCardTitleSubtitleAndOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects card, options, title, subtitle, which is slots 0, 3, 1, 2. Title
        // and subtitle share a type, so swapping them compiles silently.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the card's tag once slots are resolved; setRootTag then attaches this binding to
        // the root.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; any id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
}
