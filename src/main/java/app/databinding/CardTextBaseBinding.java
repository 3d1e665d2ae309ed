package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that TabBindingImpl implements: its views as fields (written from TabBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class CardTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.LinearLayout tabContainer;

  @NonNull
  public final android.widget.TextView tabTitle;

  protected CardTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      android.widget.LinearLayout tabContainer,
      android.widget.TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.tabContainer = tabContainer;
    this.tabTitle = tabTitle;
  }
}
