/*
 * Holds a RecyclerView list, empty and error text views, and an included toolbar binding used as a
 * header for a list screen. The protected constructor forwards the base arguments to
 * ViewDataBinding and assigns the four final fields once. The binding sets no adapter on the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LayoutToolbarBinding headerInclude;

  protected TwoListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, AppCompatTextView emptyText, AppCompatTextView errorText,
      LayoutToolbarBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.headerInclude = headerInclude;
  }
}
