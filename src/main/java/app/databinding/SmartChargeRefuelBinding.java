/*
 * Binds a charging-session layout of 37 slots: the root at 0 and 36 views found by id at 1 to 36,
 * including a toolbar, info containers, timer texts, a progress bar, an animation and two buttons.
 * The constructor casts each slot and passes them to the superclass in the superclass's parameter
 * order, not in slot order. There are no includes and no observed fields. A lock-guarded flag is
 * set to 0x1 by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class SmartChargeRefuelBinding extends ProgressStatusBinding {

	/**
	 * There are no include tags, so mapBindings relies only on the id table below.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Each id maps to one slot from 1 to 36 with no gaps; adding a view needs a new slot here, a
	 * larger count in the public constructor and a matching cast.
	 */
	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		// Slot 1 is the toolbar, which the constructor wraps rather than casts.
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_container, 2);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_location_container, 3);
		viewIds.put(R.id.where_you_are_id, 4);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_address_text, 5);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_floor_text, 6);
		viewIds.put(R.id.activity_smartcharge_refuel_navigator_button, 7);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_time_container, 8);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_time_title, 9);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_time_text, 10);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_evse_container, 11);
		viewIds.put(R.id.evse_number, 12);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_plug_container, 13);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_plug_text, 14);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_recharge_completed_container, 15);
		viewIds.put(R.id.activity_smartcharge_refuel_top_info_recharge_completed_subtitle_text, 16);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_container, 17);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_counter_container, 18);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_counter_progress, 19);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_counter_time_minutes_text, 20);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_counter_time_seconds_text, 21);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_counter_subtitle_text, 22);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_title_text, 23);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_subtitle_text, 24);
		viewIds.put(R.id.activity_smartcharge_refuel_lottie_animation, 25);
		viewIds.put(R.id.activity_smartcharge_refuel_timer_bottom_info_text, 26);
		viewIds.put(R.id.activity_smartcharge_refuel_help_container, 27);
		viewIds.put(R.id.activity_smartcharge_refuel_time_and_cost_container, 28);
		viewIds.put(R.id.activity_smartcharge_refuel_time_and_cost_info_text, 29);
		viewIds.put(R.id.activity_smartcharge_refuel_service_time_text, 30);
		viewIds.put(R.id.activity_smartcharge_refuel_service_time_info_text, 31);
		viewIds.put(R.id.activity_smartcharge_refuel_service_money_cost_text, 32);
		viewIds.put(R.id.activity_smartcharge_refuel_show_tariff_container, 33);
		viewIds.put(R.id.activity_smartcharge_refuel_buttons_container, 34);
		viewIds.put(R.id.activity_smartcharge_refuel_main_button, 35);
		viewIds.put(R.id.activity_smartcharge_refuel_secondary_button, 36);
	}

	@NonNull
	private final android.widget.LinearLayout rootLayout;

	// ==========================================================================================================
	//  Lifecycle
	// ==========================================================================================================

	private long dirtyFlags = -1L;

	/**
	 * 37 gives indexes 0 to 36, so slot 36, the secondary button, is the last one; a slot whose
	 * view is absent stays null.
	 */
	public SmartChargeRefuelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includedLayouts, viewIds));
	}

	private SmartChargeRefuelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass signature, not slot numbers: the first is slot 34, the
		// buttons container, and the fourth is slot 35, the main button. Only slot 1 is
		// null-checked, before it is wrapped by LayoutToolbarBinding.bindView; the other casts
		// pass null through unchanged.
		super(bindingComponent, root, 0,
				(android.widget.LinearLayout) bindings[34],
				(android.widget.LinearLayout) bindings[27],
				(com.airbnb.lottie.LottieAnimationView) bindings[25],
				(android.widget.Button) bindings[35],
				(android.widget.LinearLayout) bindings[7],
				(android.widget.Button) bindings[36],
				(android.widget.TextView) bindings[32],
				(android.widget.TextView) bindings[31],
				(android.widget.TextView) bindings[30],
				(android.widget.LinearLayout) bindings[33],
				(android.widget.LinearLayout) bindings[28],
				(androidx.appcompat.widget.AppCompatTextView) bindings[29],
				(androidx.appcompat.widget.AppCompatTextView) bindings[26],
				(android.widget.LinearLayout) bindings[17],
				(android.widget.LinearLayout) bindings[18],
				(android.widget.ProgressBar) bindings[19],
				(me.grantland.widget.AutofitTextView) bindings[22],
				(me.grantland.widget.AutofitTextView) bindings[20],
				(me.grantland.widget.AutofitTextView) bindings[21],
				(androidx.appcompat.widget.AppCompatTextView) bindings[24],
				(androidx.appcompat.widget.AppCompatTextView) bindings[23],
				(androidx.appcompat.widget.AppCompatTextView) bindings[5],
				(android.widget.LinearLayout) bindings[2],
				(android.widget.LinearLayout) bindings[11],
				(androidx.appcompat.widget.AppCompatTextView) bindings[6],
				(android.widget.LinearLayout) bindings[3],
				(android.widget.LinearLayout) bindings[13],
				(androidx.appcompat.widget.AppCompatTextView) bindings[14],
				(android.widget.LinearLayout) bindings[15],
				(androidx.appcompat.widget.AppCompatTextView) bindings[16],
				(android.widget.LinearLayout) bindings[8],
				(androidx.appcompat.widget.AppCompatTextView) bindings[10],
				(androidx.appcompat.widget.AppCompatTextView) bindings[9],
				(androidx.appcompat.widget.AppCompatTextView) bindings[12],
				bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null,
				(androidx.appcompat.widget.AppCompatTextView) bindings[4]);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root.
		this.rootLayout.setTag(null);
		// Attaches this binding to the root view for later lookup.
		setRootTag(root);
		// Called after all fields are set; it only sets the flag and schedules a rebind.
		invalidateAll();
	}

	/**
	 * Accepts any variable id without storing it; no bound expressions here read variables.
	 */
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
			// Replaces the initial -1L with 0x1, the single bit this class uses.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reads the flag under the same lock that invalidateAll and executeBindings use to write
		// it, so the check sees a consistent value.
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// Zero local fields were declared, so no field change can need a rebind.
		return false;
	}

	// ==========================================================================================================
	//  Execute bindings
	// ==========================================================================================================

	@Override
	protected void executeBindings() {
		// Clearing the flag is the whole pass, and it makes hasPendingBindings return false until
		// the next invalidateAll.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
