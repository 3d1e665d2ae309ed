/*
 * Holds final references to the twenty-two views of the home screen layout. These include a
 * sliding-up panel, a rounded-corner view, a news ticker and a circular avatar image. There are
 * also three RecyclerView lists for shortcuts, transactions and banners, text views for balance,
 * title and footer, and several container layouts. The protected constructor passes the binding
 * component, root and local field count to ViewDataBinding and then assigns every field once. A
 * concrete subclass must therefore supply every view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.mpay.ui.HomeRoundedCornerView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.moblin.widget.NewsTicker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout shortcutLayout;

  /**
   * This binding attaches no adapter or layout manager to shortcutList, transactionList or
   * bannerList. The code using it must set them before any items appear.
   */
  @NonNull
  public final RecyclerView shortcutList;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final NewsTicker newsTicker;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final HomeRoundedCornerView roundedCorner;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Parameters follow field declaration order. Many share a type, such as the three RecyclerView,
   * three text view and eight LinearLayout parameters, so swapping two would still compile but
   * bind the wrong views.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, CircularImageView avatarImage, LinearLayout headerLayout,
      LinearLayout balanceLayout, LinearLayout shortcutLayout, RecyclerView shortcutList,
      RecyclerView transactionList, LinearLayout emptyLayout, AppCompatTextView balanceText,
      NewsTicker newsTicker, RelativeLayout mainLayout, RecyclerView bannerList,
      LinearLayout menuLayout, LinearLayout searchLayout, AppCompatTextView titleText,
      FrameLayout fragmentContainer, RelativeLayout contentLayout, LinearLayout bottomLayout,
      SlidingUpPanelLayout slidingPanel, HomeRoundedCornerView roundedCorner,
      LinearLayout footerLayout, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.balanceLayout = balanceLayout;
    this.shortcutLayout = shortcutLayout;
    this.shortcutList = shortcutList;
    this.transactionList = transactionList;
    this.emptyLayout = emptyLayout;
    this.balanceText = balanceText;
    this.newsTicker = newsTicker;
    this.mainLayout = mainLayout;
    this.bannerList = bannerList;
    this.menuLayout = menuLayout;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.slidingPanel = slidingPanel;
    this.roundedCorner = roundedCorner;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
