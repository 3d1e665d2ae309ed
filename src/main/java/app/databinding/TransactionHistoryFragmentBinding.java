/*
 * Holds the four views of a transaction-history fragment: a header image, title and subtitle
 * texts, and a ListView. The static inflate methods create the view tree and the matching binding
 * in one call. The three-argument form delegates to the four-argument form with the default
 * component, and the subclass registered for fragment_transaction_history then fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class TransactionHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A classic ListView; nothing here sets its adapter.
   */
  @NonNull
  public final ListView itemList;

  protected TransactionHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerImage, TextView titleText, TextView subtitleText,
      ListView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
  }

  @NonNull
  public static TransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_transaction_history into root. When attachToRoot is true and root is
    // non-null, the new view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<TransactionHistoryFragmentBinding>inflateInternal(inflater, R.layout.fragment_transaction_history, root, attachToRoot, component);
  }
}
