/*
 * Binds the redemption layout to typed views for the pin-pad parent binding, including a loyalty
 * balance header from an included layout. mapBindings fills an eight-slot array in which only
 * slots 3 to 7 come from sViewsWithIds. The constructor passes six views up, clears tags on the
 * button layout and the RelativeLayout root, and binds the included header from slot 2 when it is
 * present. Dirty tracking uses mDirtyFlags under the instance lock, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MoneyTextView;
import com.garsalio.mpay.ui.ShuffleKeyboard;

public class FragmentRedemptionBinding extends PinPadBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout pinRoot;

    /**
     * Null when mapBindings left slot 2 empty.
     */
    private final LayoutLoyaltyBalanceBinding includedHeader;

    public FragmentRedemptionBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, FragmentRedemptionBinding.INCLUDES, FragmentRedemptionBinding.sViewsWithIds));
    }

    private FragmentRedemptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 1 has no id entry; it is expected to hold a LinearLayout and is passed last. Slot 2
        // is skipped here because it holds the root of the included header.
        super(bindingComponent, root, 0, (MoneyTextView)array[3], (TextView)array[5], (ShuffleKeyboard)array[7], (LinearLayout)array[6], (TextView)array[4], (LinearLayout)array[1]);
        this.mDirtyFlags = -1L;
        this.buttonsLayout.setTag((Object)null);
        this.pinRoot = (RelativeLayout)array[0];
        this.pinRoot.setTag((Object)null);
        // LayoutLoyaltyBalanceBinding.bind wraps the included view only when it exists, so a
        // missing slot 2 yields null rather than an exception.
        this.includedHeader = (array[2] != null) ? LayoutLoyaltyBalanceBinding.bind((View)array[2]) : null;
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        return b;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_redemption_amount, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_redemption_second_line, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_redemption_info_text, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_redemption_pin_layout, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_redemption_pin_keyboard, 7);
    }
}
