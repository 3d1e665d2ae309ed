/*
 * Base binding that exposes a single ListView; the constructor passes the rest to ViewDataBinding
 * and stores the list in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileLoyaltyListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  protected ProfileLoyaltyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
