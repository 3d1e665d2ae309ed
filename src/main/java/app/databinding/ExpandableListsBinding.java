/*
 * Stores references to four RecyclerViews, several LinearLayouts, text views, a button and a
 * nested toolbar binding. All are handed in once by a subclass and kept in public final fields,
 * and the class adds no behavior beyond storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableListsBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final AppCompatTextView subtitleText;

   @NonNull
   public final LinearLayout firstSection;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final LinearLayout secondSection;

   @NonNull
   public final AppCompatTextView labelOne;

   @NonNull
   public final AppCompatTextView labelTwo;

   @NonNull
   public final LinearLayout listHeaderOne;

   @NonNull
   public final LinearLayout listHeaderTwo;

   @NonNull
   public final LinearLayout listHeaderThree;

   /**
    * None of the four lists has an adapter or layout manager set here. Each needs both from the
    * caller before rows appear.
    */
   @NonNull
   public final RecyclerView listOne;

   @NonNull
   public final LinearLayout listFooterOne;

   @NonNull
   public final RecyclerView listTwo;

   @NonNull
   public final LinearLayout listFooterTwo;

   @NonNull
   public final RecyclerView listThree;

   @NonNull
   public final LinearLayout listFooterThree;

   @NonNull
   public final RecyclerView listFour;

   /**
    * toolbar is a nested binding rather than a view, and is reached through its own fields.
    */
   @NonNull
   public final LayoutToolbarBinding toolbar;

   /**
    * The three header arguments are adjacent LinearLayouts, so swapping two of them compiles and
    * silently exchanges them. The interleaved list and footer arguments alternate between
    * RecyclerView and LinearLayout, so a slip there fails to compile.
    */
   protected ExpandableListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout firstSection,
      Button actionButton, LinearLayout secondSection, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, LinearLayout listHeaderOne, LinearLayout listHeaderTwo,
      LinearLayout listHeaderThree, RecyclerView listOne, LinearLayout listFooterOne,
      RecyclerView listTwo, LinearLayout listFooterTwo, RecyclerView listThree,
      LinearLayout listFooterThree, RecyclerView listFour, LayoutToolbarBinding toolbar) {
      // Runs before any field assignment, as Java requires, and sets the root view and binding
      // component.
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.firstSection = firstSection;
      this.actionButton = actionButton;
      this.secondSection = secondSection;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.listHeaderOne = listHeaderOne;
      this.listHeaderTwo = listHeaderTwo;
      this.listHeaderThree = listHeaderThree;
      this.listOne = listOne;
      this.listFooterOne = listFooterOne;
      this.listTwo = listTwo;
      this.listFooterTwo = listFooterTwo;
      this.listThree = listThree;
      this.listFooterThree = listFooterThree;
      this.listFour = listFour;
      this.toolbar = toolbar;
   }

}
