/*
 * Binds a card-detail layout that has no included layouts and no observed fields. mapBindings
 * fills nine slots, the root at 0 and eight views found by id at 1 to 8, and the constructor
 * passes them to the superclass. The only binding state is a lock-guarded flag that invalidateAll
 * sets to 0x1 and executeBindings clears to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class MultiCardDetailBinding extends TabbedPagerBinding {

	/**
	 * There are no include tags, so only the id table below guides mapBindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.multicard_card_detail_card_view, 2);
		viewIds.put(R.id.multicard_card_detail_card_image, 3);
		viewIds.put(R.id.multicard_card_detail_card_number, 4);
		viewIds.put(R.id.multicard_card_detail_card_status, 5);
		viewIds.put(R.id.multicard_card_detail_user_status, 6);
		viewIds.put(R.id.multicard_card_detail_tabs, 7);
		viewIds.put(R.id.multicard_card_detail_viewpager, 8);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	// ==========================================================================================================
	//  Lifecycle
	// ==========================================================================================================

	private long dirtyFlags = -1L;

	public MultiCardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 slots: index 0 for the root plus the eight ids listed above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
	}

	private MultiCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, matching an onFieldChange that returns false; slot 1 is the toolbar's
		// view, wrapped by LayoutToolbarBinding.bindView only when present.
		super(bindingComponent, root, 0,
				(android.widget.ImageView) bindings[3],
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[5],
				(android.view.View) bindings[2],
				(com.google.android.material.tabs.TabLayout) bindings[7],
				(android.widget.TextView) bindings[6],
				(androidx.viewpager2.widget.ViewPager2) bindings[8],
				bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag so the first rebind pass runs.
		invalidateAll();
	}

	/**
	 * Accepts any variable id without storing it.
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
		synchronized(this) {
			// 0x1 is the only bit this class uses; hasPendingBindings reports true until
			// executeBindings resets it to zero.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
	}
}
