// View binding for layout/activity_news_detail.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Gives the news detail screen's views as fields, each looked up once by id under one root.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar topBar;
    public final FrameLayout contentLayout;
    public final WebView webView;
    /**
     * Wraps the included loading layout in its own binding, made from the view with id
     * progress_bar.
     */
    public final LoadingViewBinding progressBar;
    public final LinearLayout bottomView;
    public final ImageButton actionPlay;
    public final TextView bottomText;
    public final ImageButton actionFavourite;
    public final ImageButton actionShare;

    public ActivityNewsDetailBinding(LinearLayout rootView, Toolbar topBar, FrameLayout contentLayout, WebView webView, LoadingViewBinding progressBar, LinearLayout bottomView, ImageButton actionPlay, TextView bottomText, ImageButton actionFavourite, ImageButton actionShare) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.progressBar = progressBar;
        this.bottomView = bottomView;
        this.actionPlay = actionPlay;
        this.bottomText = bottomText;
        this.actionFavourite = actionFavourite;
        this.actionShare = actionShare;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards. Attaching inside inflate would
        // return the parent, and bind would then get the wrong view.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNewsDetailBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException. An id absent
        // from the layout leaves its field null. Arguments are positional, so the three
        // ImageButtons must keep the order play, favourite, share.
        return new ActivityNewsDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.content_layout), rootView.findViewById(R.id.web_view), LoadingViewBinding.bind(rootView.findViewById(R.id.progress_bar)), rootView.findViewById(R.id.bottom_view), rootView.findViewById(R.id.action_play), rootView.findViewById(R.id.bottom_text), rootView.findViewById(R.id.action_favourite), rootView.findViewById(R.id.action_share));
    }
}
