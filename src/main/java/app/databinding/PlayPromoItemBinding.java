/*
 * Binds a promo row whose CardView root holds a container, a title, a text, a button layout with
 * its own text, and a divider; all are found by id and passed to ListItemRowBinding. No variables
 * are declared, so invalidateAll sets dirty bit 1 and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class PlayPromoItemBinding extends ListItemRowBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardView;

    static {
        // Slots 1 to 6 come from these ids; slot 0 is the CardView root.
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.list_item_eni_live_play_promo_item_container, 1);
        ids.put(R.id.list_item_eni_live_play_promo_title, 2);
        ids.put(R.id.list_item_eni_live_play_promo_text, 3);
        ids.put(R.id.list_item_eni_live_play_promo_button, 4);
        ids.put(R.id.list_item_eni_live_play_promo_button_text, 5);
        ids.put(R.id.list_item_eni_live_play_promo_divider, 6);
        viewIds = ids;
    }

    public PlayPromoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the slot count, 0 through 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag ends the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Any id returns true and the value is discarded.
        return true;
    }

    private PlayPromoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The parent takes the button layout (4), button text (5), divider image (6), container
        // (1), text (3) and then the title (2).
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
