/*
 * Resolves the intermediary screen's twenty-six id-bearing views and its root RelativeLayout,
 * passes all but the root to the parent binding, and schedules one rebind. The screen has no
 * bindable variables and no observed objects. invalidateAll, hasPendingBindings and
 * executeBindings therefore only set, test and clear the single flag 0x1, each under the object's
 * lock. What the views show is set by the layout or by code holding the parent's fields, not by
 * this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ServiceIntermediaryBinding extends AbstractServiceIntermediaryBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Slots 1 to 26 come from ids, with the toolbar at 1. Slot 0, the root, is not listed here and
	 * is read in the constructor.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.toolbar, 1);
		viewIdMap.put(R.id.activity_service_intermediary_landing_image_container, 2);
		viewIdMap.put(R.id.activity_service_intermediary_landing_image, 3);
		viewIdMap.put(R.id.activity_service_intermediary_first_cta_container, 4);
		viewIdMap.put(R.id.activity_service_intermediary_first_cta_text, 5);
		viewIdMap.put(R.id.activity_service_intermediary_first_cta_image, 6);
		viewIdMap.put(R.id.activity_service_intermediary_title_text, 7);
		viewIdMap.put(R.id.activity_service_intermediary_content_text, 8);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom, 9);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom_first_text, 10);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom_second_text, 11);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom_first_pointed_text, 12);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom_second_pointed_text, 13);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom_third_pointed_text, 14);
		viewIdMap.put(R.id.activity_service_intermediary_fidelity_content_custom_third_text, 15);
		viewIdMap.put(R.id.activity_service_intermediary_hvo_content_custom, 16);
		viewIdMap.put(R.id.activity_service_intermediary_hvo_content_custom_first_text, 17);
		viewIdMap.put(R.id.activity_service_intermediary_hvo_content_custom_second_text, 18);
		viewIdMap.put(R.id.activity_service_intermediary_hvo_content_custom_third_text, 19);
		viewIdMap.put(R.id.activity_service_intermediary_bottom_text, 20);
		viewIdMap.put(R.id.activity_service_intermediary_buttons_container, 21);
		viewIdMap.put(R.id.activity_service_intermediary_transparent_button, 22);
		viewIdMap.put(R.id.activity_service_intermediary_transparent_button_text, 23);
		viewIdMap.put(R.id.activity_service_intermediary_transparent_button_image, 24);
		viewIdMap.put(R.id.activity_service_intermediary_yellow_button, 25);
		viewIdMap.put(R.id.activity_service_intermediary_custom_logo_image, 26);
	}
	@NonNull
	private final RelativeLayout mainLayout;

	public ServiceIntermediaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// 27 is one past the highest slot, 26, which holds the custom logo image. A view mapped to
		// slot 27 would need 28 here.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
	}
	private ServiceIntermediaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the parent constructor's parameter order, not slot order. Swapping
		// two entries of the same type still compiles but binds the wrong view. The toolbar slot
		// holds an included layout; when it is absent, null is passed and no LayoutToolbarEniliveLogoBinding
		// is made.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatTextView) bindings[20]
			, (android.widget.LinearLayout) bindings[21]
			, (com.garsalio.mpay.ui.MultipleFontTextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[26]
			, (android.widget.LinearLayout) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (android.widget.LinearLayout) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (android.widget.LinearLayout) bindings[16]
			, (com.garsalio.mpay.ui.MultipleFontTextView) bindings[17]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (android.widget.LinearLayout) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (android.widget.LinearLayout) bindings[22]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[24]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[23]
			, (android.widget.Button) bindings[25]
			, bindings[1] != null ? LayoutToolbarEniliveLogoBinding.bind((View) bindings[1]) : null
			);
		// The root is the only view this class keeps. Its tag is cleared before setRootTag ties
		// this binding to the root view.
		this.mainLayout = (android.widget.RelativeLayout) bindings[0];
		this.mainLayout.setTag(null);
		setRootTag(root);
		// Leaves flag 0x1 set, so hasPendingBindings returns true until the first executeBindings.
		invalidateAll();
	}

	/**
	 * Replaces whatever flags are set with the one flag 0x1 this class defines, then requests a
	 * pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1l;
		}
		requestRebind();
	}

	/**
	 * Reads the flag under the same lock that invalidateAll and executeBindings use, so it never
	 * sees a half-written value.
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
	 * With no variables, any id is reported as set and the value is discarded.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}


	/**
	 * Returns false because a local field count of 0 leaves no observed object that could change.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	/**
	 * Clearing the flag is the whole pass. Nothing in the views is touched here.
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
