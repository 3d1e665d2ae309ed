/*
 * Holds typed references to the five views of a merge layout whose root is its parent. inflate
 * attaches the layout's children to the given parent and then hands that parent to bind. bind
 * looks each view up by id and builds the binding only if all five are found. The first view that
 * is missing ends the lookup with an exception naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsalio.enilive.R;

/**
 * View binding of bottom_bar_icon_label, a merge layout inflated into its parent (the bottom bar
 * item view).
 */
public final class BottomBarIconLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View notificationCircle;

  @NonNull
  public final TextView notificationNumber;

  @NonNull
  public final View topView;

  private BottomBarIconLabelBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull View notificationCircle,
      @NonNull TextView notificationNumber, @NonNull View topView) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.notificationCircle = notificationCircle;
    this.notificationNumber = notificationNumber;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required. The explicit check gives a
    // named exception even though the parameter is marked @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_bar_icon_label, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBarIconLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break the id still names the view that failed.
    // For example, if icon and label exist but notification_circle does not, the message names
    // notification_circle and topView is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.notification_circle;
      View notificationCircle = ViewBindings.findChildViewById(rootView, id);
      if (notificationCircle == null) {
        break missingId;
      }
      id = R.id.notification_number;
      TextView notificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (notificationNumber == null) {
        break missingId;
      }
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      return new BottomBarIconLabelBinding(rootView, icon, label, notificationCircle,
          notificationNumber, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
