/*
 * Keeps references to the six views of a list item: three text views, a card container, a nested
 * RecyclerView and a button. A subclass supplies the views in constructor order, and each is
 * stored once in a final field. The static bind methods wrap a view already inflated from
 * list_item_enicharge_home_evse; the one-argument form delegates to the two-argument form with the
 * default component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public abstract class ListItemEnichargeHomeEvseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * A nested list inside the item; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button actionButton;

  /**
   * Order matters: three parameters share the AppCompatTextView type, so swapping titleText,
   * subtitleText or valueText compiles but binds the wrong view.
   */
  protected ListItemEnichargeHomeEvseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, CardView container,
      AppCompatTextView subtitleText, AppCompatTextView valueText, RecyclerView itemList,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.itemList = itemList;
    this.actionButton = actionButton;
  }

  public static ListItemEnichargeHomeEvseBinding bind(@NonNull View view) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEnichargeHomeEvseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id and casts it; the view must be that
    // layout's data-binding root.
    return (ListItemEnichargeHomeEvseBinding)bind(component, view, R.layout.list_item_enicharge_home_evse);
  }
}
