// View binding for layout/agi_selection_item.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one AGI Select row: its picture, title, update time and content area.
 */
public final class AgiSelectionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;
    public final MaterialTextView titleView;
    public final TextView updatedAt;
    public final LinearLayout contentView;

    /**
     * Arguments are positional: imageView, titleView, updatedAt and contentView must arrive in
     * this order.
     */
    public AgiSelectionItemBinding(LinearLayout rootView, ImageView imageView, MaterialTextView titleView, TextView updatedAt, LinearLayout contentView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.updatedAt = updatedAt;
        this.contentView = contentView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AgiSelectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AgiSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflating, so bind always gets the row's own root.
        // NewsAdapter passes false because RecyclerView attaches rows itself.
        View root = inflater.inflate(R.layout.agi_selection_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AgiSelectionItemBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws. The view with id title_view must be
        // a MaterialTextView, or the assignment to titleView throws ClassCastException.
        return new AgiSelectionItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.updated_at), rootView.findViewById(R.id.content_view));
    }
}
