/*
 * Exposes the info screen's four CardView entries and its points title as public final fields.
 * RewardsCardsBinding fills them through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class RewardsCardsBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardPointsRewardsHistory;

  @NonNull
  public final androidx.cardview.widget.CardView cardFaq;

  @NonNull
  public final androidx.cardview.widget.CardView cardLegalDocuments;

  /**
   * The field is cardPreferencePrivacy while the id it comes from is card_preference_pricacy; the
   * two are linked by slot number, not by name.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardPreferencePrivacy;

  @NonNull
  public final android.widget.TextView pointsTitle;

  /**
   * Arguments arrive in slot order 1 to 5 and are stored unchanged.
   */
  protected RewardsCardsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardPointsRewardsHistory,
      androidx.cardview.widget.CardView cardFaq,
      androidx.cardview.widget.CardView cardLegalDocuments,
      androidx.cardview.widget.CardView cardPreferencePrivacy,
      android.widget.TextView pointsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPointsRewardsHistory = cardPointsRewardsHistory;
    this.cardFaq = cardFaq;
    this.cardLegalDocuments = cardLegalDocuments;
    this.cardPreferencePrivacy = cardPreferencePrivacy;
    this.pointsTitle = pointsTitle;
  }
}
