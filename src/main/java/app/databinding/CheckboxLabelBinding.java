/*
 * Binds an existing view built from the list_item_checkbox_label layout and exposes its check box,
 * LinearLayout container and label text as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class CheckboxLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView labelText;

  protected CheckboxLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, LinearLayout container, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.labelText = labelText;
  }

  /**
   * Passes DataBindingUtil's default binding component to the two-argument bind.
   */
  public static CheckboxLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding.bind makes for the list_item_checkbox_label layout id,
   * so view must be the root of that layout.
   */
  @Deprecated
  public static CheckboxLabelBinding bind(@NonNull View view, Object component) {
    return (CheckboxLabelBinding) ViewDataBinding.bind(component, view, R.layout.list_item_checkbox_label);
  }
}
