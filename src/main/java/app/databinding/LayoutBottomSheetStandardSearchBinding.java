/*
 * Holds the views of a bottom sheet with a search bar, a card, an icon, a title and a list as
 * public final fields. The constructor registers the root with ViewDataBinding and stores the
 * views, and the static inflate builds a binding from layout_bottom_sheet_standard_search through
 * the library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutWithSearchBarBinding implements: its views as fields (written from LayoutWithSearchBarBinding and its
 * users; the generated base was missing).
 */
public abstract class LayoutBottomSheetStandardSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutAnchor;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This is the only field marked nullable. It holds the nested binding of the included search bar
   * rather than a view, so callers must check it before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.SearchBarBinding searchBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  protected LayoutBottomSheetStandardSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutAnchor,
      androidx.cardview.widget.CardView card,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      app.databinding.SearchBarBinding searchBar,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnchor = layoutAnchor;
    this.card = card;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.title = title;
  }

  @NonNull
  public static LayoutBottomSheetStandardSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout with the library's default component. attachToRoot
    // decides whether the new view joins the given parent, and the parent may be null.
    return ViewDataBinding.<LayoutBottomSheetStandardSearchBinding>inflateInternal(inflater,
        com.garsalio.enilive.R.layout.layout_bottom_sheet_standard_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
