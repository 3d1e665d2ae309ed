/*
 * Gives a screen's views and nested layout bindings as final fields: a RecyclerView, a back
 * button, a ViewPager with its title, address, indicator text, close image and container, a text
 * view, and four bindings of included layouts. A subclass sets them all once through the protected
 * constructor, whose parameters are matched by position. Of the nested bindings, loyaltyBanner and
 * toolbar are marked nullable, while userLocationHeader and bannerPromo are marked non-null and so
 * must always be supplied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ActivityMultipleServicesSelectBinding implements: its views as fields (written from ActivityMultipleServicesSelectBinding and its
 * users; the generated base was missing).
 */
public abstract class MultipleServicesSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activityHomeMapServiceDetailPopupRefuelDetailRecyclerView;

  @NonNull
  public final android.widget.Button activityMultipleServicesSelectBackToHome;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so whatever supplies its pages has
   * to be a PagerAdapter.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager activityMultipleServicesSelectEnichargePlugsViewpager;

  @NonNull
  public final android.widget.TextView activityMultipleServicesSelectEnichargePlugsViewpagerAddress;

  @NonNull
  public final android.widget.ImageView activityMultipleServicesSelectEnichargePlugsViewpagerCloseCta;

  @NonNull
  public final android.widget.LinearLayout activityMultipleServicesSelectEnichargePlugsViewpagerContainer;

  @NonNull
  public final android.widget.TextView activityMultipleServicesSelectEnichargePlugsViewpagerIndicatorText;

  @NonNull
  public final android.widget.TextView activityMultipleServicesSelectEnichargePlugsViewpagerTitle;

  /**
   * Unlike toolbar and loyaltyBanner, this nested binding is marked non-null, so the layout a
   * subclass binds is expected to contain its include.
   */
  @NonNull
  public final app.databinding.AbstractStationLocationHeaderBinding userLocationHeader;

  @NonNull
  public final app.databinding.AbstractBannerPromoCafeBinding bannerPromo;

  @androidx.annotation.Nullable
  public final app.databinding.SimpleTextBinding loyaltyBanner;

  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * An AppCompatTextView, so its parameter accepts only that class and its subclasses, not any
   * TextView.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSelectService;

  /**
   * Three parameters are plain TextViews, the pager's address, indicator text and title, so
   * swapping them compiles and silently mislabels the fields; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected MultipleServicesSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView activityHomeMapServiceDetailPopupRefuelDetailRecyclerView,
      android.widget.Button activityMultipleServicesSelectBackToHome,
      androidx.viewpager.widget.ViewPager activityMultipleServicesSelectEnichargePlugsViewpager,
      android.widget.TextView activityMultipleServicesSelectEnichargePlugsViewpagerAddress,
      android.widget.ImageView activityMultipleServicesSelectEnichargePlugsViewpagerCloseCta,
      android.widget.LinearLayout activityMultipleServicesSelectEnichargePlugsViewpagerContainer,
      android.widget.TextView activityMultipleServicesSelectEnichargePlugsViewpagerIndicatorText,
      android.widget.TextView activityMultipleServicesSelectEnichargePlugsViewpagerTitle,
      app.databinding.AbstractStationLocationHeaderBinding userLocationHeader,
      app.databinding.AbstractBannerPromoCafeBinding bannerPromo,
      app.databinding.SimpleTextBinding loyaltyBanner,
      app.databinding.LayoutToolbarBinding toolbar,
      androidx.appcompat.widget.AppCompatTextView tvSelectService) {
    // Parent construction finishes before the thirteen assignments below, which are the only
    // writes to these final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHomeMapServiceDetailPopupRefuelDetailRecyclerView = activityHomeMapServiceDetailPopupRefuelDetailRecyclerView;
    this.activityMultipleServicesSelectBackToHome = activityMultipleServicesSelectBackToHome;
    this.activityMultipleServicesSelectEnichargePlugsViewpager = activityMultipleServicesSelectEnichargePlugsViewpager;
    this.activityMultipleServicesSelectEnichargePlugsViewpagerAddress = activityMultipleServicesSelectEnichargePlugsViewpagerAddress;
    this.activityMultipleServicesSelectEnichargePlugsViewpagerCloseCta = activityMultipleServicesSelectEnichargePlugsViewpagerCloseCta;
    this.activityMultipleServicesSelectEnichargePlugsViewpagerContainer = activityMultipleServicesSelectEnichargePlugsViewpagerContainer;
    this.activityMultipleServicesSelectEnichargePlugsViewpagerIndicatorText = activityMultipleServicesSelectEnichargePlugsViewpagerIndicatorText;
    this.activityMultipleServicesSelectEnichargePlugsViewpagerTitle = activityMultipleServicesSelectEnichargePlugsViewpagerTitle;
    this.userLocationHeader = userLocationHeader;
    this.bannerPromo = bannerPromo;
    this.loyaltyBanner = loyaltyBanner;
    this.toolbar = toolbar;
    this.tvSelectService = tvSelectService;
  }
}
