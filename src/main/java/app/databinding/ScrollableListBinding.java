/*
 * Abstract binding for a RecyclerView inside a NestedScrollView, storing both views that a
 * subclass passes to the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * The list comes before the scroll container in the parameters, the reverse of the field order.
   */
  protected ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.itemList = itemList;
  }
}
