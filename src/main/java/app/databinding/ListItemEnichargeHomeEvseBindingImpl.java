/*
 * Binds a list item layout whose root is a CardView holding three text views, a RecyclerView and a
 * button. mapBindings walks the tree into a six-slot array, with the root in slot 0 and the
 * id-mapped views in slots 1 to 5. The private constructor casts and reorders them for the
 * superclass. There are no variables or observables, so the dirty flag only marks a scheduled
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemEnichargeHomeEvseBindingImpl extends ListItemEnichargeHomeEvseBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	/**
	 * Zero means up to date. Any other value means executeBindings has not run since the last
	 * invalidation.
	 */
	private long dirtyFlags;

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.list_item_enicharge_home_evse_address, 1);
		viewIdMap.put(R.id.list_item_enicharge_home_evse_owner_text, 2);
		viewIdMap.put(R.id.list_item_enicharge_home_evse_id_text, 3);
		viewIdMap.put(R.id.list_item_enicharge_home_evse_plugs_recycler, 4);
		viewIdMap.put(R.id.list_item_enicharge_home_evse_select_button, 5);
	}

	public ListItemEnichargeHomeEvseBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, ListItemEnichargeHomeEvseBindingImpl.viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
			// batch finished
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		default:
			return false;
		}
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	private ListItemEnichargeHomeEvseBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The root CardView from slot 0 goes in as the second argument. Slots 3 and 2 are swapped
		// relative to slot order.
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.cardview.widget.CardView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
				(androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.Button) bindings[5]);
		this.dirtyFlags = -1;
		// Clears the tag on the inherited container view. setRootTag then stores this binding on
		// the root view.
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
