/*
 * Keeps typed references to eight views of one layout, handed in by a subclass through the
 * protected constructor and stored in public final fields. It adds no methods of its own; updates
 * and the root view come from ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmporiumBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout rootContainer;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final LinearLayout contentContainer;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final LinearLayout footerContainer;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final AppCompatTextView primaryText;

   @NonNull
   public final AppCompatTextView secondaryText;

   /**
    * primaryText and secondaryText are adjacent AppCompatTextView arguments, so a subclass that
    * swaps them still compiles but exposes each view under the other's name.
    */
   protected ActivityEmporiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootContainer, TextView titleText, LinearLayout contentContainer,
      FrameLayout frameContainer, LinearLayout footerContainer, Button actionButton,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootContainer = rootContainer;
      this.titleText = titleText;
      this.contentContainer = contentContainer;
      this.frameContainer = frameContainer;
      this.footerContainer = footerContainer;
      this.actionButton = actionButton;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

}
