package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ServicePayDeadlineBinding2 implements: its views as fields (written from ServicePayDeadlineBinding2 and its
 * users; the generated base was missing).
 */
public abstract class ServicePayDeadlineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button layoutServicePayDeadlineButton;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutServicePayDeadlineImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutServicePayDeadlineOptionsCta;

  @NonNull
  public final android.widget.LinearLayout layoutServicePayDeadlineStatusContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineStatusText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineTextCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineTitle;

  protected ServicePayDeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button layoutServicePayDeadlineButton,
      android.widget.LinearLayout container,
      androidx.appcompat.widget.AppCompatImageView layoutServicePayDeadlineImage,
      androidx.appcompat.widget.AppCompatImageView layoutServicePayDeadlineOptionsCta,
      android.widget.LinearLayout layoutServicePayDeadlineStatusContainer,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineStatusText,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineSubtitle,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineTextCta,
      androidx.appcompat.widget.AppCompatTextView layoutServicePayDeadlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutServicePayDeadlineButton = layoutServicePayDeadlineButton;
    this.container = container;
    this.layoutServicePayDeadlineImage = layoutServicePayDeadlineImage;
    this.layoutServicePayDeadlineOptionsCta = layoutServicePayDeadlineOptionsCta;
    this.layoutServicePayDeadlineStatusContainer = layoutServicePayDeadlineStatusContainer;
    this.layoutServicePayDeadlineStatusText = layoutServicePayDeadlineStatusText;
    this.layoutServicePayDeadlineSubtitle = layoutServicePayDeadlineSubtitle;
    this.layoutServicePayDeadlineTextCta = layoutServicePayDeadlineTextCta;
    this.layoutServicePayDeadlineTitle = layoutServicePayDeadlineTitle;
  }
}
