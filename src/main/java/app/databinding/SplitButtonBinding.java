/*
 * Holds references to a two-sided layout: left and right panels, labels and buttons, each set once
 * by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplitButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * Parameters come in left and right pairs of one type, so swapping a pair compiles and mirrors
   * the two sides.
   */
  protected SplitButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel, TextView leftLabel, TextView rightLabel,
      Button leftButton, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
