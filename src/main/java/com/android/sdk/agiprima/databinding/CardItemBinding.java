// View binding for layout/card_item.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one bulletin card: the card, its content area, title, date and tags.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * The root is a FrameLayout wrapping the card, so newsItem is a child view and not the root.
     */
    private final FrameLayout rootView;

    public final CardView newsItem;
    public final LinearLayout contentView;
    public final MaterialTextView titleView;
    public final TextView dateView;
    public final TextView tagsView;

    public CardItemBinding(FrameLayout rootView, CardView newsItem, LinearLayout contentView, MaterialTextView titleView, TextView dateView, TextView tagsView) {
        this.rootView = rootView;
        this.newsItem = newsItem;
        this.contentView = contentView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.tagsView = tagsView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the card's own. NewsAdapter passes
        // false and leaves attaching to the RecyclerView.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CardItemBinding bind(View rootView) {
        // The root must be a FrameLayout, or the cast throws. dateView and tagsView are both
        // TextViews, so swapping their arguments still compiles but shows the date in the place of
        // the tags.
        return new CardItemBinding((FrameLayout) rootView, rootView.findViewById(R.id.news_item), rootView.findViewById(R.id.content_view), rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.date_view), rootView.findViewById(R.id.tags_view));
    }
}
