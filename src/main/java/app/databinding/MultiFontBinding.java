/*
 * Abstract base binding holding seven views of one layout: two MultipleFontTextView texts, a
 * button, a content container, an icon image, a header RelativeLayout and a footer text. A
 * subclass passes each view once through the constructor, and callers read them from the public
 * final fields. No state beyond these references is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class MultiFontBinding extends ViewDataBinding {
  @NonNull
  public final MultipleFontTextView titleText;

  @NonNull
  public final MultipleFontTextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The two MultipleFontTextView parameters share a type, so a subclass that swaps titleText and
   * subtitleText still compiles but fills the wrong fields.
   */
  protected MultiFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleFontTextView titleText, MultipleFontTextView subtitleText, Button actionButton,
      LinearLayout contentContainer, AppCompatImageView iconImage, RelativeLayout headerLayout,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
  }
}
