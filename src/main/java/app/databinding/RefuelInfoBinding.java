/*
 * Exposes twelve views of a layout as public final fields for screens to read, each stored once by
 * the protected constructor from the views a subclass finds. By name they form an image, a title
 * and subtitle block, and a right side with a badge and a pump label. The binding holds them as
 * flat fields with no link between them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutRefuelInfoBinding implements: its views as fields (written from LayoutRefuelInfoBinding and its
 * users; the generated base was missing).
 */
public abstract class RefuelInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView refuelInfoImage;

  /**
   * The badge CardView, its AppCompatImageView and its TextView are three separate fields of
   * distinct types. Nothing here makes one the parent of another.
   */
  @NonNull
  public final androidx.cardview.widget.CardView refuelInfoRightBadgeContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView refuelInfoRightBadgeImage;

  @NonNull
  public final android.widget.TextView refuelInfoRightBadgeText;

  /**
   * refuelInfoRightContainer, refuelInfoRightPumpContainer and refuelInfoTextContainer are all
   * LinearLayout, so only argument order decides which view each field gets.
   */
  @NonNull
  public final android.widget.LinearLayout refuelInfoRightContainer;

  @NonNull
  public final android.widget.LinearLayout refuelInfoRightPumpContainer;

  @NonNull
  public final android.widget.TextView refuelInfoRightPumpText;

  @NonNull
  public final android.widget.TextView refuelInfoRightText;

  @NonNull
  public final android.widget.LinearLayout refuelInfoTextContainer;

  @NonNull
  public final android.widget.TextView tvRefuelInfoSubtitle;

  @NonNull
  public final android.widget.TextView tvRefuelInfoTitle;

  /**
   * Five arguments share the TextView type: the badge text, the pump text, the right text, the
   * subtitle and the title. A swap among them compiles and silently points fields at the wrong
   * views.
   */
  protected RefuelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView refuelInfoImage,
      androidx.cardview.widget.CardView refuelInfoRightBadgeContainer,
      androidx.appcompat.widget.AppCompatImageView refuelInfoRightBadgeImage,
      android.widget.TextView refuelInfoRightBadgeText,
      android.widget.LinearLayout refuelInfoRightContainer,
      android.widget.LinearLayout refuelInfoRightPumpContainer,
      android.widget.TextView refuelInfoRightPumpText,
      android.widget.TextView refuelInfoRightText,
      android.widget.LinearLayout refuelInfoTextContainer,
      android.widget.TextView tvRefuelInfoSubtitle,
      android.widget.TextView tvRefuelInfoTitle) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refuelInfoImage = refuelInfoImage;
    this.refuelInfoRightBadgeContainer = refuelInfoRightBadgeContainer;
    this.refuelInfoRightBadgeImage = refuelInfoRightBadgeImage;
    this.refuelInfoRightBadgeText = refuelInfoRightBadgeText;
    this.refuelInfoRightContainer = refuelInfoRightContainer;
    this.refuelInfoRightPumpContainer = refuelInfoRightPumpContainer;
    this.refuelInfoRightPumpText = refuelInfoRightPumpText;
    this.refuelInfoRightText = refuelInfoRightText;
    this.refuelInfoTextContainer = refuelInfoTextContainer;
    this.tvRefuelInfoSubtitle = tvRefuelInfoSubtitle;
    this.tvRefuelInfoTitle = tvRefuelInfoTitle;
  }
}
