/*
 * Carries five text views, a FrameLayout, a ConstraintLayout and an optional toolbar binding as
 * final fields, each set once by a subclass through the protected constructor in declared order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ActivityMulticardLockAttachmentBinding implements: its views as fields (written from ActivityMulticardLockAttachmentBinding and its
 * users; the generated base was missing).
 */
public abstract class MulticardLockAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView driverNameText;

  @NonNull
  public final android.widget.TextView lockCauseText;

  @NonNull
  public final android.widget.TextView fileStatusText;

  @NonNull
  public final android.widget.TextView panText;

  @NonNull
  public final android.widget.TextView vehicleRegNumberText;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicardLockAttachmentHeader;

  /**
   * Nullable because it binds an included layout that a subclass may not find; every other field
   * is marked non-null.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * Five arguments are TextViews, so their position alone decides which field gets which view; the
   * constructor checks none of them and passes _localFieldCount straight to ViewDataBinding.
   */
  protected MulticardLockAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView driverNameText,
      android.widget.TextView lockCauseText,
      android.widget.TextView fileStatusText,
      android.widget.TextView panText,
      android.widget.TextView vehicleRegNumberText,
      android.widget.FrameLayout fragmentContainer,
      androidx.constraintlayout.widget.ConstraintLayout multicardLockAttachmentHeader,
      app.databinding.LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverNameText = driverNameText;
    this.lockCauseText = lockCauseText;
    this.fileStatusText = fileStatusText;
    this.panText = panText;
    this.vehicleRegNumberText = vehicleRegNumberText;
    this.fragmentContainer = fragmentContainer;
    this.multicardLockAttachmentHeader = multicardLockAttachmentHeader;
    this.toolbar = toolbar;
  }
}
