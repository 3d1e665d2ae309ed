/*
 * Binds a layout of 60 mapped views, four of them included layouts, to ScreenContentBinding. Two
 * static tables tell mapBindings which slot of a 60-entry array each view or included binding goes
 * to. The constructor fills that array in one pass, casts each slot and hands it to the
 * superclass. The four included child bindings are made contained bindings, and invalidation,
 * pending checks, lifecycle owner and execution are forwarded to each of them. A long of dirty
 * flags, read and written under synchronized(this), records which child reported a whole-object
 * change (bits 0-3) or a full invalidation (bit 4); executeBindings clears it and runs the
 * children without writing to any view of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

/**
 * Adds no view fields beyond the two untagged root containers; every other view and child binding
 * is passed to the superclass constructor by slot position.
 */
public class ActivityHomeLoyaltyBinding extends ScreenContentBinding  {

    /**
     * Sized to 60 to match the slot count given to mapBindings; each entry names a container slot,
     * the layout it includes and the slot that receives the included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the bindings array; slots 0-5 are absent because the root, the
     * inner container and the four include containers are found through their binding tags, and
     * slots 7-10 come from sIncludes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        // Container slot 2 holds list_item_loyalty_main and its binding lands in slot 7; the same
        // pattern gives 3 to 8 and 5 to 10.
        sIncludes.setIncludes(2, 
            new String[] {"list_item_loyalty_main"},
            new int[] {7},
            new int[] {R.layout.list_item_loyalty_main});
        sIncludes.setIncludes(3, 
            new String[] {"list_item_loyalty_main"},
            new int[] {8},
            new int[] {R.layout.list_item_loyalty_main});
        // Only the slot-4 container includes a different layout, so slot 9 is typed
        // CardLayoutBinding while slots 7, 8 and 10 are LoyaltyMainItemBinding.
        sIncludes.setIncludes(4, 
            new String[] {"layout_card_image_text_cta"},
            new int[] {9},
            new int[] {R.layout.layout_card_image_text_cta});
        sIncludes.setIncludes(5, 
            new String[] {"list_item_loyalty_main"},
            new int[] {10},
            new int[] {R.layout.list_item_loyalty_main});
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is not cast directly: the constructor wraps it with
        // LayoutToolbarBinding.bindView, or passes null when mapBindings found no view for it.
        sViewsWithIds.put(R.id.toolbar, 6);
        // From here the slots run without gaps from 11 to 59, so the highest slot, 59, fits the
        // array size of 60.
        sViewsWithIds.put(R.id.activity_home_loyalty_image_frame_container, 11);
        sViewsWithIds.put(R.id.activity_home_loyalty_header_container, 12);
        sViewsWithIds.put(R.id.activity_home_loyalty_activities_recycler, 13);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_container, 14);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_container_disabled_view, 15);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_disabled_title, 16);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_disabled_info_text, 17);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_subscribe_loyalty_button, 18);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_container_enabled_view, 19);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_title, 20);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_show_levels_cta, 21);
        sViewsWithIds.put(R.id.activity_home_loyalty_user_tier_info_points, 22);
        sViewsWithIds.put(R.id.activity_home_loyalty_tier_progress, 23);
        sViewsWithIds.put(R.id.activity_home_loyalty_tier_progress_text, 24);
        sViewsWithIds.put(R.id.activity_home_loyalty_go_to_history_cta, 25);
        sViewsWithIds.put(R.id.activity_home_loyalty_go_to_history_text, 26);
        sViewsWithIds.put(R.id.activity_home_loyalty_cleanup_card_container, 27);
        sViewsWithIds.put(R.id.activity_home_loyalty_cleanup_card_info_image, 28);
        sViewsWithIds.put(R.id.activity_home_loyalty_cleanup_card_title, 29);
        sViewsWithIds.put(R.id.activity_home_loyalty_cleanup_card_subtitle, 30);
        sViewsWithIds.put(R.id.activity_home_loyalty_cleanup_card_arrow_image, 31);
        sViewsWithIds.put(R.id.activity_home_loyalty_subcards_container, 32);
        sViewsWithIds.put(R.id.activity_home_loyalty_find_out_all_levels_cta, 33);
        sViewsWithIds.put(R.id.activity_home_loyalty_cashback_cta, 34);
        sViewsWithIds.put(R.id.activity_home_loyalty_cashback_cta_text, 35);
        sViewsWithIds.put(R.id.activity_home_loyalty_refuel_cashback_cta, 36);
        sViewsWithIds.put(R.id.activity_home_loyalty_refuel_cashback_cta_text, 37);
        sViewsWithIds.put(R.id.activity_home_loyalty_monday_goal_title, 38);
        sViewsWithIds.put(R.id.activity_home_loyalty_monday_goal_special_edition_card, 39);
        sViewsWithIds.put(R.id.activity_home_loyalty_monday_goal_special_edition_cta, 40);
        sViewsWithIds.put(R.id.activity_home_loyalty_enilive_play_title, 41);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_container, 42);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_title, 43);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_cta, 44);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_cta_container, 45);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_cta_text_container, 46);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_cta_text, 47);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_cta_subtext, 48);
        sViewsWithIds.put(R.id.activity_home_loyalty_mgm_cta_image, 49);
        sViewsWithIds.put(R.id.activity_home_loyalty_unica_title, 50);
        sViewsWithIds.put(R.id.activity_home_loyalty_recyclers_container, 51);
        sViewsWithIds.put(R.id.activity_home_loyalty_prizes_catalog_show_all_cta, 52);
        sViewsWithIds.put(R.id.activity_home_loyalty_prizes_recycler_view, 53);
        sViewsWithIds.put(R.id.activity_home_loyalty_challenges_container, 54);
        sViewsWithIds.put(R.id.activity_home_loyalty_challenges_show_all_cta, 55);
        sViewsWithIds.put(R.id.activity_home_loyalty_challenges_recycler_view, 56);
        sViewsWithIds.put(R.id.activity_home_loyalty_partner_container, 57);
        sViewsWithIds.put(R.id.activity_home_loyalty_partner_show_all_cta, 58);
        sViewsWithIds.put(R.id.activity_home_loyalty_partner_recycler_view, 59);
    }
    // views
    @NonNull
    private final RelativeLayout mRelativeRoot;
    /**
     * Slot 1; like mRelativeRoot in slot 0 it has no ID and is kept here only so its binding tag
     * can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mContainerLayout;

    /**
     * mapBindings walks the view tree under root once and returns a 60-entry array indexed exactly
     * as the two static tables define, since the private constructor casts purely by position.
     */
    public ActivityHomeLoyaltyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the count of observed local fields, matching flag bits 0-3 handled
     * by onFieldChange. A slot with no matching view stays null; only the toolbar slot is
     * null-checked before wrapping, while the plain casts pass null through unchanged.
     */
    private ActivityHomeLoyaltyBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (app.databinding.LoyaltyMainItemBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (app.databinding.LoyaltyMainItemBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding.LoyaltyMainItemBinding) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (app.databinding.CardLayoutBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (bindings[6] != null) ? app.databinding.LayoutToolbarBinding.bindView((android.view.View) bindings[6]) : null);
        // Marks the included binding as contained by this one, so a rebind the child requests is
        // routed to this binding instead of being scheduled on its own.
        setContainedBinding(this.catalogCard);
        // Clears the binding tag that mapBindings used to locate this include container, so the
        // tag does not stay on the view.
        this.instantWinSection.setTag(null);
        setContainedBinding(this.instantWinCard);
        this.mondayGoalSection.setTag(null);
        setContainedBinding(this.itemTertiary);
        this.catalogSection.setTag(null);
        this.unicaSection.setTag(null);
        setContainedBinding(this.unicaCard);
        this.mRelativeRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRelativeRoot.setTag(null);
        this.mContainerLayout = (android.widget.LinearLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        // Records this binding on the root view so a later lookup on the same root returns this
        // object.
        setRootTag(root);
        // Must run last because it touches the four child bindings set by super; it replaces the
        // all-ones initial flags with 0x10 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns bit 4 (0x10) rather than OR-ing it, so any child bits 0-3 already set are dropped;
     * each child is invalidated directly instead. The children are invalidated before
     * requestRebind so their own flags are already set when the scheduled executeBindings calls
     * executeBindingsOn on them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        itemTertiary.invalidateAll();
        instantWinCard.invalidateAll();
        unicaCard.invalidateAll();
        catalogCard.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock, then each child in the order itemTertiary,
     * instantWinCard, unicaCard, catalogCard without holding it, returning true at the first hit;
     * false only when the flags are 0 and no child is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTertiary.hasPendingBindings()) {
            return true;
        }
        if (instantWinCard.hasPendingBindings()) {
            return true;
        }
        if (unicaCard.hasPendingBindings()) {
            return true;
        }
        if (catalogCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner, null included, goes to super and then to all four children, so the
        // children share this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        itemTertiary.setLifecycleOwner(lifecycleOwner);
        instantWinCard.setLifecycleOwner(lifecycleOwner);
        unicaCard.setLifecycleOwner(lifecycleOwner);
        catalogCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bit set for each localFieldId is 1 shifted by that id: 0 catalogCard 0x1, 1
        // unicaCard 0x2, 2 instantWinCard 0x4, 3 itemTertiary 0x8. Any other id returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                // The cast relies on the id-to-type pairing: ids 0, 2 and 3 carry a
                // LoyaltyMainItemBinding, id 1 a CardLayoutBinding; any other object under these
                // ids throws ClassCastException.
                return onItemPrimaryChanged((app.databinding.LoyaltyMainItemBinding) object, fieldId);
            case 1 :
                return onCardTextCtaChanged((app.databinding.CardLayoutBinding) object, fieldId);
            case 2 :
                return onItemSecondaryChanged((app.databinding.LoyaltyMainItemBinding) object, fieldId);
            case 3 :
                return onItemTertiaryChanged((app.databinding.LoyaltyMainItemBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of all properties
    private boolean onItemPrimaryChanged(app.databinding.LoyaltyMainItemBinding itemObj, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true to ask for a rebind; a specific
        // property id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers, applied to bit 0x2 and the one CardLayoutBinding child, the
     * binding placed in slot 9.
     */
    private boolean onCardTextCtaChanged(app.databinding.CardLayoutBinding CardTextCtaObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for bit 0x4; a property-specific fieldId is ignored.
     */
    private boolean onItemSecondaryChanged(app.databinding.LoyaltyMainItemBinding itemObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for bit 0x8; a property-specific fieldId is ignored.
     */
    private boolean onItemTertiaryChanged(app.databinding.LoyaltyMainItemBinding itemObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are reset before the children run, so a change reported while they execute sets a
     * fresh bit instead of being wiped by the reset. No view of this layout is written here; the
     * bits only affect hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each call runs that child's pending bindings, in the same order invalidateAll uses.
        executeBindingsOn(itemTertiary);
        executeBindingsOn(instantWinCard);
        executeBindingsOn(unicaCard);
        executeBindingsOn(catalogCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catalogCard
        flag 1 (0x2L): unicaCard
        flag 2 (0x4L): instantWinCard
        flag 3 (0x8L): itemTertiary
        flag 4 (0x10L): null
    flag mapping end*/
}
