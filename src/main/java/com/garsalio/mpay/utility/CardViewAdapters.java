package com.garsalio.mpay.utility;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

/**
 * Binding adapters for CardView: the generated bindings call them to set a card's inner padding
 * and its outer margins (in pixels, rounded) on every side.
 */
public class CardViewAdapters {

  public static void setCardPadding(CardView card, float padding) {
    int px = Math.round(padding);
    card.setContentPadding(px, px, px, px);
  }

  public static void setCardMargin(CardView card, float margin) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
    if (params == null) {
      return;
    }
    int px = Math.round(margin);
    params.setMargins(px, px, px, px);
    card.setLayoutParams(params);
  }
}
