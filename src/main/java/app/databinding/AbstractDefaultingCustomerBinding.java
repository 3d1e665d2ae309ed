/*
 * Exposes the views of one layout as public final fields: a title, an icon, an empty-state text,
 * two buttons and a RecyclerView list with its LinearLayout container. A concrete subclass finds
 * these views and hands them to the protected constructor, which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDefaultingCustomerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final Button secondaryButton;

  protected AbstractDefaultingCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, TextView titleText, ImageView iconImage, TextView emptyText,
      Button primaryButton, RecyclerView serviceList, Button secondaryButton) {
    // Java requires the super call first, so ViewDataBinding receives the binding component, root
    // view and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.emptyText = emptyText;
    this.primaryButton = primaryButton;
    this.serviceList = serviceList;
    this.secondaryButton = secondaryButton;
  }
}
