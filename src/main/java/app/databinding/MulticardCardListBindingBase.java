/*
 * Holds a screen's views as public final fields for a ViewDataBinding subclass, which finds the
 * views and hands them to the protected constructor once. Each field is written only in that
 * constructor, so code reading these fields sees the same view objects for the whole life of the
 * binding. The constructor is positional: a subclass must pass the views in declared order, and
 * every field except the toolbar is marked non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ActivityMulticardCardListBinding implements: its views as fields (written from ActivityMulticardCardListBinding and its
 * users; the generated base was missing).
 */
public abstract class MulticardCardListBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardDetailDescription;

  @NonNull
  public final android.widget.TextView cardDetailTitle;

  @NonNull
  public final android.widget.TextView dailyResidualAvailability;

  @NonNull
  public final android.widget.TextView dailyResidualAvailabilityText;

  @NonNull
  public final android.widget.TextView generatePinDescription;

  @NonNull
  public final android.widget.TextView generatePinTitle;

  @NonNull
  public final android.widget.ImageView multicardCardListCardDetailArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardListCardDetailIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardListCardDetailLayout;

  @NonNull
  public final android.widget.TextView multicardCardListEmptyText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardListGeneratePinLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardCardListListLayout;

  /**
   * The ViewPager2 and the TabLayout that follows are independent fields; nothing in this class
   * connects the dots to the pager's pages.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 multicardCardListViewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout multicardCardListViewPagerDots;

  @NonNull
  public final android.widget.ImageView multicardServicesCardListArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardServicesCardListIcon;

  /**
   * The only nullable field, and the only one that is a binding rather than a view: it wraps an
   * included toolbar layout and may be null when no such include was found, so callers check it
   * before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the count of observable fields it
   * tracks. The views are matched by position only: seven parameters are TextViews, five are
   * ConstraintLayouts and two are ImageViews, so swapping two of the same type compiles and
   * silently puts the wrong view in a field.
   */
  protected MulticardCardListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cardDetailDescription,
      android.widget.TextView cardDetailTitle,
      android.widget.TextView dailyResidualAvailability,
      android.widget.TextView dailyResidualAvailabilityText,
      android.widget.TextView generatePinDescription,
      android.widget.TextView generatePinTitle,
      android.widget.ImageView multicardCardListCardDetailArrow,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardListCardDetailIcon,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardListCardDetailLayout,
      android.widget.TextView multicardCardListEmptyText,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardListGeneratePinLayout,
      androidx.constraintlayout.widget.ConstraintLayout multicardCardListListLayout,
      androidx.viewpager2.widget.ViewPager2 multicardCardListViewPager,
      com.google.android.material.tabs.TabLayout multicardCardListViewPagerDots,
      android.widget.ImageView multicardServicesCardListArrow,
      androidx.constraintlayout.widget.ConstraintLayout multicardServicesCardListIcon,
      app.databinding.LayoutToolbarBinding toolbar) {
    // Parent set-up runs before any assignment below, so while ViewDataBinding's constructor runs
    // every field of this class is still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetailDescription = cardDetailDescription;
    this.cardDetailTitle = cardDetailTitle;
    this.dailyResidualAvailability = dailyResidualAvailability;
    this.dailyResidualAvailabilityText = dailyResidualAvailabilityText;
    this.generatePinDescription = generatePinDescription;
    this.generatePinTitle = generatePinTitle;
    this.multicardCardListCardDetailArrow = multicardCardListCardDetailArrow;
    this.multicardCardListCardDetailIcon = multicardCardListCardDetailIcon;
    this.multicardCardListCardDetailLayout = multicardCardListCardDetailLayout;
    this.multicardCardListEmptyText = multicardCardListEmptyText;
    this.multicardCardListGeneratePinLayout = multicardCardListGeneratePinLayout;
    this.multicardCardListListLayout = multicardCardListListLayout;
    this.multicardCardListViewPager = multicardCardListViewPager;
    this.multicardCardListViewPagerDots = multicardCardListViewPagerDots;
    this.multicardServicesCardListArrow = multicardServicesCardListArrow;
    this.multicardServicesCardListIcon = multicardServicesCardListIcon;
    // No argument is checked, so the @NonNull markings hold only as far as the subclass keeps
    // them.
    this.toolbar = toolbar;
  }
}
