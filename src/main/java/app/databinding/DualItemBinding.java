/*
 * Holds references for a two-column layout: nested CardImageTextBinding instances for the left and
 * right items, a text view for each side, and an included toolbar binding used as a footer. The
 * protected constructor forwards the base arguments to ViewDataBinding and stores every reference
 * once. Views inside the nested items are reached through those bindings, not directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualItemBinding extends ViewDataBinding {
  @NonNull
  public final CardImageTextBinding leftItem;

  @NonNull
  public final CardImageTextBinding rightItem;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final LayoutToolbarBinding footerInclude;

  protected DualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardImageTextBinding leftItem, CardImageTextBinding rightItem, AppCompatTextView leftText,
      AppCompatTextView rightText, LayoutToolbarBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerInclude = footerInclude;
  }
}
