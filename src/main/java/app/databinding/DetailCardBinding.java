/*
 * Stores references to twenty-six views and one nested toolbar binding, all passed once to the
 * protected constructor by a concrete subclass and kept in public final fields. No method here
 * reads or changes a view; callers fill the views through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Has no bind or inflate helpers, so an instance comes only from a concrete subclass.
 */
public abstract class DetailCardBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout headerContainer;

   @NonNull
   public final LinearLayout bodyContainer;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final RelativeLayout priceRow;

   @NonNull
   public final AppCompatTextView priceText;

   @NonNull
   public final AppCompatImageView priceIcon;

   @NonNull
   public final LinearLayout infoContainer;

   /**
    * The four info icons share one type, as do the four section icons and the three card
    * subtitles. Only the field names tell them apart, and nothing in the class checks which view
    * landed in which field.
    */
   @NonNull
   public final AppCompatImageView infoIconOne;

   @NonNull
   public final AppCompatImageView infoIconTwo;

   @NonNull
   public final AppCompatImageView infoIconThree;

   @NonNull
   public final AppCompatImageView infoIconFour;

   @NonNull
   public final LinearLayout footerContainer;

   @NonNull
   public final AppCompatTextView footerTitle;

   @NonNull
   public final AppCompatTextView footerSubtitle;

   @NonNull
   public final AppCompatImageView footerIcon;

   @NonNull
   public final LinearLayout sectionContainer;

   @NonNull
   public final AppCompatImageView sectionIconOne;

   @NonNull
   public final AppCompatImageView sectionIconTwo;

   @NonNull
   public final AppCompatImageView sectionIconThree;

   @NonNull
   public final AppCompatImageView sectionIconFour;

   @NonNull
   public final LinearLayout cardContainer;

   /**
    * card is typed as CardView, so its corner radius and elevation setters can be called without a
    * cast.
    */
   @NonNull
   public final CardView card;

   @NonNull
   public final AppCompatTextView cardTitle;

   @NonNull
   public final AppCompatTextView cardSubtitleOne;

   @NonNull
   public final AppCompatTextView cardSubtitleTwo;

   @NonNull
   public final AppCompatTextView cardSubtitleThree;

   /**
    * toolbar is itself a binding. Its views are reached through its own fields and its top view
    * through getRoot(), not through this class.
    */
   @NonNull
   public final LayoutToolbarBinding toolbar;

   /**
    * The runs of same-typed arguments, such as infoIconOne to infoIconFour or footerTitle and
    * footerSubtitle, mean that reordering them in a subclass compiles and silently swaps views.
    */
   protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, LinearLayout bodyContainer, AppCompatTextView titleText,
      RelativeLayout priceRow, AppCompatTextView priceText, AppCompatImageView priceIcon,
      LinearLayout infoContainer, AppCompatImageView infoIconOne, AppCompatImageView infoIconTwo,
      AppCompatImageView infoIconThree, AppCompatImageView infoIconFour,
      LinearLayout footerContainer, AppCompatTextView footerTitle,
      AppCompatTextView footerSubtitle, AppCompatImageView footerIcon,
      LinearLayout sectionContainer, AppCompatImageView sectionIconOne,
      AppCompatImageView sectionIconTwo, AppCompatImageView sectionIconThree,
      AppCompatImageView sectionIconFour, LinearLayout cardContainer, CardView card,
      AppCompatTextView cardTitle, AppCompatTextView cardSubtitleOne,
      AppCompatTextView cardSubtitleTwo, AppCompatTextView cardSubtitleThree,
      LayoutToolbarBinding toolbar) {
      // The super call comes first, so the root and component are set before the fields;
      // _localFieldCount sizes ViewDataBinding's array of field observers.
      super(_bindingComponent, _root, _localFieldCount);
      this.headerContainer = headerContainer;
      this.bodyContainer = bodyContainer;
      this.titleText = titleText;
      this.priceRow = priceRow;
      this.priceText = priceText;
      this.priceIcon = priceIcon;
      this.infoContainer = infoContainer;
      this.infoIconOne = infoIconOne;
      this.infoIconTwo = infoIconTwo;
      this.infoIconThree = infoIconThree;
      this.infoIconFour = infoIconFour;
      this.footerContainer = footerContainer;
      this.footerTitle = footerTitle;
      this.footerSubtitle = footerSubtitle;
      this.footerIcon = footerIcon;
      this.sectionContainer = sectionContainer;
      this.sectionIconOne = sectionIconOne;
      this.sectionIconTwo = sectionIconTwo;
      this.sectionIconThree = sectionIconThree;
      this.sectionIconFour = sectionIconFour;
      this.cardContainer = cardContainer;
      this.card = card;
      this.cardTitle = cardTitle;
      this.cardSubtitleOne = cardSubtitleOne;
      this.cardSubtitleTwo = cardSubtitleTwo;
      this.cardSubtitleThree = cardSubtitleThree;
      this.toolbar = toolbar;
   }

}
