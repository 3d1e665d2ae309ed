/*
 * Binds a layout made of a toolbar, a tab strip and a pager. mapBindings fills four slots, the
 * root at 0 and three views found by id at 1 to 3, which the constructor passes to the superclass.
 * With no includes and no observed fields, the lock-guarded flag is set to 0x1 by invalidateAll
 * and cleared by executeBindings, and nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ProfilePaginatorBinding extends SmartTabPagerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.activity_profile_paginator_indicator, 2);
		viewIds.put(R.id.activity_profile_paginator_viewpager, 3);
	}

	@NonNull
	private final android.widget.LinearLayout rootLayout;

	// ==========================================================================================================
	//  Lifecycle
	// ==========================================================================================================

	private long dirtyFlags = -1L;

	public ProfilePaginatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 slots: index 0 for the root plus the three ids listed above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
	}

	private ProfilePaginatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No local fields; slot 1 is wrapped by LayoutToolbarBinding.bindView only when a toolbar
		// view was found, so null is passed otherwise.
		super(bindingComponent, root, 0,
				(com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2],
				(androidx.viewpager.widget.ViewPager) bindings[3],
				bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag so a first rebind pass is scheduled.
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
			// From here hasPendingBindings stays true until executeBindings zeroes the flag.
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
