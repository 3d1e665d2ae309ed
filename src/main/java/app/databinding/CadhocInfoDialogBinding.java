/*
 * Looks up the info dialog's views once, hands them to the parent binding, and keeps only its root
 * and a rebind flag of its own. With no variable or observed object, each pass just clears the
 * flag, so view contents stay as the layout or other code set them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds the info dialog layout into AbstractCadhocInfoDialogBinding. The layout has no variables and no
 * included layouts, so the toolbar is passed as a plain ConstraintLayout.
 */
public class CadhocInfoDialogBinding extends AbstractCadhocInfoDialogBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Ids map to slots 1 to 15. Slot 0, the root, has no entry and is read from bindings[0] in the
	 * constructor.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.dialog_cadhoc_info_toolbar, 1);
		viewIdMap.put(R.id.dialog_cadhoc_info_toolbar_title, 2);
		viewIdMap.put(R.id.dialog_cadhoc_info_toolbar_close_icon, 3);
		viewIdMap.put(R.id.dialog_cadhoc_Info_title, 4);
		viewIdMap.put(R.id.tv_one, 5);
		viewIdMap.put(R.id.appCompatTextView, 6);
		viewIdMap.put(R.id.tv_two, 7);
		viewIdMap.put(R.id.appCompatTextView2, 8);
		viewIdMap.put(R.id.dialog_cadhoc_image_1, 9);
		viewIdMap.put(R.id.dialog_cadhoc_info_title_2, 10);
		viewIdMap.put(R.id.tv_one_2, 11);
		viewIdMap.put(R.id.dialog_cadhoc_tv_info_2_1, 12);
		viewIdMap.put(R.id.info_image_view, 13);
		viewIdMap.put(R.id.dialog_cadhoc_tv_info_2_2, 14);
		viewIdMap.put(R.id.dialog_cadhoc_image_2, 15);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public CadhocInfoDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// 16 is one past the highest slot, 15.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
	}
	private CadhocInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow AbstractCadhocInfoDialogBinding's parameter order, not slot order. Most are
		// AppCompatTextView, so a swap still compiles and binds the wrong view.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[15]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			);
		// The root's tag is cleared before setRootTag associates this binding with the root view.
		// invalidateAll then leaves one pass pending.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets 0x1, the only flag this binding defines, replacing the initial all-ones value, then
	 * asks for a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1l;
		}
		requestRebind();
	}

	/**
	 * Reports pending work until executeBindings zeroes the flag. It reads under the same lock the
	 * writers use.
	 */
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
	 * No variables exist. The call stores nothing and returns true for every id and value.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}


	/**
	 * With a local field count of 0, nothing is observed, so no field change can cause a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	/**
	 * A pass only clears the flag under the lock. hasPendingBindings then returns false until
	 * invalidateAll runs again.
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
