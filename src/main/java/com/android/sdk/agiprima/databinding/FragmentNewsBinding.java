// View binding for layout/fragment_news.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the news layout's views as fields, looked up once by id; inflate and bind fill them all
 * from one tree, while the public constructor takes views that are already found.
 */
public final class FragmentNewsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout topBar;
    public final TextView labelView;
    public final ImageView actionSearch;
    public final TextView btnClear;
    public final LinearLayout tagsView;
    public final RecyclerView sectionsView;
    public final TextView newsCounterView;
    public final SwipeRefreshLayout swipeContainer;
    public final RecyclerView recyclerView;
    /**
     * A binding for the included loading layout rather than a bare view, so the spinner itself is
     * progressBar.progressBar and its frame is progressBar.getRoot().
     */
    public final LoadingViewBinding progressBar;

    public FragmentNewsBinding(ConstraintLayout rootView, ConstraintLayout topBar, TextView labelView, ImageView actionSearch, TextView btnClear, LinearLayout tagsView, RecyclerView sectionsView, TextView newsCounterView, SwipeRefreshLayout swipeContainer, RecyclerView recyclerView, LoadingViewBinding progressBar) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.labelView = labelView;
        this.actionSearch = actionSearch;
        this.btnClear = btnClear;
        this.tagsView = tagsView;
        this.sectionsView = sectionsView;
        this.newsCounterView = newsCounterView;
        this.swipeContainer = swipeContainer;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater drops the layout_ attributes on the root, and the view gets
     * whatever params it is later added with.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent keeps the root's layout params from the XML, while attaching waits
     * for the next line; attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentNewsBinding bind(View rootView) {
        // A missing id leaves its field null, and a view of another type throws
        // ClassCastException; progress_bar must exist as a FrameLayout, because
        // LoadingViewBinding.bind casts it and looks inside it.
        return new FragmentNewsBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.label_view), rootView.findViewById(R.id.action_search), rootView.findViewById(R.id.btn_clear), rootView.findViewById(R.id.tags_view), rootView.findViewById(R.id.sections_view), rootView.findViewById(R.id.news_counter_view), rootView.findViewById(R.id.swipe_container), rootView.findViewById(R.id.recycler_view), LoadingViewBinding.bind(rootView.findViewById(R.id.progress_bar)));
    }
}
