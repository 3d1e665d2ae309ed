/*
 * Binds a card item layout whose root ConstraintLayout holds seventeen views found by id,
 * including text views, an image, a button, nested containers and a plain divider View. The public
 * constructor has mapBindings collect them into an eighteen-slot array. The private constructor
 * casts each slot to the type the superclass expects. There are no variables or observables, so
 * the dirty flag only says whether a rebind requested by invalidateAll is still waiting for
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ItemCardBinding extends CardContentBinding {
	private static final IncludedLayouts includes;
	/**
	 * Keys are view ids and values are slots in the array that mapBindings builds.
	 */
	private static final SparseIntArray viewIdMap;
	private long dirtyFlags;
	@NonNull
	private final ConstraintLayout rootLayout;

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		// Slot 0 is the root ConstraintLayout, so mapBindings is given 18 slots for seventeen ids.
		viewIdMap.put(R.id.item_card_container, 1);
		viewIdMap.put(R.id.item_card_layout_container, 2);
		viewIdMap.put(R.id.item_title, 3);
		viewIdMap.put(R.id.item_subtitle, 4);
		viewIdMap.put(R.id.item_divider, 5);
		viewIdMap.put(R.id.item_subtitle_image, 6);
		viewIdMap.put(R.id.item_info_container, 7);
		viewIdMap.put(R.id.item_bottom_text, 8);
		viewIdMap.put(R.id.item_timer_container, 9);
		viewIdMap.put(R.id.item_timer_text, 10);
		viewIdMap.put(R.id.item_play_button, 11);
		viewIdMap.put(R.id.item_bottom_button_text, 12);
		viewIdMap.put(R.id.title, 13);
		viewIdMap.put(R.id.subtitle, 14);
		viewIdMap.put(R.id.status_label, 15);
		viewIdMap.put(R.id.available_plays, 16);
		viewIdMap.put(R.id.countdown, 17);
	}

	public ItemCardBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, ItemCardBinding.viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// With nothing to evaluate, clearing the flag is the whole binding pass.
			this.dirtyFlags = 0;
			// batch finished
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The flag is read under the same lock that invalidateAll and executeBindings write
			// under, so a flag set on another thread is seen here.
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
		// No observable fields are registered, so every id falls to the default and no rebind
		// follows.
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

	private ItemCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slots are taken out of order to match the superclass parameter order: bindings[12] comes
		// first and bindings[13] to bindings[17] come last. A view missing from the tree leaves
		// its slot null, and the cast passes that null through.
		super(bindingComponent, root, 0, (com.garsalio.mpay.ui.MultipleFontTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.cardview.widget.CardView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
				(android.view.View) bindings[5], (android.widget.LinearLayout) bindings[7], (android.widget.Button) bindings[11], (com.garsalio.mpay.ui.MultipleFontTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (android.widget.LinearLayout) bindings[9],
				(androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17]);
		this.dirtyFlags = -1;
		// mapBindings placed the root in slot 0 through its layout tag, and the next line clears
		// that tag.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Tags the root with this binding. invalidateAll then schedules the first pass.
		setRootTag(root);
		invalidateAll();
	}
}
