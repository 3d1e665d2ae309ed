/*
 * Binds an existing row view of the list_item_address_prediction layout and exposes its TextView
 * and LinearLayout as fields. fromView is the entry point; it delegates to fromViewWithComponent
 * with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemAddressPredictionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout container;

  protected ListItemAddressPredictionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.container = container;
  }

  @NonNull
  public static ListItemAddressPredictionBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddressPredictionBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // bind resolves the binding of this layout id for the given view, and the result is cast to
    // this class, so the view must be the root of this layout.
    return (ListItemAddressPredictionBinding)bind(_bindingComponent, view, R.layout.list_item_address_prediction);
  }
}
