/*
 * Exposes the close icon of a map detail popup item layout and binds an existing view to it.
 * bindView supplies the default component from DataBindingUtil. bindViewWithComponent then asks
 * ViewDataBinding.bind for the binding registered to this layout's resource id and casts it to
 * this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemMapDetailPopupBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView closeIcon;

	protected ListItemMapDetailPopupBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView closeIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeIcon = closeIcon;
	}

	public static ListItemMapDetailPopupBinding bindView(@NonNull final View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ListItemMapDetailPopupBinding bindViewWithComponent(@NonNull final View view, final Object component) {
		return (ListItemMapDetailPopupBinding) ViewDataBinding.bind(component, view, R.layout.list_item_map_detail_popup);
	}
}
