/*
 * Holds an icon, a title and subtitle text, two linear containers and the header's nested binding
 * for one layout. All of them are final and are set once by the protected constructor that a
 * concrete subclass calls; nothing here updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * layoutStart and layoutEnd are distinct LinearLayout containers. Children added to one do not
   * appear in the other.
   */
  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * textTitle and textSubtitle, and likewise the two LinearLayouts, share types. Argument order
   * alone decides which view lands in which field.
   */
  protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageIcon, AppCompatTextView textTitle, AppCompatTextView textSubtitle,
      LinearLayout layoutStart, LinearLayout layoutEnd, LayoutToolbarBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.layoutStart = layoutStart;
    this.layoutEnd = layoutEnd;
    this.includeHeader = includeHeader;
  }
}
