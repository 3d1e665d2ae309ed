/*
 * Binds a voucher entry layout inside a scroll view: a code text field, a scan button, an image
 * and a continue button. The runtime collects the views into a five-slot array by id. The private
 * constructor passes the four child views to the parent class and keeps the scroll view. The
 * binding cycle only sets and clears a dirty flag, since nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProfileVoucherBinding extends FloatingButtonFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsByPosition = new SparseIntArray();

    static {
        // Slots 1 to 4; slot 0 is reserved for the root scroll view, which has no entry here.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_profile_voucher_add_code_text, 1);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_profile_voucher_add_code_scan_button, 2);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_home_no_position_image, 3);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_profile_voucher_add_code_continue, 4);
    }

    @NonNull
    private final ScrollView rootScrollView;
    private long dirtyFlags;

    public ProfileVoucherBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Five slots cover the root at 0 and the four mapped children.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        includedLayouts,
                        viewIdsByPosition
                )
        );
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
    protected boolean onFieldChange(
            int localFieldId,
            Object iconImgV,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        // Returns true for every id without storing the value; no layout expression reads it.
        return true;
    }

    private ProfileVoucherBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Casts follow the parent's parameter order: image (slot 3), continue button (slot 4),
        // floating scan button (slot 2), then the text field (slot 1).
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (Button) bindings[4],
                (FloatingActionButton) bindings[2],
                (EditText) bindings[1]
        );
        // Starts dirty; invalidateAll then sets the flag to 1 and requests the first rebind, and
        // executeBindings clears the flag to 0.
        this.dirtyFlags = -1L;
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
