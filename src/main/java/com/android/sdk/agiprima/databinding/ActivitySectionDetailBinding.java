// View binding for layout/activity_section_detail.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Gives the section detail screen's views as fields, so callers reach the list, its refresh
 * container and the loading view without lookups.
 */
public final class ActivitySectionDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar topBar;
    public final TextView labelView;
    public final SwipeRefreshLayout swipeContainer;
    public final RecyclerView recyclerView;
    /**
     * A binding of its own for the included loading layout, made from the view with id
     * progress_bar.
     */
    public final LoadingViewBinding progressBar;

    public ActivitySectionDetailBinding(LinearLayout rootView, Toolbar topBar, TextView labelView, SwipeRefreshLayout swipeContainer, RecyclerView recyclerView, LoadingViewBinding progressBar) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.labelView = labelView;
        this.swipeContainer = swipeContainer;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySectionDetailBinding inflate(LayoutInflater inflater) {
        // Without a parent, the XML's layout parameters for the root are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivitySectionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself, so bind receives the layout's root
        // and not the parent.
        View root = inflater.inflate(R.layout.activity_section_detail, parent, false);
        // Needs a non-null parent when the flag is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySectionDetailBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws. Each other field comes from a
        // lookup by id and is null if that id is absent.
        return new ActivitySectionDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.label_view), rootView.findViewById(R.id.swipe_container), rootView.findViewById(R.id.recycler_view), LoadingViewBinding.bind(rootView.findViewById(R.id.progress_bar)));
    }
}
