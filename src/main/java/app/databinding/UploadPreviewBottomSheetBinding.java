/*
 * Binds a bottom sheet for previewing uploads onto BottomSheetUploadPreviewBinding. Its twelve
 * views are eleven found by id and slot 0 passed as a LinearLayout, covering a toolbar with a
 * title and close icon, an image card, a file name, a thumbnail RecyclerView and two buttons. It
 * keeps no root field of its own. Rebinding is a single dirty bit that invalidateAll sets and
 * executeBindings clears, with no view updates.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class UploadPreviewBottomSheetBinding extends BottomSheetUploadPreviewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        // Ids take slots 1 to 11 in order; slot 0, the LinearLayout passed to the superclass, is
        // not in the map.
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_toolbar, 1);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_toolbar_title, 2);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_toolbar_close_icon, 3);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_image_container, 4);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_image, 5);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_file_name_container, 6);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_file_name, 7);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_thumbnail_recycler, 8);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_buttons_container, 9);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_first_button, 10);
        viewIdsMap.put(R.id.bottom_sheet_upload_preview_second_button, 11);
    }

    private long dirtyFlags;

    public UploadPreviewBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }
    private UploadPreviewBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0. The arguments run as slots 9, 6, 7, 0, 10, 5, 4, 11, 8, 1, 3, 2,
        // and each cast must match the view at that slot or a ClassCastException is thrown at
        // construction.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (LinearLayout) bindings[6], (AppCompatTextView) bindings[7],
                (LinearLayout) bindings[0], (Button) bindings[10], (AppCompatImageView) bindings[5],
                (CardView) bindings[4], (Button) bindings[11], (RecyclerView) bindings[8], (RelativeLayout) bindings[1],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Only the tag on filesContainer is cleared before setRootTag links this binding to root.
        this.filesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit, set here and cleared by executeBindings.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

}
