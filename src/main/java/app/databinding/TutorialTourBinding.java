/*
 * Binds a tutorial layout of eight slots: the root at 0 and seven views found by id at 1 to 7.
 * These are a sliding panel, a checkbox, a message, a recycler, a start button, a panel container
 * and a frame for a detail fragment. The constructor casts the slots in the superclass's parameter
 * order and schedules a first bind. With no includes, no toolbar and no observed fields, the only
 * binding state is a lock-guarded flag that invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TutorialTourBinding extends AbstractTutorialTourBinding {

	/**
	 * Root from slot 0, declared before the static tables; field order does not matter here
	 * because the statics are set when the class loads.
	 */
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.activity_tutorial_tour_slidingup_layout, 1);
		viewIds.put(R.id.activity_tutorial_tour_not_show_again_checkbox, 2);
		viewIds.put(R.id.activity_tutorial_tour_intro_message_text, 3);
		viewIds.put(R.id.activity_tutorial_tour_services_recycler, 4);
		viewIds.put(R.id.activity_tutorial_tour_start_button, 5);
		viewIds.put(R.id.activity_tutorial_tour_sliding_panel_container, 6);
		viewIds.put(R.id.activity_tutorial_tour_service_detail_fragment, 7);
	}

	// ==========================================================================================================
	//  Lifecycle
	// ==========================================================================================================

	private long dirtyFlags = -1L;

	public TutorialTourBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 slots: index 0 for the root plus the seven ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
	}

	private TutorialTourBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields. The first argument is slot 3, the intro message, and the last is slot
		// 5, the start button, so the superclass order differs from slot order.
		super(bindingComponent, root, 0,
				(AppCompatTextView) bindings[3],
				(AppCompatCheckBox) bindings[2],
				(FrameLayout) bindings[7],
				(RecyclerView) bindings[4],
				(LinearLayout) bindings[6],
				(SlidingUpPanelLayout) bindings[1],
				(Button) bindings[5]);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root.
		this.rootLayout.setTag(null);
		setRootTag(root);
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
			// This is the single flag bit, and executeBindings resets it to zero.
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
