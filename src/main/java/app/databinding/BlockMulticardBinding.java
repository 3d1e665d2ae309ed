/*
 * Binds the block-multicard bottom sheet. mapBindings fills 17 slots: slot 0 is the root
 * LinearLayout, and slots 1 to 16 are the toolbar, four option rows each with a container and a
 * radio button, the complaint-attachment views and the block-card button. The private constructor
 * passes slots 1 to 16 to BottomSheetBlockMulticardBinding in that class's parameter order and
 * keeps only the root. The dirty flag is set at construction and cleared by executeBindings, which
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class BlockMulticardBinding extends BottomSheetBlockMulticardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_toolbar, 1);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_toolbar_title, 2);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_toolbar_close_icon, 3);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_lost_option_container, 4);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_lost_option_radio, 5);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_stolen_option_container, 6);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_stolen_option_radio, 7);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_not_used_option_container, 8);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_not_used_option_radio, 9);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_demagnetized_option_container, 10);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_demagnetized_option_radio, 11);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_attach_complaint_container, 12);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_attach_complaint_cta_container, 13);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_attach_complaint_cause_text, 14);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_attach_complaint_cta, 15);
        sViewsWithIds.put(R.id.bottom_sheet_block_multicard_block_card_cta, 16);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private  long dirtyFlags = -1L;

    public BlockMulticardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots cover indices 0 to 16, so raising the highest slot in sViewsWithIds means
        // raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BlockMulticardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the toolbars in the other screens, slot 1 here is a plain RelativeLayout, so it
        // is cast directly instead of being wrapped in an included binding. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Kept last so the fields exist before requestRebind queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Sharing one lock with invalidateAll and executeBindings keeps this read of the
            // 64-bit flag consistent across threads.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id counts as set, and nothing is stored.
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
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
