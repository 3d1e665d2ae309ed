/*
 * Holds final references to a card layout's images, labels, a tag list, a menu icon, a
 * ConstraintLayout and an included toolbar binding. It also has two @Bindable Boolean values,
 * selected and enabled. The protected constructor stores the views. The two values are written
 * only through the abstract setters, which a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView captionLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView ingredientsCta;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final AppCompatTextView counterLabel;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * A separate field from the _root constructor argument, and nothing here requires the two to be
   * the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * A boxed Boolean, so it stays null until setSelected is called. Code that reads it must handle
   * null rather than assume false.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Like selected, this is null until setEnabled runs.
   */
  @Bindable
  protected Boolean enabled;

  /**
   * Sixteen arguments arrive in order. The many AppCompatTextView neighbours, from titleLabel to
   * captionLabel and from ingredientsCta to labelThree, are interchangeable to the compiler.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
      AppCompatTextView captionLabel, ImageView logo, AppCompatTextView ingredientsCta,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, RecyclerView tagList,
      AppCompatTextView counterLabel, AppCompatImageView menuIcon, ImageView thumbnail,
      TextView valueLabel, ImageView badgeIcon, ConstraintLayout root, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.captionLabel = captionLabel;
    this.logo = logo;
    this.ingredientsCta = ingredientsCta;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.tagList = tagList;
    this.counterLabel = counterLabel;
    this.menuIcon = menuIcon;
    this.thumbnail = thumbnail;
    this.valueLabel = valueLabel;
    this.badgeIcon = badgeIcon;
    this.root = root;
    this.toolbar = toolbar;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setEnabled(Boolean enabled);
}
