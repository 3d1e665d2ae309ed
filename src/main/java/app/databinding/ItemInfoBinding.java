/*
 * Declares the views of an info item layout as public final fields for a concrete subclass to
 * supply: two text views, a linear container, an image, and a relative layout with a badge text.
 * The constructor passes the component, root and observable-field count on to ViewDataBinding and
 * stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
	@NonNull
	public final TextView labelText;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final LinearLayout infoContainer;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final RelativeLayout badgeLayout;
	@NonNull
	public final TextView badgeText;

	protected ItemInfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView labelText, final TextView valueText, final LinearLayout infoContainer, final ImageView iconView, final RelativeLayout badgeLayout,
			final TextView badgeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelText = labelText;
		this.valueText = valueText;
		this.infoContainer = infoContainer;
		this.iconView = iconView;
		this.badgeLayout = badgeLayout;
		this.badgeText = badgeText;
	}
}
