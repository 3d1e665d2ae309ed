/*
 * Exposes an icon, a card and two text views of a map search list item layout as public final
 * fields, set by a concrete subclass through the protected constructor. bindView hands an inflated
 * view to bindViewWithComponent along with the default component from DataBindingUtil. That method
 * lets ViewDataBinding.bind create the binding registered for this layout's resource id and casts
 * it to this abstract type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemSearchOnMapBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;

	protected ListItemSearchOnMapBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView iconView, final CardView cardView, final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.cardView = cardView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public static ListItemSearchOnMapBinding bindView(@NonNull final View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ListItemSearchOnMapBinding bindViewWithComponent(@NonNull final View view, final Object component) {
		return (ListItemSearchOnMapBinding) ViewDataBinding.bind(component, view, R.layout.list_item_search_on_map);
	}
}
