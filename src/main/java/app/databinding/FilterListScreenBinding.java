/*
 * Holds final references to the views of a filter list screen, including two recycler views, a
 * nested scroll container and the binding of an included toolbar layout. A subclass passes every
 * view through the protected constructor once. Callers reach the toolbar's own views through
 * includedBinding rather than through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * A second RecyclerView, separate from recyclerView; the constructor takes it ninth, after
   * labelText.
   */
  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Holds the binding of an included layout rather than a view; its own fields give access to the
   * views inside it.
   */
  @NonNull
  public final LayoutToolbarBinding includedBinding;

  /**
   * Each argument is stored as given, in declaration order. The first three go to ViewDataBinding.
   */
  protected FilterListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button confirmButton, View divider,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView iconImage, AppCompatTextView valueText,
      AppCompatTextView labelText, RecyclerView historyRecyclerView, LinearLayout contentLayout,
      NestedScrollView scrollContainer, AppCompatTextView footerText,
      LayoutToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
    this.historyRecyclerView = historyRecyclerView;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.footerText = footerText;
    this.includedBinding = includedBinding;
  }
}
