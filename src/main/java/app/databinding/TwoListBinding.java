/*
 * Holds two LinearLayout bars, a RecyclerView and an included toolbar binding, each assigned once
 * by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * topBar and bottomBar share a type, so their argument order alone decides which field each view
   * is stored in.
   */
  protected TwoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topBar, LinearLayout bottomBar, RecyclerView itemList,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }
}
