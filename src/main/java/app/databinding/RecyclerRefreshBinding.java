/*
 * Holds references to a swipe-to-refresh layout around a recycler list, a container with a retry
 * button, and the binding of an included layout. It is abstract: a subclass collects the views and
 * passes them to the protected constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  /**
   * This is a nested binding rather than a view; the views inside the included layout are reached
   * through its own fields.
   */
  @NonNull
  public final IncludedLayoutBinding included;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button retryButton;

  protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
    , SwipeRefreshLayout refreshLayout, IncludedLayoutBinding included, LinearLayout container,
      Button retryButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.included = included;
    this.container = container;
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
  }

}
