/*
 * Abstract holder for a two-panel layout, with each panel a LinearLayout paired with a
 * LinearListView. A subclass passes in the four views, which then stay fixed in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.linearlistview.LinearListView;

public abstract class DualListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearListView leftList;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearListView rightList;

  /**
   * The two panels share a type, as do the two lists, so swapping left and right still compiles;
   * callers must keep this order.
   */
  protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearListView leftList, LinearLayout rightPanel,
      LinearListView rightList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.leftList = leftList;
    this.rightPanel = rightPanel;
    this.rightList = rightList;
  }
}
