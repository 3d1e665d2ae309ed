/*
 * Resolves the transaction recap screen's views, including an included toolbar, and passes them to
 * ContentLayoutBinding, keeping only the root RelativeLayout for itself. No variables or observed
 * objects exist. The rebind cycle therefore just sets the single flag 0x1 in invalidateAll and
 * clears it in executeBindings, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TransactionRecapBinding extends ContentLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Ids fill slots 1 to 13. Slot 0, the root, has no entry and is read straight from
	 * bindings[0].
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.toolbar, 1);
		viewIdMap.put(R.id.activity_transaction_recap_scroll_view, 2);
		viewIdMap.put(R.id.activity_transaction_recap_title_image, 3);
		viewIdMap.put(R.id.activity_transaction_recap_title_text, 4);
		viewIdMap.put(R.id.activity_transaction_recap_address_image, 5);
		viewIdMap.put(R.id.activity_transaction_recap_address_text, 6);
		viewIdMap.put(R.id.activity_transaction_recap_refuel_image, 7);
		viewIdMap.put(R.id.activity_transaction_recap_refuel_text, 8);
		viewIdMap.put(R.id.activity_transaction_recap_payment_method_image, 9);
		viewIdMap.put(R.id.activity_transaction_recap_payment_method_text, 10);
		viewIdMap.put(R.id.activity_transaction_recap_payment_amount_text, 11);
		viewIdMap.put(R.id.activity_transaction_recap_button_container, 12);
		viewIdMap.put(R.id.activity_transaction_recap_continue_button, 13);
	}
	@NonNull
	private final android.widget.RelativeLayout rootLayout;

	public TransactionRecapBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// 14 is one past slot 13, which holds the continue button. A view mapped to a higher slot
		// needs this count raised.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
	}
	private TransactionRecapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments are in ContentLayoutBinding's parameter order, not slot order. Slot 1, the
		// included toolbar, is wrapped in a toolbar binding when present and is null otherwise.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (android.widget.LinearLayout) bindings[12]
			, (android.widget.Button) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (android.widget.ScrollView) bindings[2]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
			);
		// The root's tag is cleared before setRootTag attaches this binding to the root.
		// invalidateAll then leaves one pass pending.
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets 0x1, the only flag defined here, replacing the initial all-ones value, and asks for a
	 * pass.
	 */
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
	 * Stores nothing. Every id returns true.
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
	 * A pass only zeroes the flag, so hasPendingBindings returns false until the next
	 * invalidateAll.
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
