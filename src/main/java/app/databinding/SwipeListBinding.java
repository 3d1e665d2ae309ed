/*
 * Holds final references to a list screen's views: two LinearLayout containers, a RecyclerView, a
 * SwipeRefreshLayout, an empty-state text, a retry button and a plain overlay View, all supplied
 * by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View overlay;

  /**
   * The parameter order matches the field order; container and contentContainer share a type, so
   * swapping them compiles but wires the wrong view.
   */
  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout contentContainer, AppCompatTextView emptyText,
      RecyclerView list, Button retryButton, SwipeRefreshLayout swipeRefresh, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentContainer = contentContainer;
    this.emptyText = emptyText;
    this.list = list;
    this.retryButton = retryButton;
    this.swipeRefresh = swipeRefresh;
    this.overlay = overlay;
  }
}
