/*
 * Binds a screen layout to its views: a 15-slot map holds the root, a container, three included
 * child layouts, a toolbar found by id and ten more views. The constructor unpacks the slots into
 * the superclass, registers the three children and schedules a first bind. A lock-guarded bit set
 * tracks dirtiness: 0x1, 0x2 and 0x4 mark a change in each child, and 0x8 marks a full
 * invalidation. Rebinding clears the set and forwards execution and the lifecycle owner to the
 * children.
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

public class ActivityMultipleServicesSelectBinding extends MultipleServicesSelectBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);

	@Nullable
	private static final SparseIntArray viewIds;

	static {
		// The three include tags inside slot 1 become child bindings in slots 3, 4 and 5, paired
		// by position with their layout resources; the private constructor casts these same slots.
		includedLayouts.setIncludes(1,
				new String[]{"layout_loyalty_banner_accumulate_points", "layout_home_user_location_header", "layout_banner_promo"},
				new int[]{3, 4, 5},
				new int[]{R.layout.layout_loyalty_banner_accumulate_points, R.layout.layout_home_user_location_header, R.layout.layout_banner_promo});

		// Slots 0, 1 and 3 to 5 are not listed because the root, the container and the includes
		// are found another way, so this table covers only slots 2 and 6 to 14.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.toolbar, 2);
		viewIds.put(R.id.tv_select_service, 6);
		viewIds.put(R.id.activity_home_map_service_detail_popup_refuel_detail_recycler_view, 7);
		viewIds.put(R.id.activity_multiple_services_select_back_to_home, 8);
		viewIds.put(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_container, 9);
		viewIds.put(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_close_cta, 10);
		viewIds.put(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_title, 11);
		viewIds.put(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_address, 12);
		viewIds.put(R.id.activity_multiple_services_select_enicharge_plugs_viewpager, 13);
		viewIds.put(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_indicator_text, 14);
	}

	@NonNull
	private final RelativeLayout relativeRoot;
	@NonNull
	private final LinearLayout linearRoot;

	// ==========================================================================================================
	//  Lifecycle
	// ==========================================================================================================

	private long dirtyFlags = -1L;

	/**
	 * mapBindings walks the view tree once and returns the 15-slot array that the private
	 * constructor unpacks.
	 */
	public ActivityMultipleServicesSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
	}

	private ActivityMultipleServicesSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is the count of observable local fields, matching the three cases of
		// onFieldChange; slot 2 is wrapped by LayoutToolbarBinding.bindView only when present,
		// otherwise null is passed.
		super(bindingComponent, root, 3,
				(androidx.recyclerview.widget.RecyclerView) bindings[7],
				(android.widget.Button) bindings[8],
				(androidx.viewpager.widget.ViewPager) bindings[13],
				(android.widget.TextView) bindings[12],
				(android.widget.ImageView) bindings[10],
				(android.widget.LinearLayout) bindings[9],
				(android.widget.TextView) bindings[14],
				(android.widget.TextView) bindings[11],
				(app.databinding.AbstractStationLocationHeaderBinding) bindings[4],
				(app.databinding.AbstractBannerPromoCafeBinding) bindings[5],
				(app.databinding.SimpleTextBinding) bindings[3],
				bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null,
				(androidx.appcompat.widget.AppCompatTextView) bindings[6]);
		// Marks each included binding as owned by this one before any invalidation reaches it.
		setContainedBinding(this.bannerPromo);
		setContainedBinding(this.userLocationHeader);
		setContainedBinding(this.loyaltyBanner);
		this.relativeRoot = (android.widget.RelativeLayout) bindings[0];
		this.relativeRoot.setTag(null);
		this.linearRoot = (android.widget.LinearLayout) bindings[1];
		this.linearRoot.setTag(null);
		setRootTag(root);
		// Runs last because it reaches into the included bindings, which exist only after the
		// superclass constructor has stored them.
		invalidateAll();
	}

	/**
	 * Accepts any variable id and keeps nothing; executeBindings reads no variables.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}

	// ==========================================================================================================
	//  Dirty flag
	// ==========================================================================================================

	@Override
	public void invalidateAll() {
		// Assigns 0x8 rather than OR-ing it, which replaces earlier per-child bits; the children
		// are invalidated directly below instead.
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		loyaltyBanner.invalidateAll();
		bannerPromo.invalidateAll();
		userLocationHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Example: after a bind clears the flags, a promo banner change sets 0x2, so this returns
		// true without asking the children.
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (loyaltyBanner.hasPendingBindings()) {
			return true;
		}
		if (bannerPromo.hasPendingBindings()) {
			return true;
		}
		if (userLocationHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// Local field 0 is the loyalty banner, 1 the promo banner and 2 the location header; other
		// ids return false.
		switch (localFieldId) {
			case 0:
				return onLoyaltyBannerChanged((app.databinding.SimpleTextBinding) object, fieldId);
			case 1:
				return onBannerPromoChanged((app.databinding.AbstractBannerPromoCafeBinding) object, fieldId);
			case 2:
				return onUserLocationChanged((app.databinding.AbstractStationLocationHeaderBinding) object, fieldId);
		}
		return false;
	}

	// ==========================================================================================================
	//  Call back field change handling
	// ==========================================================================================================

	private boolean onLoyaltyBannerChanged(SimpleTextBinding object, int fieldId) {
		// Only field 0 of the child sets its bit and returns true; other field ids change nothing.
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onBannerPromoChanged(AbstractBannerPromoCafeBinding object, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onUserLocationChanged(AbstractStationLocationHeaderBinding object, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	// ==========================================================================================================
	//  Execute bindings
	// ==========================================================================================================

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Because the flags are cleared before the children run, a change reported during
			// their run sets a new bit for the next pass.
			this.dirtyFlags = 0;
		}

		executeBindingsOn(loyaltyBanner);
		executeBindingsOn(bannerPromo);
		executeBindingsOn(userLocationHeader);
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		loyaltyBanner.setLifecycleOwner(lifecycleOwner);
		bannerPromo.setLifecycleOwner(lifecycleOwner);
		userLocationHeader.setLifecycleOwner(lifecycleOwner);
	}
}
