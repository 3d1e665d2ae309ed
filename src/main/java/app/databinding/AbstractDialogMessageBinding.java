/*
 * Keeps the nineteen view references of a message dialog on one ViewDataBinding, so that a
 * concrete subclass hands them over once and callers read them as public final fields. Data flows
 * one way. The subclass constructor passes the binding component, root view and field count up to
 * ViewDataBinding, then the nineteen views are stored in parameter order. No method changes a
 * field after construction, and nothing here reads or touches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that DialogMessageBinding implements: its views as fields (written from DialogMessageBinding and its
 * users; the generated base was missing).
 */
public abstract class AbstractDialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogFooterText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox dialogMessageCheckox;

  @NonNull
  public final android.widget.ImageView dialogMessageCloseImage;

  @NonNull
  public final android.widget.LinearLayout dialogMessageContainer;

  @NonNull
  public final android.widget.ImageView dialogMessageContentImage;

  @NonNull
  public final android.widget.LinearLayout dialogMessageCustomLayout;

  @NonNull
  public final android.widget.ImageView dialogMessageImage;

  @NonNull
  public final android.widget.ImageView dialogMessageImageAlternative;

  @NonNull
  public final com.linearlistview.LinearListView dialogMessageListview;

  @NonNull
  public final android.widget.TextView dialogMessageMoreInfoMessage;

  /**
   * The three Buttons are the eleventh, thirteenth and fifteenth view parameters (negative,
   * positive, third), so passing them in another order still compiles but stores each button under
   * the wrong name.
   */
  @NonNull
  public final android.widget.Button dialogMessageNegativeButton;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView dialogMessageOpensansText;

  @NonNull
  public final android.widget.Button dialogMessagePositiveButton;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView dialogMessageText;

  @NonNull
  public final android.widget.Button dialogMessageThirdButton;

  @NonNull
  public final android.widget.TextView dialogMessageTitle;

  @NonNull
  public final android.widget.LinearLayout dialogMessageWarningLayoutContainer;

  @NonNull
  public final android.widget.TextView dialogMessageWarningLayoutMessage;

  @NonNull
  public final android.widget.TextView dialogMessageWarningLayoutTitle;

  /**
   * Parameters follow the field declaration order exactly. Five are TextView, four ImageView,
   * three LinearLayout and two MultipleFontTextView, so a swapped pair within one type compiles
   * silently.
   */
  protected AbstractDialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogFooterText,
      androidx.appcompat.widget.AppCompatCheckBox dialogMessageCheckox,
      android.widget.ImageView dialogMessageCloseImage,
      android.widget.LinearLayout dialogMessageContainer,
      android.widget.ImageView dialogMessageContentImage,
      android.widget.LinearLayout dialogMessageCustomLayout,
      android.widget.ImageView dialogMessageImage,
      android.widget.ImageView dialogMessageImageAlternative,
      com.linearlistview.LinearListView dialogMessageListview,
      android.widget.TextView dialogMessageMoreInfoMessage,
      android.widget.Button dialogMessageNegativeButton,
      com.garsalio.mpay.ui.MultipleFontTextView dialogMessageOpensansText,
      android.widget.Button dialogMessagePositiveButton,
      com.garsalio.mpay.ui.MultipleFontTextView dialogMessageText,
      android.widget.Button dialogMessageThirdButton,
      android.widget.TextView dialogMessageTitle,
      android.widget.LinearLayout dialogMessageWarningLayoutContainer,
      android.widget.TextView dialogMessageWarningLayoutMessage,
      android.widget.TextView dialogMessageWarningLayoutTitle) {
    // Java requires this call first, so all nineteen fields are still null while the
    // ViewDataBinding constructor runs; the field count is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once here; dropping or duplicating a line is a
    // compile error rather than a silent gap.
    this.dialogFooterText = dialogFooterText;
    this.dialogMessageCheckox = dialogMessageCheckox;
    this.dialogMessageCloseImage = dialogMessageCloseImage;
    this.dialogMessageContainer = dialogMessageContainer;
    this.dialogMessageContentImage = dialogMessageContentImage;
    this.dialogMessageCustomLayout = dialogMessageCustomLayout;
    this.dialogMessageImage = dialogMessageImage;
    this.dialogMessageImageAlternative = dialogMessageImageAlternative;
    this.dialogMessageListview = dialogMessageListview;
    this.dialogMessageMoreInfoMessage = dialogMessageMoreInfoMessage;
    this.dialogMessageNegativeButton = dialogMessageNegativeButton;
    this.dialogMessageOpensansText = dialogMessageOpensansText;
    this.dialogMessagePositiveButton = dialogMessagePositiveButton;
    this.dialogMessageText = dialogMessageText;
    this.dialogMessageThirdButton = dialogMessageThirdButton;
    this.dialogMessageTitle = dialogMessageTitle;
    this.dialogMessageWarningLayoutContainer = dialogMessageWarningLayoutContainer;
    this.dialogMessageWarningLayoutMessage = dialogMessageWarningLayoutMessage;
    this.dialogMessageWarningLayoutTitle = dialogMessageWarningLayoutTitle;
  }
}
