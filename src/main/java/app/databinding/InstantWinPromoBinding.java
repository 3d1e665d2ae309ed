/*
 * Exposes three text views of a promo list item. The static bind methods attach a binding to a
 * view already inflated from R.layout.list_item_instant_win_promo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class InstantWinPromoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView action;

  protected InstantWinPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }

  public static InstantWinPromoBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstantWinPromoBinding bind(@NonNull View view, Object component) {
    // Delegates to data binding with this layout id to obtain the binding for the view. The cast
    // relies on that layout's binding class extending this one.
    return (InstantWinPromoBinding)bind(component, view, R.layout.list_item_instant_win_promo);
  }
}
