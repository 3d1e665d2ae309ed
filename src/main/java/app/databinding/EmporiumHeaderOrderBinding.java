/*
 * Binds a fixed order-header layout whose static table maps seventeen view ids to slots 1 through
 * 17. The public constructor walks the root's view tree to fill an eighteen-slot array whose slot
 * 0 is the root. The private constructor casts each slot to its widget type and passes the results
 * to the parent in the parent's parameter order, which differs from slot order. It then tags the
 * root with this binding and requests a first pass. No variables or observed fields exist, so a
 * pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class EmporiumHeaderOrderBinding extends AbstractEmporiumHeaderOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Slot numbers here must match the casts in the private constructor: a wrong number can
        // hand a view of the wrong type to a cast and throw ClassCastException, or put a view in
        // the wrong field.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_title, 1);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_step_view_1, 2);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_step_view_2, 3);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_step_view_3, 4);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_detail_title, 5);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_detail_subtitle, 6);
        viewIdToIndex.put(R.id.layout_emporium_header_order_qrcode_container, 7);
        viewIdToIndex.put(R.id.layout_emporium_header_order_qrcode_image, 8);
        viewIdToIndex.put(R.id.layout_emporium_header_order_qrcode_code_text, 9);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_products_number_text, 10);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_products_number_arrow_cta, 11);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_products_detail_container, 12);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_products_detail_recycler, 13);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_total_amount_text, 14);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_iva_amount_text, 15);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_information_container, 16);
        viewIdToIndex.put(R.id.layout_emporium_header_order_header_information_text, 17);
    }

    /**
     * Starts with all bits set; field initializers run after super returns, so invalidateAll in
     * the constructor then narrows this to the single bit 0x1.
     */
    private long dirtyFlags = -1L;
    public EmporiumHeaderOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root at 0 plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdToIndex));
    }

    private EmporiumHeaderOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order; for example the second
        // argument is slot 6, and the last two are slots 7 and 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[15]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            );
        // Clears the tag on headerLayout before setRootTag stores this binding on the root view,
        // so the binding can be found from that view later.
        this.headerLayout.setTag(null);
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
}
