/*
 * Holds four views of a card item, a CardView plus icon, subtitle and title views, as public final
 * fields that a subclass sets once through the constructor. It has no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that IconTitleCardBindingImpl implements: its views as fields (written from IconTitleCardBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutSubtitleTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutTitleTv;

  /**
   * layoutSubtitleTv comes before layoutTitleTv, and both are AppCompatTextViews, so a call that
   * swaps them compiles but swaps the texts on screen.
   */
  protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      androidx.appcompat.widget.AppCompatImageView layoutIcon,
      androidx.appcompat.widget.AppCompatTextView layoutSubtitleTv,
      androidx.appcompat.widget.AppCompatTextView layoutTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.layoutIcon = layoutIcon;
    this.layoutSubtitleTv = layoutSubtitleTv;
    this.layoutTitleTv = layoutTitleTv;
  }
}
