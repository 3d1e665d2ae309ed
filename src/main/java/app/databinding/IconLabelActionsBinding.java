/*
 * Keeps the two action views and the header's nested binding of one layout as final fields. A
 * concrete subclass sets them once through the constructor, and the class adds no behaviour of its
 * own beyond ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.IconLabelActionView;

public abstract class IconLabelActionsBinding extends ViewDataBinding {
  @NonNull
  public final IconLabelActionView actionPrimary;

  @NonNull
  public final IconLabelActionView actionSecondary;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * actionPrimary and actionSecondary share a type. A subclass that swaps them still compiles but
   * wires each field to the other view.
   */
  protected IconLabelActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconLabelActionView actionPrimary, IconLabelActionView actionSecondary,
      LayoutToolbarBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPrimary = actionPrimary;
    this.actionSecondary = actionSecondary;
    this.includeHeader = includeHeader;
  }
}
