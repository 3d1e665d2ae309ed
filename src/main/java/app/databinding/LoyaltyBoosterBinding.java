/*
 * Maps fifteen view slots of this layout (root, toolbar, a fragment container, a card, several
 * texts, images and containers) into ActivityBindingBase, with one dirty flag driving rebinds. The
 * constructor passes thirteen typed views and the toolbar binding to the superclass. invalidateAll
 * sets the flag to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. Nothing observable is registered, so onFieldChange never marks
 * the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class LoyaltyBoosterBinding extends ActivityBindingBase {

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LoyaltyBoosterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 for the root and slots 1 to 14 from viewIdsToIndex; adding a view needs
        // a new index and a larger count, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdsToIndex));
    }

    private LoyaltyBoosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters rather than the slots: the image at 3
        // comes first and the frame container at 2 seventh; each cast throws ClassCastException if
        // the layout changes that view's type.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[10], (LinearLayout) bindings[11], (CardView) bindings[4],
                (AppCompatTextView) bindings[5], (LinearLayout) bindings[8], (FrameLayout) bindings[2],
                (LinearLayout) bindings[12], (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9],
                bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;

    static {
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.toolbar, 1);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_detail_scanner_fragment_container, 2);
        viewIdsToIndex.put(R.id.activity_img_loyalty_booster, 3);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_card_container, 4);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_card_title, 5);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_points_info_text, 6);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_placeholder, 7);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_container, 8);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_title, 9);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_bottom_container, 10);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_buttons_container, 11);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_info_bottom_container, 12);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_info_bottom_image, 13);
        viewIdsToIndex.put(R.id.activity_loyalty_booster_info_bottom_text, 14);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
