/*
 * Holds final references to a cluster pager panel on the home screen: container, pager, address,
 * close icon, and a second container with indicator and title texts. An optional toolbar binding
 * is also held. A subclass fills them once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ActivityHomeBinding implements: its views as fields (written from ActivityHomeBinding and its
 * users; the generated base was missing).
 */
public abstract class ActivityHomeBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout clusterContainer;

  @NonNull
  public final androidx.viewpager.widget.ViewPager clusterPager;

  @NonNull
  public final android.widget.TextView clusterAddress;

  @NonNull
  public final android.widget.ImageView clusterClose;

  @NonNull
  public final android.widget.LinearLayout activityHomeSmartchargePlugsViewpagerContainer;

  @NonNull
  public final android.widget.TextView activityHomeSmartchargePlugsViewpagerIndicatorText;

  @NonNull
  public final android.widget.TextView activityHomeSmartchargePlugsViewpagerTitle;

  /**
   * The only Nullable field, so a subclass may pass null and callers must check it before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * Arguments are assigned by position. The indicator text and title parameters are adjacent
   * TextViews, so swapping them compiles but binds the wrong views.
   */
  protected ActivityHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout clusterContainer,
      androidx.viewpager.widget.ViewPager clusterPager,
      android.widget.TextView clusterAddress,
      android.widget.ImageView clusterClose,
      android.widget.LinearLayout activityHomeSmartchargePlugsViewpagerContainer,
      android.widget.TextView activityHomeSmartchargePlugsViewpagerIndicatorText,
      android.widget.TextView activityHomeSmartchargePlugsViewpagerTitle,
      app.databinding.LayoutToolbarBinding toolbar) {
    // The superclass is constructed before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clusterContainer = clusterContainer;
    this.clusterPager = clusterPager;
    this.clusterAddress = clusterAddress;
    this.clusterClose = clusterClose;
    this.activityHomeSmartchargePlugsViewpagerContainer = activityHomeSmartchargePlugsViewpagerContainer;
    this.activityHomeSmartchargePlugsViewpagerIndicatorText = activityHomeSmartchargePlugsViewpagerIndicatorText;
    this.activityHomeSmartchargePlugsViewpagerTitle = activityHomeSmartchargePlugsViewpagerTitle;
    // toolbar is stored as given, with no null check.
    this.toolbar = toolbar;
  }
}
