package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class ListItemLabelTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  protected ListItemLabelTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /** Binds a view inflated from list_item_label_time_slot. */
  @NonNull
  public static ListItemLabelTimeSlotBinding bind(@NonNull View view) {
    return (ListItemLabelTimeSlotBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_label_time_slot);
  }
}
