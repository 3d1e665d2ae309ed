// View binding for layout/fragment_agi_select.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the AGI Select screen's views: an image, a loading view, and tabs over a pager.
 */
public final class FragmentAgiSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;
    /**
     * A binding of its own for the included loading layout, built from the view with id
     * progress_bar.
     */
    public final LoadingViewBinding progressBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentAgiSelectBinding(ConstraintLayout rootView, ImageView imageView, LoadingViewBinding progressBar, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAgiSelectBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentAgiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself, so bind receives the screen's root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_agi_select, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAgiSelectBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws. tabLayout and viewPager come
        // from separate lookups, and nothing here links the tabs to the pager.
        return new FragmentAgiSelectBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.imageView), LoadingViewBinding.bind(rootView.findViewById(R.id.progress_bar)), rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.viewPager));
    }
}
