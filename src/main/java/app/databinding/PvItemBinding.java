/*
 * Abstract holder for the views of the list_item_pv row: an icon, a content layout and a title and
 * subtitle text. A subclass constructor sets them once, and static bind helpers attach a binding
 * to an already inflated view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PvItemBinding extends ViewDataBinding  {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The views are stored by position, so the two same-typed texts must come in title, subtitle
     * order. _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected PvItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , LinearLayout contentLayout
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    //methods
    public static PvItemBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PvItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding of this layout on the view; the cast assumes the view came from
        // list_item_pv.
        return (PvItemBinding)bind(bindingComponent, view, com.garsalio.enilive.R.layout.list_item_pv);
    }
}
