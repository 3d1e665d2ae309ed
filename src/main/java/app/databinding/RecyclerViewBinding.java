/*
 * Exposes a RecyclerView together with two nested bindings, header (a HeaderPriceSummaryBinding)
 * and footer (a LayoutToolbarBinding), so the list and the views of both included layouts are
 * reached from one object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final HeaderPriceSummaryBinding header;

  @NonNull
  public final LayoutToolbarBinding footer;

  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, HeaderPriceSummaryBinding header, LayoutToolbarBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.header = header;
    this.footer = footer;
  }
}
