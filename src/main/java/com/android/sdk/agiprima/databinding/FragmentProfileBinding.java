// View binding for layout/fragment_profile.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the profile layout's tabs, top bar and pager without linking them; pairing tabs with pages
 * is left to the caller.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TabLayout tabLayout;
    /**
     * A FrameLayout, unlike the news binding's ConstraintLayout topBar, so shared code cannot
     * treat the two fields as one type.
     */
    public final FrameLayout topBar;
    public final ViewPager2 viewPager;

    public FragmentProfileBinding(ConstraintLayout rootView, TabLayout tabLayout, FrameLayout topBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params for the root; attaching happens only on request, and then
     * parent must not be null.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentProfileBinding bind(View rootView) {
        // The ids tabLayout and viewPager are camelCase while top_bar is snake_case; a missing one
        // leaves its field null, and a root that is not a ConstraintLayout throws here.
        return new FragmentProfileBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.viewPager));
    }
}
