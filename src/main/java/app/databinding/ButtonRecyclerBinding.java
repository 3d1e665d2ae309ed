/*
 * Holds final references to a button, two text views, a RecyclerView and an included toolbar
 * binding from one inflated layout. A concrete subclass supplies them once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LayoutToolbarBinding includedHeader;

  protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatTextView headerText, RecyclerView itemsList,
      AppCompatTextView emptyText, LayoutToolbarBinding includedHeader) {
    // The base constructor must run first and records the root view and local field count. The
    // view fields are then assigned without null checks, despite the NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.includedHeader = includedHeader;
  }
}
