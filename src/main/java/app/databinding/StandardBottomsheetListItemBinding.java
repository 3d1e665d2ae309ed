package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemLabelBinding implements: its views as fields (written from ListItemLabelBinding and its
 * users; the generated base was missing).
 */
public abstract class StandardBottomsheetListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View listItemDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  @NonNull
  public final android.widget.LinearLayout container;

  protected StandardBottomsheetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View listItemDivider,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView labelText,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemDivider = listItemDivider;
    this.icon = icon;
    this.labelText = labelText;
    this.container = container;
  }

  /** Binds a view inflated from list_item_standard_bottomsheet_list. */
  @NonNull
  public static StandardBottomsheetListItemBinding bind(@NonNull View view) {
    return (StandardBottomsheetListItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_standard_bottomsheet_list);
  }
}
