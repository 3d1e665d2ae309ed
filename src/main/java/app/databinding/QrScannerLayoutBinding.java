/*
 * Binds a scanner layout that has no binding variables. It resolves a DecoratedBarcodeView, a
 * background image, a message text, a manual-insert container and a bottom button text for
 * AbstractQrScannerLayoutBinding. mapBindings fills 6 slots from VIEW_IDS, slots 1–5 go to the
 * superclass and slot 0 is kept as the RelativeLayout root. invalidateAll then leaves one flag
 * pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QrScannerLayoutBinding extends AbstractQrScannerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These slot numbers must match the indices the constructor reads. Slot 0 is reserved for
        // the root and needs no id entry.
        VIEW_IDS.put(R.id.zxing_barcode_scanner, 1);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_background_image, 2);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_message, 3);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_manual_insert_button, 4);
        VIEW_IDS.put(R.id.fragment_epipoli_qrcode_scanner_bottom_button_text, 5);
    }

    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public QrScannerLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private QrScannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextViews (slots 5 and 3) are told apart only by position, so the argument order
        // must stay aligned with the superclass constructor.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (DecoratedBarcodeView) bindings[1]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    /**
     * No expressions exist, so a pass just marks the binding clean.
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
     * Returns true for any variable id while keeping nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
