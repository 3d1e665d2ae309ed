/*
 * Abstract binding for a pull-to-refresh screen. It holds the SwipeRefreshLayout, a scroll view
 * with a content layout, a logo, message and empty texts, primary and secondary buttons, and two
 * nested bindings for a header and footer. A subclass supplies all of them through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView emptyText;

  /**
   * Held as a binding object rather than a view, so its own views are reached through this field,
   * as with header below.
   */
  @NonNull
  public final SimpleTextBinding footer;

  @NonNull
  public final AbstractStationLocationHeaderBinding header;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The order of parameters differs from the field order, and every argument is stored by name, so
   * subclasses must follow this list.
   */
  protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView messageText, LinearLayout buttonsLayout,
      SwipeRefreshLayout refreshLayout, TextView emptyText, Button secondaryButton,
      Button primaryButton, LinearLayout contentLayout, ScrollView scrollView,
      SimpleTextBinding footer, AbstractStationLocationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.emptyText = emptyText;
    this.footer = footer;
    this.header = header;
    this.secondaryButton = secondaryButton;
    this.logoImage = logoImage;
    this.buttonsLayout = buttonsLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.refreshLayout = refreshLayout;
  }
}
