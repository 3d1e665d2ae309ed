/*
 * Binds a list item layout whose LinearLayout root holds two text views found by id. The public
 * constructor lets mapBindings fill a three-slot array, with the root in slot 0 and the texts in
 * slots 1 and 2. The private constructor passes the texts to the superclass. The layout has no
 * variables or observables, so the dirty flag only marks a rebind scheduled by invalidateAll until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemCarPlateBindingImpl extends ListItemCarPlateBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private long dirtyFlags;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.list_item_car_plate_name, 1);
		viewIdMap.put(R.id.list_item_car_plate_plate, 2);
	}

	public ListItemCarPlateBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, ListItemCarPlateBindingImpl.viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to evaluate, so clearing the flag ends the pass.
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
		// Every variable id is reported as set, although none is stored.
		boolean variableSet = true;
		return variableSet;
	}

	private ListItemCarPlateBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
		this.dirtyFlags = -1;
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag that placed the root in slot 0. setRootTag then marks the root
		// with this binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
