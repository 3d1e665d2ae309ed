// View binding for layout/empty_view.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ScrollView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the empty-state view: a scrolling root with a customize button.
 */
public final class EmptyViewBinding implements ViewBinding {
    private final ScrollView rootView;

    public final MaterialButton btnCustomize;
    /**
     * This is the same object as the root, so both fields point at one ScrollView.
     */
    public final ScrollView scrollView;

    public EmptyViewBinding(ScrollView rootView, MaterialButton btnCustomize, ScrollView scrollView) {
        this.rootView = rootView;
        this.btnCustomize = btnCustomize;
        this.scrollView = scrollView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating so bind gets the empty view's own root.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EmptyViewBinding bind(View rootView) {
        // The root is cast to ScrollView twice, once for rootView and once for scrollView, and the
        // cast throws if it is anything else. FragmentMyAgiBinding calls this with the view found
        // by id emptyView.
        return new EmptyViewBinding((ScrollView) rootView, rootView.findViewById(R.id.btn_customize), (ScrollView) rootView);
    }
}
