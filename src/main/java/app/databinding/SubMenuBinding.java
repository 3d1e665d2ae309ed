/*
 * Abstract holder for a sub-menu layout with header, body and footer containers, a title text and
 * a ListView, plus static factories that inflate that layout. The three-argument inflate fills in
 * the default binding component and delegates to the four-argument form. That form inflates
 * R.layout.fragment_sub_menu through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class SubMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ListView menuList;

  /**
   * Each view is stored exactly as passed. The three containers share a type, so callers must keep
   * header, body, footer order.
   */
  protected SubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, LinearLayout bodyContainer, LinearLayout footerContainer,
      AppCompatTextView titleText, ListView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.menuList = menuList;
  }

  @NonNull
  public static SubMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the globally set component, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for fragment_sub_menu is not a
    // SubMenuBinding. As with LayoutInflater, attachToRoot true with a non-null root adds the
    // inflated view to root.
    return ((SubMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_menu, root, attachToRoot, component));
  }
}
