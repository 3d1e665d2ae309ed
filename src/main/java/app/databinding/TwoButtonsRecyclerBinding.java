/*
 * Holds references to a recycler list with a left and a right button, set once by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoButtonsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton leftButton;
  @NonNull
  public final AppCompatButton rightButton;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * leftButton and rightButton share a type, so a subclass that swaps them still compiles but
   * wires each field to the other button.
   */
  protected TwoButtonsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatButton leftButton, AppCompatButton rightButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.recyclerView = recyclerView;
  }

}
