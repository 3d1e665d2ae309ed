// View binding for layout/fragment_my_agi_tab.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one My AGI tab's views under a pull-to-refresh container: two lists, two empty-state
 * texts, two text buttons and a loading view.
 */
public final class FragmentMyAgiTabBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final SwipeRefreshLayout swipeContainer;
    public final TextView btnSur;
    public final TextView btnAgiSelection;
    public final RecyclerView surListView;
    public final TextView emptySurListView;
    public final RecyclerView articlesListView;
    public final TextView emptyArticlesListView;
    /**
     * A binding of its own for the included loading layout, made from the view with id
     * progress_bar.
     */
    public final LoadingViewBinding progressBar;

    /**
     * Arguments are positional, and four TextViews and two RecyclerViews share types. Mixing up
     * btnSur, btnAgiSelection or the empty texts, or the two lists, still compiles but wires the
     * wrong view.
     */
    public FragmentMyAgiTabBinding(FrameLayout rootView, SwipeRefreshLayout swipeContainer, TextView btnSur, TextView btnAgiSelection, RecyclerView surListView, TextView emptySurListView, RecyclerView articlesListView, TextView emptyArticlesListView, LoadingViewBinding progressBar) {
        this.rootView = rootView;
        this.swipeContainer = swipeContainer;
        this.btnSur = btnSur;
        this.btnAgiSelection = btnAgiSelection;
        this.surListView = surListView;
        this.emptySurListView = emptySurListView;
        this.articlesListView = articlesListView;
        this.emptyArticlesListView = emptyArticlesListView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMyAgiTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyAgiTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating so bind gets the tab's own root. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_agi_tab, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMyAgiTabBinding bind(View rootView) {
        // The root must be a FrameLayout, or the cast throws. An id absent from the layout leaves
        // its field null.
        return new FragmentMyAgiTabBinding((FrameLayout) rootView, rootView.findViewById(R.id.swipe_container), rootView.findViewById(R.id.btn_sur), rootView.findViewById(R.id.btn_agi_selection), rootView.findViewById(R.id.sur_list_view), rootView.findViewById(R.id.empty_sur_list_view), rootView.findViewById(R.id.articles_list_view), rootView.findViewById(R.id.empty_articles_list_view), LoadingViewBinding.bind(rootView.findViewById(R.id.progress_bar)));
    }
}
