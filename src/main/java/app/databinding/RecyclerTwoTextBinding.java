/*
 * Abstract base binding exposing a RecyclerView, title and subtitle texts and an included toolbar
 * binding. A subclass constructor supplies each reference once, and the references never change
 * afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  protected RecyclerTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, AppCompatTextView titleText, AppCompatTextView subtitleText,
      LayoutToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedToolbar = includedToolbar;
  }
}
