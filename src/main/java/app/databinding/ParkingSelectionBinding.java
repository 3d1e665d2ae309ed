/*
 * Looks up the parking selection screen's views, including an included toolbar, and passes them to
 * the parent binding. It keeps its own references only to the outer ScrollView and its inner
 * LinearLayout. invalidateAll at construction leaves one pass pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds the parking selection layout into AbstractParkingSelectionBinding. There are no variables, so a rebind
 * only clears flags.
 */
public class ParkingSelectionBinding extends AbstractParkingSelectionBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Ids cover slots 2 to 6. Slots 0 and 1, the root ScrollView and its LinearLayout, have no
	 * entry and are read directly in the constructor.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.toolbar, 2);
		viewIdMap.put(R.id.fragment_eni_parking_selection_city_spinner, 3);
		viewIdMap.put(R.id.fragment_eni_parking_selection_parking_layout, 4);
		viewIdMap.put(R.id.fragment_eni_parking_selection_parking_spinner, 5);
		viewIdMap.put(R.id.fragment_eni_parking_selection_button, 6);
	}
	@NonNull
	private final android.widget.ScrollView rootScrollView;
	@NonNull
	private final android.widget.LinearLayout contentLayout;

	public ParkingSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 is one past slot 6, which holds the button.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	private ParkingSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order. Slot 2, the included toolbar, is wrapped
		// in a toolbar binding only when present; otherwise null is passed.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[6]
			, (com.garsalio.mpay.ui.NoDefaultSpinner) bindings[3]
			, (android.widget.LinearLayout) bindings[4]
			, (com.garsalio.mpay.ui.NoDefaultSpinner) bindings[5]
			, bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
			);
		// Both container tags are cleared before setRootTag links this binding to the root view.
		this.rootScrollView = (android.widget.ScrollView) bindings[0];
		this.rootScrollView.setTag(null);
		this.contentLayout = (android.widget.LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1l;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * No variables exist, so nothing is stored and every id returns true.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	/**
	 * A pass only zeroes the flag, which ends the pending state that hasPendingBindings reports.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
