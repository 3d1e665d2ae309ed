/*
 * Concrete binding for a promotion card with an icon, a name and a description, plus a step
 * progress bar and a time progress bar, each with its own text. The time widgets sit in a
 * LinearLayout. The public constructor has mapBindings fill a nine-slot array and passes slots 1
 * to 8 to PromoListItemBinding in that class's parameter order. It keeps slot 0, the CardView
 * root, privately. Binding state is one dirty flag: invalidateAll sets it, executeBindings clears
 * it without writing any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PromoItemBinding extends PromoListItemBinding {

    /**
     * The starting value -1 never survives construction, because invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final CardView rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 8 come in pairs: step progress at 2 with its text at 3, and time progress at
        // 7 with its text at 8.
        viewIdMap.put(R.id.list_item_promo_icon, 1);
        viewIdMap.put(R.id.list_item_promo_step_progress, 2);
        viewIdMap.put(R.id.list_item_promo_step_progress_text, 3);
        viewIdMap.put(R.id.list_item_promo_name_text, 4);
        viewIdMap.put(R.id.list_item_promo_description_text, 5);
        viewIdMap.put(R.id.list_item_promo_time_layout, 6);
        viewIdMap.put(R.id.list_item_promo_time_progress, 7);
        viewIdMap.put(R.id.list_item_promo_time_progress_text, 8);
    }

    public PromoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts,
                viewIdMap));
    }

    private PromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is description (5), icon (1), name (4), step bar (2), step text (3), time
        // layout (6), time bar (7), time text (8). Swapping two slots of the same type, such as 2
        // and 7, would compile but put the bars in the wrong fields.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[4], (ProgressBar) bindings[2], (TextView) bindings[3],
                (LinearLayout) bindings[6], (ProgressBar) bindings[7], (TextView) bindings[8]);

        this.rootLayout = (CardView) bindings[0];
        // Clears the root's tag before setRootTag links the binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Runs after every field is set, so the first rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes here; progress values and texts are left as they are.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Scheduled outside the lock.
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true and discards the value for every id.
        return true;
    }
}
