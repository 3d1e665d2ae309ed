/*
 * Abstract base binding for a tabbed screen. It holds a tab container, a card with title and
 * subtitle texts, a header row with an image and text, a TabLayout, a ViewPager2 and an included
 * toolbar binding. A subclass constructor passes each reference once, and each is kept in a public
 * final field. Nothing here links the TabLayout to the pager or gives the pager an adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractVoucherListActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager shows nothing until a caller sets an adapter on it, because this binding sets none.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  protected AbstractVoucherListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabContainer, CardView cardView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, LinearLayout headerLayout, AppCompatImageView headerImage,
      AppCompatTextView headerText, TabLayout tabLayout, ViewPager2 pager,
      LayoutToolbarBinding includedToolbar) {
    // The base class takes the component, the root and the observable-field count first, and the
    // ten references are assigned afterwards in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.includedToolbar = includedToolbar;
  }
}
