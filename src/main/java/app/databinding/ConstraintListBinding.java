/*
 * Holds final references to a constraint-based list screen's views plus the binding of an included
 * toolbar layout, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Parameter order differs from field order: recycler and toolbar come before the two TextViews,
   * which share a type, so a swapped pair compiles yet binds the wrong views.
   */
  protected ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RecyclerView recycler, LayoutToolbarBinding toolbar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
