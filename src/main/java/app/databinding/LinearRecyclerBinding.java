/*
 * Exposes three views of a list layout as final fields: a LinearLayout, a RecyclerView and a
 * LinearLayoutCompat. The protected constructor forwards the component, root and local field count
 * to ViewDataBinding, then stores each view once. Setting the list's adapter or layout manager is
 * left to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  protected LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout, RecyclerView recyclerList, LinearLayoutCompat compatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.recyclerList = recyclerList;
    this.compatLayout = compatLayout;
  }
}
