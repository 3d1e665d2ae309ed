/*
 * Exposes a container, a MultipleFontTextView label, an icon, a text view and bottomBar, the
 * binding of a nested layout. The protected constructor stores each one in a public final field
 * after a subclass has resolved them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class MultipleFontBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MultipleFontTextView label;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final LayoutToolbarBinding bottomBar;

  /**
   * Each parameter type differs, so an argument placed out of order fails to compile instead of
   * crossing two fields.
   */
  protected MultipleFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MultipleFontTextView label, AppCompatImageView icon,
      AppCompatTextView text, LayoutToolbarBinding bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.icon = icon;
    this.text = text;
    this.bottomBar = bottomBar;
  }
}
