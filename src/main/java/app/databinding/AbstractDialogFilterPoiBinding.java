/*
 * Holds final public references to nine views of a dialog layout: containers, an image, two
 * buttons, two RecyclerViews and a message text. Because the class is abstract, a subclass must
 * locate the views and pass them to the protected constructor. That constructor hands the binding
 * bookkeeping to ViewDataBinding and then stores each view in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDialogFilterPoiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RecyclerView predictionList;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * as given, and nothing here checks them for null.
   */
  protected AbstractDialogFilterPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ImageView imageView, Button actionButton,
      RecyclerView recyclerView, LinearLayout optionsContainer, RecyclerView predictionList,
      Button confirmButton, TextView messageText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.optionsContainer = optionsContainer;
    this.predictionList = predictionList;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }
}
