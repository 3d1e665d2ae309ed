/*
 * Binds an existing view built from a list-item layout and exposes seven views as final fields:
 * two LinearLayout containers, an icon image and four text views. The one-argument bind supplies
 * the default binding component to the two-argument form, which looks the binding up by layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemEniParkingSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Each field is final and assigned exactly once here, and four arguments share the
   * AppCompatTextView type, so a subclass must keep this parameter order for the views to land in
   * the right fields.
   */
  protected ListItemEniParkingSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout leftContainer,
      AppCompatImageView iconImage, LinearLayout rightContainer, AppCompatTextView primaryText,
      AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftContainer = leftContainer;
    this.iconImage = iconImage;
    this.rightContainer = rightContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Supplies DataBindingUtil's default component to the two-argument bind.
   */
  public static ListItemEniParkingSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for this class's layout id, so view must be
   * the root of that layout.
   */
  @Deprecated
  public static ListItemEniParkingSubscriptionBinding bind(@NonNull View view, Object component) {
    return (ListItemEniParkingSubscriptionBinding) ViewDataBinding.bind(component, view, R.layout.list_item_eni_parking_subscription);
  }
}
