package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemCardSingleLabelBinding implements: its views as fields (written from ListItemCardSingleLabelBinding and its
 * users; the generated base was missing).
 */
public abstract class CardSingleAltLabelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardContainer;

  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeText;

  protected CardSingleAltLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardContainer,
      android.widget.LinearLayout contentContainer,
      androidx.appcompat.widget.AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.contentContainer = contentContainer;
    this.timeText = timeText;
  }

  /** Binds a view inflated from list_item_card_single_alt_label. */
  @NonNull
  public static CardSingleAltLabelBinding bind(@NonNull View view) {
    return (CardSingleAltLabelBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_card_single_alt_label);
  }
}
