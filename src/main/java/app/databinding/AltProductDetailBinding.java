/*
 * Binds a product-detail layout whose view visibility follows two Boolean variables, selected and
 * enabled. The constructor maps the root's views into a 17-slot array, hands them to
 * ImageCardBinding and calls invalidateAll. Each setter stores its value, sets its dirty bit under
 * the object lock and requests a rebind. executeBindings then takes and clears the flags and
 * updates only the view groups whose bits are set. Bit 0x1 is selected, 0x2 is enabled and 0x4 is
 * a full invalidation covering both groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.google.android.material.imageview.ShapeableImageView;

public class AltProductDetailBinding extends ImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Slots 7–16 are found by view id. Slots 0–6 are not listed here and are read from the same
     * array in the constructor.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.parent_layout, 8);
        VIEW_IDS.put(R.id.activity_alt_product_detail_img, 9);
        VIEW_IDS.put(R.id.activity_alt_product_detail_category, 10);
        VIEW_IDS.put(R.id.activity_alt_product_detail_name, 11);
        VIEW_IDS.put(R.id.activity_alt_product_detail_price, 12);
        VIEW_IDS.put(R.id.activity_alt_product_detail_ingredients_cta, 13);
        VIEW_IDS.put(R.id.appCompatImageView, 14);
        VIEW_IDS.put(R.id.activity_alt_product_detail_related_products, 15);
        VIEW_IDS.put(R.id.activity_alt_product_detail_recycler, 16);
    }

    @NonNull
    private final ConstraintLayout root2;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that value with 4.
     */
    private long dirtyFlags = -1;

    public AltProductDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private AltProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. If slot 7 is empty, a null toolbar binding is passed instead
        // of binding the view.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[9]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (RecyclerView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[8]
                , null != bindings[7] ? LayoutToolbarBinding.bindView((View) bindings[7]) : null
        );
        // Clears the tags of the six views that executeBindings updates and of the root; the root
        // then takes the binding's tag through setRootTag.
        this.avatar.setTag(null);
        this.subtitleLabel.setTag(null);
        this.captionLabel.setTag(null);
        this.thumbnail.setTag(null);
        this.valueLabel.setTag(null);
        this.badgeIcon.setTag(null);
        this.root2 = (ConstraintLayout) bindings[0];
        this.root2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The value is stored before bit 0x1 is set, so the pass that follows reads it. Property id 5
     * is the same id that setVariable routes to this setter.
     */
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Mirrors setSelected, using bit 0x2 and property id 6.
     */
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared in one locked step. A setter called during the view updates
     * therefore sets a fresh bit and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Selected = this.selected;
        Boolean Enabled = this.enabled;
        int thumbnailVisibility = 0;
        int labelVisibility = 0;
        boolean selected = false;
        int avatarVisibility = 0;
        int captionVisibility = 0;
        boolean enabled = false;
        int subtitleVisibility = 0;

        // Runs for a selected change or a full invalidation. A null Selected counts as false:
        // after invalidateAll alone the flags are 4, so avatar goes GONE while thumbnail,
        // valueLabel and badgeIcon go VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Selected != null) {
                    selected = Selected;
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                avatarVisibility = (selected) ? View.VISIBLE : View.GONE;
                thumbnailVisibility = (selected) ? View.GONE : View.VISIBLE;
                labelVisibility = (selected) ? View.GONE : View.VISIBLE;
        }
        // Runs for an enabled change or a full invalidation. A null Enabled counts as false, which
        // hides subtitleLabel and captionLabel.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Enabled != null) {
                    enabled = Enabled;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                subtitleVisibility = (enabled) ? View.VISIBLE : View.GONE;
                captionVisibility = (enabled) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.avatar.setVisibility(avatarVisibility);
            this.thumbnail.setVisibility(thumbnailVisibility);
            this.valueLabel.setVisibility(labelVisibility);
            this.badgeIcon.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.subtitleLabel.setVisibility(subtitleVisibility);
            this.captionLabel.setVisibility(captionVisibility);
        }
    }

    /**
     * Returns true from construction or from any setter call until executeBindings clears the
     * flags.
     */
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
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    /**
     * The local field count passed up is 0, so no change callback is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only ids 5 and 6 are accepted. A non-null value of another type fails the Boolean cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (6 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
