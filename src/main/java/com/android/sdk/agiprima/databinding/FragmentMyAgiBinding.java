// View binding for layout/fragment_my_agi.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the My AGI screen's views: a top bar, a filter button, tabs over a pager, and an
 * empty-state view.
 */
public final class FragmentMyAgiBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton actionFilter;
    /**
     * A nested binding for the included empty state, built from the view with id emptyView. Its
     * own fields reach that view's button.
     */
    public final EmptyViewBinding emptyView;
    public final TabLayout tabLayout;
    /**
     * A plain FrameLayout here, not a Toolbar as in the detail screens.
     */
    public final FrameLayout topBar;
    public final ViewPager2 viewPager;

    public FragmentMyAgiBinding(ConstraintLayout rootView, ImageButton actionFilter, EmptyViewBinding emptyView, TabLayout tabLayout, FrameLayout topBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionFilter = actionFilter;
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMyAgiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyAgiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating so bind gets the screen's root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_my_agi, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMyAgiBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws. EmptyViewBinding.bind then
        // casts the emptyView view to ScrollView, so that include must have a ScrollView root.
        return new FragmentMyAgiBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.actionFilter), EmptyViewBinding.bind(rootView.findViewById(R.id.emptyView)), rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.viewPager));
    }
}
