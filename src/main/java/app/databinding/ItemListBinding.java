/*
 * Exposes the single ListView of a list layout as a final field, set once by the protected
 * constructor after it forwards the base arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final ListView itemList;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }
}
