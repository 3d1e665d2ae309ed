/*
 * Exposes six views of a reward card item as public final fields: the card, a points text, an
 * image, a details container, a customisation text and a title. Subclasses pass the found views to
 * the constructor, which registers the root with ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that RewardInfoBinding implements: its views as fields (written from RewardInfoBinding and its
 * users; the generated base was missing).
 */
public abstract class LayoutCardListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rewardInfoCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pointsText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rewardImage;

  @NonNull
  public final android.widget.LinearLayout detailsContainer;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView customizationsText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * pointsText and titleText share the AppCompatTextView type, so their argument order alone
   * decides which text goes into which field.
   */
  protected LayoutCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView rewardInfoCardView,
      androidx.appcompat.widget.AppCompatTextView pointsText,
      androidx.appcompat.widget.AppCompatImageView rewardImage,
      android.widget.LinearLayout detailsContainer,
      com.garsalio.mpay.ui.MultipleFontTextView customizationsText,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardInfoCardView = rewardInfoCardView;
    this.pointsText = pointsText;
    this.rewardImage = rewardImage;
    this.detailsContainer = detailsContainer;
    this.customizationsText = customizationsText;
    this.titleText = titleText;
  }
}
