/*
 * Holds references to a list screen with a collapsing header. It has two RecyclerViews, title and
 * subtitle text, an AppBarLayout with its CollapsingToolbarLayout, a content container and two
 * nested bindings for included layouts. Subclasses supply the views. The constructor forwards the
 * first three arguments to ViewDataBinding and stores the rest in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView topList;

    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Held as a binding object rather than a view, so the included layout's own widgets are
     * reached through its fields.
     */
    @NonNull
    public final SearchEditCardBinding navigationBinding;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * The RecyclerView and AppCompatTextView parameters come in adjacent same-typed pairs.
     * Swapping topList with bottomList, or titleText with subtitleText, compiles but binds the
     * wrong views.
     */
    protected CollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView topList, RecyclerView bottomList, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, SearchEditCardBinding navigationBinding,
            LinearLayout contentContainer, LayoutToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.navigationBinding = navigationBinding;
        this.contentContainer = contentContainer;
        this.toolbarBinding = toolbarBinding;
    }
}
