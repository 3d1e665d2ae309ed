// View binding for layout/loading_view.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Binds the loading layout, a FrameLayout holding one progress bar; FragmentNewsBinding builds one
 * from its included progress_bar view instead of inflating it.
 */
public final class LoadingViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public LoadingViewBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params and attaches only when asked, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.loading_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoadingViewBinding bind(View rootView) {
        // The spinner's id is loading_progress, separate from the progress_bar id the include gets
        // in the news layout; a root that is not a FrameLayout throws ClassCastException.
        return new LoadingViewBinding((FrameLayout) rootView, rootView.findViewById(R.id.loading_progress));
    }
}
