// View binding for layout/fragment_agi_select_tag.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Holds the single WebView of one AGI Select tag page, inside a FrameLayout root.
 */
public final class FragmentAgiSelectTagBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final WebView webView;

    public FragmentAgiSelectTagBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAgiSelectTagBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentAgiSelectTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating so bind gets the page's own root. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_agi_select_tag, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAgiSelectTagBinding bind(View rootView) {
        // The root must be a FrameLayout, or the cast throws. If no view has the id web_view,
        // webView is null.
        return new FragmentAgiSelectTagBinding((FrameLayout) rootView, rootView.findViewById(R.id.web_view));
    }
}
