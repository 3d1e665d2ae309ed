/*
 * Binds a card layout with title and subtitle text and an action image to the typed fields of its
 * superclass. mapBindings fills four slots from the root card, and the private constructor passes
 * them in the superclass's parameter order. One lock-guarded dirty flag tracks whether a binding
 * pass is pending; there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LayoutTitleSubtitleActionBinding extends CardTitleSubtitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    static {
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.layout_title_tv, 1);
        viewIdIndexMap.put(R.id.layout_subtitle_tv, 2);
        viewIdIndexMap.put(R.id.layout_image_action, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutTitleSubtitleActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexMap));
    }
    private LayoutTitleSubtitleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the card in slot 0, the action image in slot 3, then the
        // layout_subtitle_tv view in slot 2 ahead of the layout_title_tv view in slot 1. Both text
        // views share a type, so their order is not checked by the compiler.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the card's tag before this binding is attached to the root view.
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
