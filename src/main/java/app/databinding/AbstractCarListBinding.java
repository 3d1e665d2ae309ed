/*
 * Holds typed references to ten views of one inflated layout, so callers can reach them as fields
 * instead of looking them up by id. A concrete subclass finds the views and passes them to the
 * single constructor. The constructor also receives the binding component, the root view and the
 * observed-field count. It forwards those three to ViewDataBinding and stores each view in a
 * public final field that is never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractCarListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the views
   * in this exact order. A swap of two views of the same type still compiles, for example
   * retryButton and submitButton (both Button), or headerContainer and listContainer (both
   * LinearLayout).
   */
  protected AbstractCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, LinearLayout listContainer, AppCompatTextView emptyText,
      LinearLayout footerContainer, Button retryButton, RecyclerView itemList,
      LinearLayout bottomBar, Button submitButton, TextView statusText,
      AppCompatImageView iconImage) {
    // ViewDataBinding gets the component, the root and the observed-field count before any view
    // field is set. Java requires this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
    this.footerContainer = footerContainer;
    this.retryButton = retryButton;
    this.itemList = itemList;
    this.bottomBar = bottomBar;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.iconImage = iconImage;
  }
}
