/*
 * Gives typed access to a time-slot header row from the list_item_header_time_slot layout: two
 * divider views, a RadioButton, a ConstraintLayout container and a time TextView. fromView
 * attaches to an existing row using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemHeaderTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView timeText;

  /**
   * topDivider and bottomDivider share the plain View type, so swapping those two arguments
   * compiles and silently exchanges the dividers.
   */
  protected ListItemHeaderTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, RadioButton radioButton, ConstraintLayout container,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.radioButton = radioButton;
    this.container = container;
    this.timeText = timeText;
  }

  @NonNull
  public static ListItemHeaderTimeSlotBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form; it resolves the binding for list_item_header_time_slot on the given view
   * and casts it to this class.
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderTimeSlotBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ListItemHeaderTimeSlotBinding)bind(_bindingComponent, view, R.layout.list_item_header_time_slot);
  }
}
