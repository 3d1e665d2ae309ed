/*
 * Binds a popup dialog layout with seven child views. It maps the inflated view tree into an array
 * by position, hands the images, texts, checkbox and buttons to its parent class, and keeps the
 * root container itself. No layout variables or observed fields are bound, so the dirty flag only
 * records whether a rebind was requested. The constructor invalidates everything, and
 * executeBindings simply clears the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DialogGenericPopupBinding extends CheckableItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsByPosition;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootContainer;

    static {
        includedLayouts = null;

        // Maps each child view id to its slot in the bindings array; slot 0 has no entry because
        // it holds the root container.
        viewIdsByPosition = new SparseIntArray();
        viewIdsByPosition.put(R.id.dialog_generic_popup_main_img, 1);
        viewIdsByPosition.put(R.id.dialog_generic_popup_title_text, 2);
        viewIdsByPosition.put(R.id.dialog_generic_popup_content_text, 3);
        viewIdsByPosition.put(R.id.dialog_generic_popup_not_show_check, 4);
        viewIdsByPosition.put(R.id.dialog_generic_popup_cta_button, 5);
        viewIdsByPosition.put(R.id.dialog_generic_popup_second_button, 6);
        viewIdsByPosition.put(R.id.dialog_generic_popup_close_image, 7);
    }

    public DialogGenericPopupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped children at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsByPosition));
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private DialogGenericPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Child views are cast from their slots and passed in the parent's parameter order, not
        // slot order; for example, the close image from slot 7 goes first and the content text
        // from slot 3 second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (Button) bindings[5]
                , (ImageView) bindings[1]
                , (AppCompatCheckBox) bindings[4]
                , (Button) bindings[6]
                , (TextView) bindings[2]
        );
        // Marks everything dirty before any binding runs; invalidateAll then sets the flag to 1
        // and schedules the rebind.
        this.dirtyFlags = -1L;
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
