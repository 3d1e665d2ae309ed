/*
 * Drives a product list item from two Boolean variables: highlighted decides which icon, image and
 * text views are visible, and compact picks the card's padding, margin and elevation. Each setter
 * stores its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * later reads and clears those bits under the same lock and updates only the view groups whose
 * bit, or the full-rebind bit 4, is set. The private constructor takes the views that mapBindings
 * found, hands them to ProductItemBaseBinding and schedules a first full bind through
 * invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.CardViewAdapters;
import com.google.android.material.imageview.ShapeableImageView;

public class AltMenuProductItemBinding extends ProductItemBaseBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Views found by layout id go in slots 7 to 11; slots 0 to 6 hold the root and the views
        // that executeBindings updates, whose tags the constructor clears.
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.list_item_alt_menu_product_container, 7);
        ids.put(R.id.list_item_alt_menu_product_title, 8);
        ids.put(R.id.list_item_alt_menu_product_price, 9);
        ids.put(R.id.list_item_alt_menu_product_img, 10);
        ids.put(R.id.view_list_item_divider, 11);
        viewIds = ids;
    }

    public AltMenuProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 covers slots 0 through 11, the indexes the private constructor reads from the
        // bindings array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewIds));
    }

    @Override
    public void setCompact(@Nullable Boolean compact) {
        this.compact = compact;
        // Bit 2 marks compact as changed; it is set under the lock that executeBindings holds
        // while it reads and clears the flags.
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        // 4 is the variable id that setVariable routes to setCompact.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            // Bit 1 marks highlighted as changed.
            dirtyFlags |= 1L;
        }

        // 5 is the variable id that setVariable routes to setHighlighted.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 1 = highlighted changed, 2 = compact changed, 4 = full rebind
        long flags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit again and earns another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int highlightVisibility = 0;
        int goneIfHighlighted = 0;
        Boolean highlighted = this.highlighted;
        Boolean compact = this.compact;
        // Masks bit 1 (highlighted) and bit 4 (full rebind); after invalidateAll the flags are 4,
        // so this mask and the compact mask of 6 are both non-zero and everything is recomputed.
        long highlightedFlags = flags & 5L;
        float marginDimension = 0.0F;
        float elevation = 0.0F;
        float paddingDimension = 0.0F;
        int regularVisibility;
        if (highlightedFlags != 0L) {
            // safeUnbox turns a null highlighted into false, so an unset value shows the regular
            // views.
            boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedFlags != 0L) {
                flags = isHighlighted ? flags | 80L : flags | 40L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE.
            highlightVisibility = isHighlighted ? 0 : 8;
            // regularVisibility is the opposite of highlightVisibility: true gives the highlighted
            // views 0 and the regular views 8, and false gives 8 and 0.
            if (isHighlighted) {
                goneIfHighlighted = 8;
                regularVisibility = goneIfHighlighted;
            } else {
                regularVisibility = goneIfHighlighted;
            }
        } else {
            // This value is not applied, because the visibility step below tests the same bits 1
            // and 4, which are zero here.
            regularVisibility = 0;
        }

        // Masks bit 2 (compact) and bit 4 (full rebind); a call to setHighlighted alone leaves
        // this zero, so the card is not resized.
        long compactFlags = flags & 6L;
        int paddingRes;
        Resources resources;
        if (compactFlags != 0L) {
            // A null compact unboxes to false, which selects the non-compact sizes.
            boolean isCompact = ViewDataBinding.safeUnbox(compact);
            if (compactFlags != 0L) {
                if (isCompact) {
                    flags |= 5376L;
                } else {
                    flags |= 2688L;
                }
            }

            if (isCompact) {
                paddingRes = R.dimen.zero;
            } else {
                paddingRes = R.dimen.zero;
            }

            // getDimension returns the size in pixels for the current display; these floats are
            // what the card setters below receive.
            resources = this.productCard.getResources();

            // Compact takes margin, elevation and padding from R.dimen.zero; non-compact takes
            // padding_less_small, padding_4 and padding_nano.
            if (isCompact) {
                marginDimension = resources.getDimension(R.dimen.zero);
            } else {
                marginDimension = resources.getDimension(R.dimen.padding_less_small);
            }

            resources = this.productCard.getResources();
            if (isCompact) {
                elevation = resources.getDimension(R.dimen.zero);
            } else {
                elevation = resources.getDimension(R.dimen.padding_4);
            }

            Resources paddingResources;
            if (isCompact) {
                paddingResources = this.productCard.getResources();
            } else {
                paddingResources = this.productCard.getResources();
                paddingRes = R.dimen.padding_nano;
            }
            // paddingRes is R.dimen.zero unless the non-compact branch above switched it to
            // R.dimen.padding_nano.
            paddingDimension = paddingResources.getDimension(paddingRes);
        } else {
            marginDimension = 0.0F;
            paddingDimension = 0.0F;

        }

        // With bit 1 or 4 set, apply the pair of visibilities computed above.
        if ((flags & 5L) != 0L) {
            this.regularIcon.setVisibility(regularVisibility);
            this.highlightedIcon.setVisibility(highlightVisibility);
            this.highlightedView.setVisibility(highlightVisibility);
            this.regularText.setVisibility(regularVisibility);
            this.regularImage.setVisibility(regularVisibility);
        }

        // With bit 2 or 4 set, apply padding, margin and elevation to the card.
        if ((flags & 6L) != 0L) {
            CardViewAdapters.setCardPadding(this.productCard, paddingDimension);
            CardViewAdapters.setCardMargin(this.productCard, marginDimension);
            this.productCard.setCardElevation(elevation);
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
            // 4 is the full-rebind bit, and both the highlighted mask and the compact mask include
            // it, so the next pass reapplies both view groups.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // No observable fields are tracked, because the constructor registers zero local fields,
        // so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Returns false for ids other than 5 and 4, so callers can tell the layout lacks that
        // variable; a value that is not a Boolean fails the cast with ClassCastException.
        if (5 == variableId) {
            setHighlighted((Boolean)value);
            return true;
        } else if (4 == variableId) {
            setCompact((Boolean)value);
            return true;
        } else {
            return false;
        }
    }

    private AltMenuProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, slot 4 is
        // the first view passed.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (View) bindings[2],
                (CardView) bindings[1],
                (ConstraintLayout) bindings[7],
                (ShapeableImageView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[8],
                (View) bindings[11]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.regularIcon.setTag(null);
        this.highlightedIcon.setTag(null);
        this.highlightedView.setTag(null);
        this.productCard.setTag(null);
        this.regularText.setTag(null);
        this.regularImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
