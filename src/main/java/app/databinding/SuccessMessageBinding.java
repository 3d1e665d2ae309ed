/*
 * Concrete binding for a success message screen: a RelativeLayout root holding a main image, a
 * title, a message, a bottom text, and a button container with a primary and a secondary button.
 * mapBindings fills an eight-slot array, and the constructor passes slots 1 to 7 to
 * ButtonsFormBinding in that class's parameter order. It keeps slot 0 privately as the root and
 * marks the binding dirty. A single dirty flag is then the only state: invalidateAll sets it,
 * executeBindings clears it without writing views, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class SuccessMessageBinding extends ButtonsFormBinding {

    /**
     * Starts at -1, but invalidateAll in the constructor makes it 1.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 0 is kept here because ButtonsFormBinding is not given the root.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 are the image and texts, slot 5 the button container, and slots 6 and 7 the
        // two buttons.
        viewIdMap.put(R.id.layout_success_main_image, 1);
        viewIdMap.put(R.id.layout_success_title, 2);
        viewIdMap.put(R.id.layout_success_message, 3);
        viewIdMap.put(R.id.layout_success_bottom_text, 4);
        viewIdMap.put(R.id.layout_success_buttons_container, 5);
        viewIdMap.put(R.id.layout_success_button, 6);
        viewIdMap.put(R.id.layout_secondary_button, 7);
    }

    public SuccessMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts,
                viewIdMap));
    }

    private SuccessMessageBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The superclass order is secondary button (7), bottom text (4), success button (6),
        // container (5), image (1), message (3), title (2). Slots 6 and 7 are both Buttons, and 3
        // and 4 are both MultipleFontTextViews, so swapping either pair would compile but wire the
        // wrong view.
        super(bindingComponent, root, 0, (Button) bindings[7], (MultipleFontTextView) bindings[4],
                (Button) bindings[6], (LinearLayout) bindings[5], (AppCompatImageView) bindings[1],
                (MultipleFontTextView) bindings[3], (AppCompatTextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before this binding is attached to it.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Called last so that the pending flag is set only after all fields exist.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marks the binding as up to date without changing any text or button.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Scheduled outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 1, so this returns true; after
            // executeBindings it is 0, so this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value.
        return true;
    }
}
