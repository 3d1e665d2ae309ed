/*
 * Holds typed references to the views of one screen layout, plus two nested bindings for included
 * sub-layouts, so callers reach each view through a field instead of a lookup by id. The class is
 * abstract and its only constructor is protected, so a concrete subclass must find the views, cast
 * them and pass them in a fixed order. Every field is public and final: it is assigned once in the
 * constructor and never replaced. Rebinding and access to the root view come from ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Declares no bind or inflate methods and no variables of its own. It only holds view references,
 * and its lifecycle is driven by ViewDataBinding.
 */
public abstract class AbstractHomeMapBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout mainContainer;

   /**
    * No adapter is attached here, so the pager shows no pages until the holder of the binding sets
    * one.
    */
   @NonNull
   public final ViewPager pager;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final LinearLayout headerContainer;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView captionText;

   @NonNull
   public final LinearLayout bodyContainer;

   /**
    * Fields typed as AppCompat widgets keep that type, so callers can use their extra methods
    * without a cast; the plain TextView and ImageView fields above do not offer those methods.
    */
   @NonNull
   public final AppCompatImageView iconOne;

   @NonNull
   public final AppCompatTextView labelOne;

   @NonNull
   public final AppCompatImageView iconTwo;

   @NonNull
   public final RelativeLayout rowOne;

   @NonNull
   public final AppCompatTextView labelTwo;

   @NonNull
   public final AppCompatImageView iconThree;

   @NonNull
   public final LinearLayout rowContainerOne;

   @NonNull
   public final LinearLayout rowContainerTwo;

   @NonNull
   public final AppCompatTextView labelThree;

   @NonNull
   public final AppCompatImageView iconFour;

   /**
    * Buttons are exposed without listeners; click handling is attached by whatever code owns the
    * binding.
    */
   @NonNull
   public final Button buttonOne;

   @NonNull
   public final Button buttonTwo;

   @NonNull
   public final LinearLayout panelOne;

   @NonNull
   public final LinearLayout panelTwo;

   @NonNull
   public final RelativeLayout rowThree;

   @NonNull
   public final RelativeLayout rowFour;

   @NonNull
   public final AppCompatTextView labelFour;

   @NonNull
   public final LinearLayout rowFive;

   @NonNull
   public final RelativeLayout rowSix;

   @NonNull
   public final RelativeLayout rowSeven;

   @NonNull
   public final AppCompatTextView labelFive;

   @NonNull
   public final LinearLayout rowEight;

   @NonNull
   public final RelativeLayout rowNine;

   @NonNull
   public final RelativeLayout rowTen;

   @NonNull
   public final AppCompatTextView labelSix;

   @NonNull
   public final LinearLayout rowEleven;

   @NonNull
   public final RelativeLayout rowTwelve;

   @NonNull
   public final RelativeLayout rowThirteen;

   @NonNull
   public final AppCompatTextView labelSeven;

   @NonNull
   public final LinearLayout rowFourteen;

   @NonNull
   public final RelativeLayout rowFifteen;

   @NonNull
   public final RelativeLayout rowSixteen;

   @NonNull
   public final AppCompatTextView labelEight;

   @NonNull
   public final LinearLayout sectionOne;

   @NonNull
   public final LinearLayout sectionTwo;

   /**
    * The RecyclerView gets neither a layout manager nor an adapter here. The caller must set both
    * before any rows appear.
    */
   @NonNull
   public final RecyclerView recyclerList;

   @NonNull
   public final AppCompatTextView listTitle;

   @NonNull
   public final Button listButton;

   @NonNull
   public final AppCompatImageView listIconOne;

   @NonNull
   public final AppCompatImageView listIconTwo;

   @NonNull
   public final LinearLayout listContainer;

   @NonNull
   public final AppCompatTextView listLabelOne;

   @NonNull
   public final AppCompatImageView listIconThree;

   @NonNull
   public final AppCompatTextView listLabelTwo;

   @NonNull
   public final AppCompatTextView listLabelThree;

   @NonNull
   public final AppCompatImageView listIconFour;

   @NonNull
   public final RelativeLayout extraRow;

   @NonNull
   public final AppCompatTextView extraLabel;

   @NonNull
   public final AppCompatImageView extraIcon;

   @NonNull
   public final LinearLayout footerContainer;

   @NonNull
   public final AppCompatTextView footerLabel;

   @NonNull
   public final Button footerButton;

   @NonNull
   public final AppCompatImageView footerIcon;

   /**
    * includedPanel and toolbar are bindings, not views. The views of the included layouts are
    * reached through their own fields, and their top views through getRoot().
    */
   @NonNull
   public final ItemInputCardBinding includedPanel;

   @NonNull
   public final LayoutToolbarBinding toolbar;

   /**
    * Arguments are stored in declaration order, and many neighbours share a type, so a subclass
    * that swaps two of them still compiles but wires the wrong view under each name. For example,
    * rowThree and rowFour are both RelativeLayout, and listLabelTwo and listLabelThree are both
    * AppCompatTextView. _localFieldCount sizes the array ViewDataBinding keeps for observing local
    * fields.
    */
   protected AbstractHomeMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainContainer, ViewPager pager, TextView titleText, ImageView logoImage,
      LinearLayout headerContainer, TextView subtitleText, TextView captionText,
      LinearLayout bodyContainer, AppCompatImageView iconOne, AppCompatTextView labelOne,
      AppCompatImageView iconTwo, RelativeLayout rowOne, AppCompatTextView labelTwo,
      AppCompatImageView iconThree, LinearLayout rowContainerOne, LinearLayout rowContainerTwo,
      AppCompatTextView labelThree, AppCompatImageView iconFour, Button buttonOne, Button buttonTwo,
      LinearLayout panelOne, LinearLayout panelTwo, RelativeLayout rowThree,
      RelativeLayout rowFour, AppCompatTextView labelFour, LinearLayout rowFive,
      RelativeLayout rowSix, RelativeLayout rowSeven, AppCompatTextView labelFive,
      LinearLayout rowEight, RelativeLayout rowNine, RelativeLayout rowTen,
      AppCompatTextView labelSix, LinearLayout rowEleven, RelativeLayout rowTwelve,
      RelativeLayout rowThirteen, AppCompatTextView labelSeven, LinearLayout rowFourteen,
      RelativeLayout rowFifteen, RelativeLayout rowSixteen, AppCompatTextView labelEight,
      LinearLayout sectionOne, LinearLayout sectionTwo, RecyclerView recyclerList,
      AppCompatTextView listTitle, Button listButton, AppCompatImageView listIconOne,
      AppCompatImageView listIconTwo, LinearLayout listContainer,
      AppCompatTextView listLabelOne, AppCompatImageView listIconThree,
      AppCompatTextView listLabelTwo, AppCompatTextView listLabelThree,
      AppCompatImageView listIconFour, RelativeLayout extraRow, AppCompatTextView extraLabel,
      AppCompatImageView extraIcon, LinearLayout footerContainer, AppCompatTextView footerLabel,
      Button footerButton, AppCompatImageView footerIcon, ItemInputCardBinding includedPanel,
      LayoutToolbarBinding toolbar) {
      // Java requires the super call first, so the root view and binding component are in place
      // before any view field is assigned.
      super(_bindingComponent, _root, _localFieldCount);
      // Each assignment stores the reference it is given with no copy or check, so the field and
      // the argument point to the same view.
      this.mainContainer = mainContainer;
      this.pager = pager;
      this.titleText = titleText;
      this.logoImage = logoImage;
      this.headerContainer = headerContainer;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.bodyContainer = bodyContainer;
      this.iconOne = iconOne;
      this.labelOne = labelOne;
      this.iconTwo = iconTwo;
      this.rowOne = rowOne;
      this.labelTwo = labelTwo;
      this.iconThree = iconThree;
      this.rowContainerOne = rowContainerOne;
      this.rowContainerTwo = rowContainerTwo;
      this.labelThree = labelThree;
      this.iconFour = iconFour;
      this.buttonOne = buttonOne;
      this.buttonTwo = buttonTwo;
      this.panelOne = panelOne;
      this.panelTwo = panelTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.labelFour = labelFour;
      this.rowFive = rowFive;
      this.rowSix = rowSix;
      this.rowSeven = rowSeven;
      this.labelFive = labelFive;
      this.rowEight = rowEight;
      this.rowNine = rowNine;
      this.rowTen = rowTen;
      this.labelSix = labelSix;
      this.rowEleven = rowEleven;
      this.rowTwelve = rowTwelve;
      this.rowThirteen = rowThirteen;
      this.labelSeven = labelSeven;
      this.rowFourteen = rowFourteen;
      this.rowFifteen = rowFifteen;
      this.rowSixteen = rowSixteen;
      this.labelEight = labelEight;
      this.sectionOne = sectionOne;
      this.sectionTwo = sectionTwo;
      this.recyclerList = recyclerList;
      this.listTitle = listTitle;
      this.listButton = listButton;
      this.listIconOne = listIconOne;
      this.listIconTwo = listIconTwo;
      this.listContainer = listContainer;
      this.listLabelOne = listLabelOne;
      this.listIconThree = listIconThree;
      this.listLabelTwo = listLabelTwo;
      this.listLabelThree = listLabelThree;
      this.listIconFour = listIconFour;
      this.extraRow = extraRow;
      this.extraLabel = extraLabel;
      this.extraIcon = extraIcon;
      this.footerContainer = footerContainer;
      this.footerLabel = footerLabel;
      this.footerButton = footerButton;
      this.footerIcon = footerIcon;
      this.includedPanel = includedPanel;
      this.toolbar = toolbar;
   }

}
