/*
 * Abstract ViewDataBinding base that holds nine views of a scrolling content layout as public
 * final fields. A subclass finds the views and passes them to the protected constructor in its
 * fixed parameter order, and the constructor stores each one in its field. No other state or
 * behaviour is added here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutCardDetailBinding implements: its views as fields (written from LayoutCardDetailBinding and its
 * users; the generated base was missing).
 */
public abstract class LayoutScrollableContentBinding extends ViewDataBinding {
  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView detailText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

  @NonNull
  public final android.view.View layoutCardDetailSpacer;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView termsText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final android.widget.LinearLayout backgroundLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutMainImage;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.ScrollView scrollContainer;

  /**
   * Parameters are matched by position, not by type alone. detailText and termsText share a type,
   * as do arrowIcon and layoutMainImage, so a subclass that swaps either pair still compiles and
   * runs but fills the wrong field.
   */
  protected LayoutScrollableContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garsalio.mpay.ui.MultipleFontTextView detailText,
      androidx.appcompat.widget.AppCompatImageView arrowIcon,
      android.view.View layoutCardDetailSpacer,
      com.garsalio.mpay.ui.MultipleFontTextView termsText,
      androidx.appcompat.widget.AppCompatTextView titleText,
      android.widget.LinearLayout backgroundLayout,
      androidx.appcompat.widget.AppCompatImageView layoutMainImage,
      android.widget.Button actionButton,
      android.widget.ScrollView scrollContainer) {
    // _localFieldCount is passed to ViewDataBinding unchanged; it sets how many observable local
    // fields the base binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.arrowIcon = arrowIcon;
    this.layoutCardDetailSpacer = layoutCardDetailSpacer;
    this.termsText = termsText;
    this.titleText = titleText;
    this.backgroundLayout = backgroundLayout;
    this.layoutMainImage = layoutMainImage;
    this.actionButton = actionButton;
    this.scrollContainer = scrollContainer;
  }
}
