/*
 * Abstract data-binding holder for a list row whose only exposed view is a text view; callers
 * attach it to an already inflated row through bind rather than inflating it here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class AbstractListItemSimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  protected AbstractListItemSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static AbstractListItemSimpleTextBinding bind(@NonNull View view) {
    // Uses the default binding component set on DataBindingUtil, then follows the same path as the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractListItemSimpleTextBinding bind(@NonNull View view, Object component) {
    // The inherited bind matches the view to the item_list_simple_text_view layout id, and the
    // result is cast to this abstract type.
    return (AbstractListItemSimpleTextBinding)bind(component, view, R.layout.item_list_simple_text_view);
  }
}
