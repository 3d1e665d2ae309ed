/*
 * Gives typed, final access to the views of a home screen layout: a button, an input field, a
 * spinner, several text and image views, their layout containers and a SwipeRefreshLayout. A
 * concrete subclass finds each view in the inflated tree, casts it and passes it to the protected
 * constructor. That constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view. There is no binding logic here. The fields are only a
 * typed shortcut to views that already exist, so changing a widget's type in the layout means
 * changing both the field type and the subclass cast.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractFragmentHomeParkingZoneBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * Twenty views arrive in a fixed order chosen by the subclass. Several neighbouring parameters
   * share a type (TextView, LinearLayout, AppCompatImageView), so a reordered call still compiles
   * but attaches the wrong view to a field. Any change here must be mirrored in the subclass that
   * calls it.
   */
  protected AbstractFragmentHomeParkingZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, LinearLayout listContainer, TextView titleText,
      AppCompatImageView iconImage, TextView helperText, RelativeLayout headerLayout,
      TextView labelText, TextView hintText, LinearLayout sectionLayout, TextView errorText,
      LinearLayout panelLayout, LinearLayout rowLayout, AppCompatImageView arrowIcon,
      AppCompatImageView clearIcon, AppCompatSpinner typeSpinner, AppCompatImageView menuIcon,
      LinearLayout footerRow, EditText inputField, SwipeRefreshLayout refreshLayout,
      ImageView logoImage) {
    // The base class is initialised first; _localFieldCount tells it how many observed local
    // fields to allocate slots for.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.helperText = helperText;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.hintText = hintText;
    this.sectionLayout = sectionLayout;
    this.errorText = errorText;
    this.panelLayout = panelLayout;
    this.rowLayout = rowLayout;
    this.arrowIcon = arrowIcon;
    this.clearIcon = clearIcon;
    this.typeSpinner = typeSpinner;
    this.menuIcon = menuIcon;
    this.footerRow = footerRow;
    this.inputField = inputField;
    this.refreshLayout = refreshLayout;
    this.logoImage = logoImage;
  }
}
