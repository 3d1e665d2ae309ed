/*
 * Exposes a title text, a subtitle text, a RecyclerView and the nested toolbar binding of one
 * layout as final fields. The protected constructor assigns them once, after ViewDataBinding takes
 * the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoTextListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  /**
   * Title comes before subtitle; both share a type, so a swapped pair still compiles.
   */
  protected TwoTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView listView,
      LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.toolbarInclude = toolbarInclude;
  }
}
