// View binding for layout/main.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the main layout, a LinearLayout root with a bottom navigation bar and a container frame.
 */
public final class MainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BottomNavigationView bottomNav;
    public final FrameLayout container;

    public MainBinding(LinearLayout rootView, BottomNavigationView bottomNav, FrameLayout container) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false resolves the root's layout params against it while leaving the
        // attach to the next line, where a null parent would throw.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // The root is cast to LinearLayout, so a layout whose root changes type throws here;
        // missing bottom_nav or container ids give null fields, not an error.
        return new MainBinding((LinearLayout) rootView, rootView.findViewById(R.id.bottom_nav), rootView.findViewById(R.id.container));
    }
}
