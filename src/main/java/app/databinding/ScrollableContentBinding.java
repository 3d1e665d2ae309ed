/*
 * Abstract base binding that holds twenty references for one screen, which include a
 * NestedScrollView, a RecyclerView, several images, text views and LinearLayout containers, a
 * FrameLayout and an included toolbar binding. A subclass passes all of them once through the
 * constructor, and callers reach them through public final fields. The class keeps no other state
 * and adds no behavior beyond ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatTextView bottomTitle;

  @NonNull
  public final AppCompatTextView bottomSubtitle;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatTextView footerSubtitle;

  @NonNull
  public final AppCompatTextView footerCaption;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatImageView accessoryImage;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Unlike the other nineteen fields, this one is a nested binding rather than a view, and its own
   * fields give access to the toolbar's views.
   */
  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  /**
   * Seven AppCompatTextView, five LinearLayout and four AppCompatImageView parameters share types.
   * A subclass that swaps two arguments of the same type therefore compiles but wires views to the
   * wrong fields.
   */
  protected ScrollableContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView topImage, LinearLayout topContainer, AppCompatTextView titleText,
      FrameLayout frame, LinearLayout bottomContainer, AppCompatImageView bottomImage,
      AppCompatTextView bottomTitle, AppCompatTextView bottomSubtitle,
      AppCompatImageView closeImage, LinearLayout actionContainer, LinearLayout footerContainer,
      AppCompatTextView footerTitle, AppCompatTextView footerSubtitle,
      AppCompatTextView footerCaption, LinearLayout listContainer, RecyclerView recyclerList,
      AppCompatImageView accessoryImage, NestedScrollView scrollContainer,
      AppCompatTextView emptyText, LayoutToolbarBinding includedToolbar) {
    // The ViewDataBinding base takes the binding component, the root view and the number of
    // observable fields it should track, and the twenty references are stored only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.topContainer = topContainer;
    this.titleText = titleText;
    this.frame = frame;
    this.bottomContainer = bottomContainer;
    this.bottomImage = bottomImage;
    this.bottomTitle = bottomTitle;
    this.bottomSubtitle = bottomSubtitle;
    this.closeImage = closeImage;
    this.actionContainer = actionContainer;
    this.footerContainer = footerContainer;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerCaption = footerCaption;
    this.listContainer = listContainer;
    this.recyclerList = recyclerList;
    this.accessoryImage = accessoryImage;
    this.scrollContainer = scrollContainer;
    this.emptyText = emptyText;
    this.includedToolbar = includedToolbar;
  }
}
