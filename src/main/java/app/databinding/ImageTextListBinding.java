/*
 * Holds typed references to an image view, a title TextView, a LinearLayout container and a
 * RecyclerView. The constructor that subclasses call sets them once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageTextListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Each view lands in the field with the matching name. ViewDataBinding receives the component,
   * the root and the observed-field count.
   */
  protected ImageTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView titleText, LinearLayout itemContainer,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemContainer = itemContainer;
    this.recyclerList = recyclerList;
  }
}
