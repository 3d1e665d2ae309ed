/*
 * Exposes a layout with an action button, a message text and an included toolbar, whose own
 * binding sits in the toolbar field; a subclass supplies all three through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonAndLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected ButtonAndLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatTextView messageText, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }
}
