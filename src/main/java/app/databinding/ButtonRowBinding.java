/*
 * Exposes the views of a screen layout as final fields: two buttons, three linear rows, a
 * RecyclerView and the nested binding of an included toolbar. A subclass supplies every reference
 * once through the protected constructor. That constructor passes the component, root and local
 * field count on to ViewDataBinding before storing the references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRowBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOne;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * A nested binding object, not a view; reach the toolbar's own views through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOne, LinearLayout rowOne, Button buttonTwo, LinearLayout rowTwo,
      LinearLayout rowThree, RecyclerView recyclerList, LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.rowOne = rowOne;
    this.buttonTwo = buttonTwo;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.recyclerList = recyclerList;
    this.toolbarInclude = toolbarInclude;
  }
}
