/*
 * Binds a small card layout with an icon, a label and an action image to the typed fields of its
 * superclass. mapBindings fills five slots from the root, and the private constructor passes them
 * in the superclass's order. A single dirty flag, guarded by the instance lock, tracks whether a
 * binding pass is pending; there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class IconLabelActionBinding extends ParkingSubscriptionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    static {
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        // Slot 0 is the root card and has no entry; the four inner views take slots 1 to 4.
        viewIdIndexMap.put(R.id.layout_icon_label_action_subcontainer, 1);
        viewIdIndexMap.put(R.id.layout_icon_label_action_image, 2);
        viewIdIndexMap.put(R.id.layout_icon_label_action_label, 3);
        viewIdIndexMap.put(R.id.layout_icon_label_action_action_image, 4);
    }

    private long mDirtyFlags = -1L;

    public IconLabelActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexMap));
    }
    private IconLabelActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the action image first, in slot 4, then the card in slot 0. Both
        // image views share a type, so mixing up slots 2 and 4 would compile.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the card's tag once slots are resolved, before setRootTag attaches the binding to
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
