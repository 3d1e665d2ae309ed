/*
 * Holds the views of a layout with two RecyclerViews, four corner images, a close image, confirm
 * and cancel buttons, two texts and an included toolbar binding. A concrete subclass passes each
 * view to the protected constructor, which stores it once in a final field for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageGridBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView primaryList;

  /**
   * The four corner image fields follow top-left, top-right, bottom-left, bottom-right order,
   * which is also their order in the constructor parameters.
   */
  @NonNull
  public final AppCompatImageView topLeftImage;

  @NonNull
  public final AppCompatImageView topRightImage;

  @NonNull
  public final AppCompatImageView bottomLeftImage;

  @NonNull
  public final AppCompatImageView bottomRightImage;

  @NonNull
  public final LinearLayout toolbarPanel;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Both buttons share the Button type, so a subclass that swaps the confirmButton and
   * cancelButton arguments compiles and silently exchanges them.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LayoutToolbarBinding includedHeader;

  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView primaryList, AppCompatImageView topLeftImage,
      AppCompatImageView topRightImage, AppCompatImageView bottomLeftImage,
      AppCompatImageView bottomRightImage, LinearLayout toolbarPanel,
      AppCompatImageView closeImage, RecyclerView secondaryList, Button confirmButton,
      Button cancelButton, AppCompatTextView titleText, AppCompatTextView captionText,
      LayoutToolbarBinding includedHeader) {
    // The base constructor runs first, then the thirteen references are stored without null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryList = primaryList;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
    this.toolbarPanel = toolbarPanel;
    this.closeImage = closeImage;
    this.secondaryList = secondaryList;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.captionText = captionText;
    this.includedHeader = includedHeader;
  }
}
