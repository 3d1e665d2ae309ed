package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemEmporiumCartSectionBinding implements: its views as fields (written from ListItemEmporiumCartSectionBinding and its
 * users; the generated base was missing).
 */
public abstract class EmporiumCartSectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sectionTitle;

  protected EmporiumCartSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView itemList,
      androidx.appcompat.widget.AppCompatTextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.sectionTitle = sectionTitle;
  }

  /** Binds a view inflated from list_item_emporium_cart_section. */
  @NonNull
  public static EmporiumCartSectionBinding bind(@NonNull View view) {
    return (EmporiumCartSectionBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_emporium_cart_section);
  }
}
