/*
 * Binds a collapsing-toolbar menu layout to its views through an 11-slot map: the root, a
 * container, one included search layout, a toolbar found by id and seven more views. The
 * constructor unpacks the slots into the superclass, registers navigationBinding as its one
 * contained binding and schedules a first bind. A lock-guarded bit set holds 0x1 for a change
 * reported by the search binding and 0x2 for a full invalidation. Rebinding clears the set and
 * forwards the work and the lifecycle owner to navigationBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class AltMenuBinding extends CollapsingListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);

	@Nullable
	private static final SparseIntArray viewIds;

	static {
		// The single include inside the container at slot 1 is bound as a child into slot 3, which
		// the private constructor casts to ProductSearchBinding.
		includedLayouts.setIncludes(1,
				new String[]{"layout_product_search"},
				new int[]{3},
				new int[]{R.layout.layout_product_search});

		// Slots 0, 1 and 3 are not listed because the root, the container and the include are
		// found another way, so this table covers slots 2 and 4 to 10.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.toolbar, 2);
		viewIds.put(R.id.appBarLayout, 4);
		viewIds.put(R.id.collapsing_toolbar, 5);
		viewIds.put(R.id.ll_activity_alt_station_menu, 6);
		viewIds.put(R.id.activity_alt_menu_station_name, 7);
		viewIds.put(R.id.activity_alt_menu_slot_time, 8);
		viewIds.put(R.id.activity_alt_menu_category_recycler, 9);
		viewIds.put(R.id.activity_alt_menu_recycler, 10);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final android.widget.LinearLayout container;

	// ==========================================================================================================
	//  Lifecycle
	// ==========================================================================================================

	private long dirtyFlags = -1L;

	public AltMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 11 must match the IncludedLayouts size; the array's valid indexes are 0 to 10.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
	}

	private AltMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field is declared, matching the single case in onFieldChange; the toolbar slot
		// is wrapped only when its view exists.
		super(bindingComponent, root, 1,
				(androidx.recyclerview.widget.RecyclerView) bindings[9],
				(androidx.recyclerview.widget.RecyclerView) bindings[10],
				(androidx.appcompat.widget.AppCompatTextView) bindings[8],
				(androidx.appcompat.widget.AppCompatTextView) bindings[7],
				(com.google.android.material.appbar.AppBarLayout) bindings[4],
				(com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5],
				(app.databinding.ProductSearchBinding) bindings[3],
				(android.widget.LinearLayout) bindings[6],
				bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null);
		setContainedBinding(this.navigationBinding);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.container = (android.widget.LinearLayout) bindings[1];
		this.container.setTag(null);
		setRootTag(root);
		// Called last, after the superclass constructor has set navigationBinding, because it
		// invalidates that binding too.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}

	// ==========================================================================================================
	//  Dirty flag
	// ==========================================================================================================

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Overwrites any pending 0x1 bit with the full-invalidation bit.
			dirtyFlags = 0x2L;
		}
		navigationBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (navigationBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// Only local field 0 is handled, and it sets bit 0x1 only when the child reports field 0;
		// any other id returns false.
		switch (localFieldId) {
			case 0:
				return onProductSearchChanged((app.databinding.ProductSearchBinding) object, fieldId);
		}
		return false;
	}

	// ==========================================================================================================
	//  Call back field change handling
	// ==========================================================================================================

	private boolean onProductSearchChanged(ProductSearchBinding object, int fieldId) {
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

	// ==========================================================================================================
	//  Execute bindings
	// ==========================================================================================================

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}

		executeBindingsOn(navigationBinding);
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		navigationBinding.setLifecycleOwner(lifecycleOwner);
	}
}
