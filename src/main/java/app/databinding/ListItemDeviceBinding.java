/*
 * Binds a device list item layout whose LinearLayout root holds four text views and two linear
 * layouts, which mapBindings maps by id into a seven-slot array. The private constructor reorders
 * the slots into the superclass parameter order and keeps the root itself. There are no variables
 * or observables, so the dirty-flag methods only track whether the rebind scheduled by
 * invalidateAll has run.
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

public class ListItemDeviceBinding extends ListItemDeviceBindingBase {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private long dirtyFlags;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.list_item_device_name, 1);
		viewIdMap.put(R.id.list_item_device_association_time, 2);
		viewIdMap.put(R.id.list_item_device_last_login, 3);
		viewIdMap.put(R.id.list_item_device_remove, 4);
		viewIdMap.put(R.id.list_item_device_other_device_layout, 5);
		viewIdMap.put(R.id.list_item_device_other_device_title, 6);
	}

	public ListItemDeviceBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, ListItemDeviceBinding.viewIdMap));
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

	private ListItemDeviceBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Arguments follow the superclass parameters, taking slots 2, 3, 1, 5, 6, 4 in that order.
		// Slots 4 and 5 are both LinearLayouts, so mixing them up would compile yet bind the wrong
		// view.
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[4]);
		// invalidateAll overwrites this at the end of the constructor. The value is nonzero either
		// way, so a pass is pending from construction.
		this.dirtyFlags = -1;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
