/*
 * Gives typed access to the seven views of a card layout that holds a button, an icon, two text
 * views and three containers. A subclass resolves the views and passes them in this constructor's
 * order, and each one is kept in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Two parameters share the LinearLayout type (container and row), so passing them in swapped
   * order compiles and quietly crosses the two fields.
   */
  protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container, AppCompatImageView icon, LinearLayout row,
      AppCompatTextView title, ConstraintLayout card, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.icon = icon;
    this.row = row;
    this.title = title;
    this.card = card;
    this.subtitle = subtitle;
  }
}
