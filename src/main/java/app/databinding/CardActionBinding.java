/*
 * Exposes a layout with a button, an icon, a card with a container and two text lines, and
 * bindings for an included header and toolbar. Each is fixed in a final field by the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Typed as an abstract binding class, so any subclass instance can be stored here, and readers
   * see only the abstract type's members.
   */
  @NonNull
  public final AbstractEmporiumHeaderOrderBinding header;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * title and subtitle share a type, so their argument order alone decides which field gets which
   * view.
   */
  protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, AppCompatImageView icon, CardView card, LinearLayout container,
      AppCompatTextView title, AppCompatTextView subtitle, AbstractEmporiumHeaderOrderBinding header,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.card = card;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.header = header;
    this.toolbar = toolbar;
  }
}
