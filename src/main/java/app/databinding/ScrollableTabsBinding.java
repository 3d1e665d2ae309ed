/*
 * Holds final references for a screen with an action button, a horizontal scroll view, four tab
 * text views, two lists, heading and footer text, two dividers, a body and a footer container, and
 * the header's nested binding. A concrete subclass passes every reference once through the
 * constructor. No tab selection, list filling or text update happens here; callers drive the views
 * through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableTabsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAction;

  /**
   * scrollTabs is a HorizontalScrollView, so it scrolls its content sideways when that content is
   * wider than the screen.
   */
  @NonNull
  public final HorizontalScrollView scrollTabs;

  /**
   * The four tab fields are separate AppCompatTextView references. Any selected-tab state has to
   * be applied by the caller to each one.
   */
  @NonNull
  public final AppCompatTextView textTabOne;

  @NonNull
  public final AppCompatTextView textTabTwo;

  @NonNull
  public final AppCompatTextView textTabThree;

  @NonNull
  public final AppCompatTextView textTabFour;

  /**
   * recyclerTabs and recyclerList are two independent RecyclerViews, each needing its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerTabs;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textFooter;

  /**
   * dividerTop and dividerBottom are plain View references, so only View methods such as
   * visibility are available on them.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * Four AppCompatTextView tabs, three TextViews, two RecyclerViews and two Views share types
   * among the parameters. For instance, passing recyclerList where recyclerTabs is expected
   * compiles but attaches adapters to the wrong list.
   */
  protected ScrollableTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAction, HorizontalScrollView scrollTabs, AppCompatTextView textTabOne,
      AppCompatTextView textTabTwo, AppCompatTextView textTabThree, AppCompatTextView textTabFour,
      RecyclerView recyclerTabs, TextView textHeading, LinearLayout layoutBody,
      RecyclerView recyclerList, TextView textFooter, View dividerTop, LinearLayout layoutFooter,
      TextView textBottom, View dividerBottom, LayoutToolbarBinding includeHeader) {
    // ViewDataBinding must be initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.scrollTabs = scrollTabs;
    this.textTabOne = textTabOne;
    this.textTabTwo = textTabTwo;
    this.textTabThree = textTabThree;
    this.textTabFour = textTabFour;
    this.recyclerTabs = recyclerTabs;
    this.textHeading = textHeading;
    this.layoutBody = layoutBody;
    this.recyclerList = recyclerList;
    this.textFooter = textFooter;
    this.dividerTop = dividerTop;
    this.layoutFooter = layoutFooter;
    this.textBottom = textBottom;
    this.dividerBottom = dividerBottom;
    // includeHeader is the last parameter and the last assignment.
    this.includeHeader = includeHeader;
  }
}
