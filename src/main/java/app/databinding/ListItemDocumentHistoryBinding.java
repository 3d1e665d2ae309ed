/*
 * Holds typed references to two LinearLayouts and two TextViews of one list item. Static bind
 * methods attach a binding of this type to a view already inflated from
 * list_item_document_history.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemDocumentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * titleText and dateText are both TextView, and rootLayout and detailLayout are both
   * LinearLayout. Swapping either pair compiles but binds the wrong view.
   */
  protected ListItemDocumentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView titleText, TextView dateText,
      LinearLayout detailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.detailLayout = detailLayout;
  }

  public static ListItemDocumentHistoryBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers supply only the view.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDocumentHistoryBinding bindViewWithComponent(@NonNull View rootView,
      Object component) {
    // Looks up the binding for list_item_document_history and casts it to this type.
    return (ListItemDocumentHistoryBinding) ViewDataBinding.bind(component, rootView, R.layout.list_item_document_history);
  }
}
