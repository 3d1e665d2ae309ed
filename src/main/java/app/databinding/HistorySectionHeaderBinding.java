package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemHistorySectionHeaderBinding implements: its views as fields (written from ListItemHistorySectionHeaderBinding and its
 * users; the generated base was missing).
 */
public abstract class HistorySectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerText;

  protected HistorySectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  /** Binds a view inflated from list_item_history_section_header. */
  @NonNull
  public static HistorySectionHeaderBinding bind(@NonNull View view) {
    return (HistorySectionHeaderBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_history_section_header);
  }
}
