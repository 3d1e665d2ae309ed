/*
 * Gives final access to a list screen's views: a container, an image, a title, two RecyclerViews,
 * a footer layout and two nested bindings, one for the footer include and one for the toolbar. The
 * protected constructor forwards the component, root and local field count to ViewDataBinding,
 * then stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The two RecyclerViews share a type, so a subclass that swaps them compiles but gives each list
   * the other's view.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ItemInputCardBinding footerInclude;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, AppCompatImageView imageView, LinearLayout footerLayout,
      AppCompatTextView titleText, RecyclerView primaryList, RecyclerView secondaryList,
      ItemInputCardBinding footerInclude, LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.footerInclude = footerInclude;
    this.toolbarInclude = toolbarInclude;
  }
}
