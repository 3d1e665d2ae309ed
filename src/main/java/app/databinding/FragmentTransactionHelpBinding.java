/*
 * Gives typed access to a transaction help layout, including the nested binding of a progress
 * layout it includes, and inflates that layout into a new binding. The two inflate methods chain:
 * the short form supplies the default binding component. The long form asks the data-binding base
 * to inflate the layout resource and return the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class FragmentTransactionHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView bodyText;

  /**
   * This field holds a nested binding, not a view, so the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutProgressBaseBinding helpBinding;

  protected FragmentTransactionHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout containerLayout, TextView titleText,
      ImageView arrowImage, LinearLayout bodyLayout, TextView bodyText,
      LayoutProgressBaseBinding helpBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.bodyLayout = bodyLayout;
    this.bodyText = bodyText;
    this.helpBinding = helpBinding;
  }

  @NonNull
  public static FragmentTransactionHelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // attachToParent follows LayoutInflater: when true, the inflated root is added to container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionHelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The layout id decides which binding the base creates; the type argument only types the
    // result.
    return ViewDataBinding.<FragmentTransactionHelpBinding>inflateInternal(inflater, R.layout.fragment_transaction_help, container, attachToParent, component);
  }
}
