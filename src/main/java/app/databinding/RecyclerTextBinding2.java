/*
 * Abstract base binding exposing a RecyclerView, a message TextView and the binding of an included
 * toolbar layout, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView messageText;

  /**
   * This is a nested binding, not a view, and the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  protected RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView messageText, LayoutToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.messageText = messageText;
    this.includedToolbar = includedToolbar;
  }
}
