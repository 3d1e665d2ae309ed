/*
 * Holds references for a screen with a title, a content row and two RecyclerView lists, plus two
 * nested bindings: an included price-summary header and an included toolbar footer. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * assigns all six final fields once. Views inside the includes are reached through the nested
 * bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListsScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final HeaderPriceSummaryBinding headerInclude;

  @NonNull
  public final LayoutToolbarBinding footerInclude;

  protected ListsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayout contentLayout, RecyclerView firstRecycler,
      RecyclerView secondRecycler, HeaderPriceSummaryBinding headerInclude,
      LayoutToolbarBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
  }
}
