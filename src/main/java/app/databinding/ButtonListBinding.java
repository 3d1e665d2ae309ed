/*
 * Holds final references to the six views of a list layout with buttons, which a concrete subclass
 * finds and passes in; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Список с кнопками
 */
public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button secondButton;

  /**
   * Subclasses must pass views in exactly this order; the two Button parameters share a type, so
   * swapping them compiles but wires the wrong button.
   */
  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView titleText, LinearLayout buttonContainer,
      Button firstButton, RecyclerView list, Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.firstButton = firstButton;
    this.list = list;
    this.secondButton = secondButton;
  }
}
