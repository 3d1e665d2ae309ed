/*
 * Connects the cart layout's views to the fields of AbstractAltCartBinding and drives a single
 * bindable variable, expanded, which shows or hides an expandable section. The constructor
 * collects the views into a 22-slot array, passes them to the parent, and calls invalidateAll so a
 * first pass is pending. setExpanded marks flag 0x1 and requests a rebind. executeBindings then
 * takes the flags, clears them under the object's lock, and sets the divider and recycler
 * visibility and the icon rotation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class AltCartBinding extends AbstractAltCartBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Slots 0 to 3 have no id entry here. They are the root and the three views whose tags the
	 * constructor clears.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.toolbar, 4);
		viewIdMap.put(R.id.activity_alt_cart_pick_up_today_at, 5);
		viewIdMap.put(R.id.activity_alt_cart_address, 6);
		viewIdMap.put(R.id.activity_alt_cart_pick_up_time_text, 7);
		viewIdMap.put(R.id.activity_alt_cart_pick_up_time_card_view, 8);
		viewIdMap.put(R.id.activity_alt_cart_pick_up_time, 9);
		viewIdMap.put(R.id.activity_alt_cart_info_img, 10);
		viewIdMap.put(R.id.activity_alt_cart_info_text, 11);
		viewIdMap.put(R.id.activity_alt_cart_divider, 12);
		viewIdMap.put(R.id.activity_alt_cart_product_in_cart, 13);
		viewIdMap.put(R.id.activity_alt_cart_total_text, 14);
		viewIdMap.put(R.id.activity_alt_cart_vat_text, 15);
		viewIdMap.put(R.id.activity_alt_cart_total, 16);
		viewIdMap.put(R.id.activity_alt_cart_vat, 17);
		viewIdMap.put(R.id.activity_alt_product_detail_recycler, 18);
		viewIdMap.put(R.id.activity_alt_cart_go_to_checkout_button, 19);
		viewIdMap.put(R.id.activity_alt_cart_continue_shopping_button, 20);
		viewIdMap.put(R.id.tv_empty_cart, 21);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public AltCartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// 22 is one past the highest slot, 21, which holds the empty-cart text. A view mapped to a
		// higher slot needs this count raised, or the array is too short.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
	}
	private AltCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order. bindings[4] is the
		// included toolbar; it is wrapped in its own binding, or null is passed when that slot is
		// empty.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (android.widget.Button) bindings[20]
			, (android.view.View) bindings[12]
			, (android.widget.Button) bindings[19]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.cardview.widget.CardView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (android.view.View) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (androidx.recyclerview.widget.RecyclerView) bindings[18]
			, bindings[4] != null ? LayoutToolbarBinding.bindView((View) bindings[4]) : null
			, (androidx.appcompat.widget.AppCompatTextView) bindings[21]
			);
		// These three views are the ones executeBindings updates. Their tags are cleared like the
		// root's before setRootTag attaches this binding to the root view.
		this.expandableDivider.setTag(null);
		this.expandableRecycler.setTag(null);
		this.expandIcon.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets only bit 0x2. Because executeBindings tests the mask 0x3, this bit alone forces
	 * visibility and rotation to be recomputed from the current expanded value.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2l;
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
	 * Only id 3 is accepted, and it is routed through setExpanded. A non-Boolean value throws
	 * ClassCastException. Any other id changes nothing and returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (3 == variableId) {
			setExpanded((java.lang.Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the value first, then sets bit 0x1, notifies listeners of property 3 and asks for a
	 * rebind. A null value is accepted.
	 */
	@Override
	public void setExpanded(java.lang.Boolean Expanded) {
		this.expanded = Expanded;
		synchronized(this) {
			mDirtyFlags |= 0x1l;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		// Copying and then zeroing under the lock means a setExpanded that arrives mid-pass keeps
		// its bit for the following pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean Expanded = expanded;
		int viewVISIBLEViewGONE = 0;
		int ivExpandRotation = 0;

		// Either bit triggers recomputation. Example: true gives VISIBLE and 270 degrees. false or
		// null (safeUnbox turns null into false) gives GONE and 90 degrees.
		if ((dirtyFlags & 0x3l) != 0) {
				if(ViewDataBinding.safeUnbox(Expanded)) {
						dirtyFlags |= 0x28l;
				}
				else {
						dirtyFlags |= 0x14l;
				}

			viewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(Expanded)) ? android.view.View.VISIBLE : android.view.View.GONE;
			ivExpandRotation = ViewDataBinding.safeUnbox(Expanded) ? 270 : 90;
		}
		if ((dirtyFlags & 0x3l) != 0) {
			this.expandableDivider.setVisibility(viewVISIBLEViewGONE);
			this.expandableRecycler.setVisibility(viewVISIBLEViewGONE);
			// Rotation is applied only at API 11 or above, while visibility is set on every level.
			if (getBuildSdkInt() >= 11) {
				this.expandIcon.setRotation(ivExpandRotation);
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): null
    flag mapping end*/
}
