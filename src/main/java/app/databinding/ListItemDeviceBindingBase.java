/*
 * Holds the six views of a device list row as public final fields: three text views for
 * association time, status and device name, two LinearLayouts for the current-device badge and the
 * remove action, and an indicator text view. A subclass supplies the views through the protected
 * constructor, and bind looks up the binding for an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemDeviceBinding implements: its views as fields (written from ListItemDeviceBinding and its
 * users; the generated base was missing).
 */
public abstract class ListItemDeviceBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView associationTimeText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView deviceNameText;

  @NonNull
  public final android.widget.LinearLayout currentDeviceBadge;

  @NonNull
  public final android.widget.TextView otherDevicesIndicator;

  @NonNull
  public final android.widget.LinearLayout listItemDeviceRemove;

  /**
   * Four TextViews and two LinearLayouts share types, so only argument order decides which field
   * each view fills.
   */
  protected ListItemDeviceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView associationTimeText,
      android.widget.TextView statusText,
      android.widget.TextView deviceNameText,
      android.widget.LinearLayout currentDeviceBadge,
      android.widget.TextView otherDevicesIndicator,
      android.widget.LinearLayout listItemDeviceRemove) {
    // The super call must come first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.associationTimeText = associationTimeText;
    this.statusText = statusText;
    this.deviceNameText = deviceNameText;
    this.currentDeviceBadge = currentDeviceBadge;
    this.otherDevicesIndicator = otherDevicesIndicator;
    this.listItemDeviceRemove = listItemDeviceRemove;
  }

  /** Binds a view inflated from list_item_device. */
  @NonNull
  public static ListItemDeviceBindingBase bind(@NonNull View view) {
    // Passes no binding component; the cast fails if the binding found for list_item_device is not
    // of this type.
    return (ListItemDeviceBindingBase) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_device);
  }
}
