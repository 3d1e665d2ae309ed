/*
 * Binds a QR-code scanner layout that has no binding variables. Its only job is to resolve a
 * DecoratedBarcodeView, three text views and a manual-insert container, passed up as LinearLayout,
 * plus a close image button, and expose them through EpipoliQrScannerBaseBinding. The constructor
 * fills a 7-slot array with mapBindings, passes slots 1–6 up, keeps slot 0 as the ConstraintLayout
 * root and calls invalidateAll. After that, hasPendingBindings stays true until the first
 * executeBindings clears the single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class EpipoliQrScannerBinding extends EpipoliQrScannerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.zxing_barcode_scanner, 1);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_title, 2);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_message, 3);
        VIEW_IDS.put(R.id.fragment_epipoli_floating_button_close, 4);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_manual_insert_button, 5);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_bottom_button_text, 6);
    }

    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags = -1;

    public EpipoliQrScannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private EpipoliQrScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order (slots 4, 6, 5, 3, 2, 1) differs from the slot order and must follow
        // the superclass constructor. Two of the TextViews share a type and would be swapped
        // silently if reordered.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[4]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (DecoratedBarcodeView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    /**
     * With no expressions to evaluate, a pass only clears the flags, and the views keep what the
     * layout gave them.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id, including ids this layout does not
     * handle.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
