/*
 * Binds a card-image list item that has no layout variables and no observable fields. The public
 * constructor maps the view tree into a four-slot array, and the private one passes slots 1–3 to
 * the superclass and keeps slot 0 itself. Rebinding is reduced to dirty-flag bookkeeping, because
 * executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class CardImageItemBindingImpl extends ListItemCardImageBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots of the bindings array: the ids fill slots 1–3, while slot 0 has no id
     * entry here and holds the LinearLayout kept as container2.
     */
    private final static SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.list_item_card_image_cardview, 1);
        idToIndex.put(R.id.list_item_card_image_container, 2);
        idToIndex.put(R.id.list_item_card_image_imageview, 3);
    }

    /**
     * Starts at -1 (every bit set), so a new binding reports pending work until executeBindings
     * first clears it; reads and writes are guarded by this.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container2;

    public CardImageItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4,
                includes, idToIndex));
    }

    private CardImageItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        super(bindingComponent, root, 0, 
            ((CardView) bindings[1])
              ,
            ((LinearLayout) bindings[2])
              ,
            ((AppCompatImageView) bindings[3])
        );
        container2 = ((LinearLayout) bindings[0]);
        // Clears the view's plain tag once mapping is done; setRootTag next stores this binding on
        // root, so DataBindingUtil.getBinding(root) returns it.
        container2.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, whose executeBindings pass then zeroes them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
