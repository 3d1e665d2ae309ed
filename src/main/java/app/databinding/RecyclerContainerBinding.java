/*
 * Abstract base binding that stores a RecyclerView and its LinearLayout container as public final
 * fields, set once by subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {

	// ==========================================================================================================
	//  Class instance
	// ==========================================================================================================

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final LinearLayout container;

	/**
	 * localFieldCount goes straight to ViewDataBinding, and both views are stored exactly as the
	 * subclass passes them.
	 */
	protected RecyclerContainerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout container) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.container = container;
	}
}
