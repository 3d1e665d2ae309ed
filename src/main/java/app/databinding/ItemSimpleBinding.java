/*
 * Declares the icon and label views of a simple item layout as public final fields. A concrete
 * subclass passes them in, and the constructor hands the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView labelView;

	protected ItemSimpleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView iconView, final TextView labelView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.labelView = labelView;
	}
}
