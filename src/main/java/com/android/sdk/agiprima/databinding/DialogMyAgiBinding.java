// View binding for layout/dialog_my_agi.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the My AGI dialog's views: a close button, a search field, a followed section with title,
 * hint and list, a filter list and a loading view.
 */
public final class DialogMyAgiBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton actionClose;
    public final TextInputLayout inputSearchLayout;
    public final TextInputEditText inputSearch;
    public final MaterialTextView followedTitle;
    public final MaterialTextView followedHint;
    public final RecyclerView followedList;
    public final RecyclerView filterList;
    /**
     * The included loading layout is bound from the view with id loading_view_root, not
     * progress_bar as in the screen bindings.
     */
    public final LoadingViewBinding loadingView;

    /**
     * Arguments are positional and come in same-typed pairs. followedTitle and followedHint are
     * MaterialTextViews, and followedList and filterList are RecyclerViews, so swapping either
     * pair compiles but wires the wrong view.
     */
    public DialogMyAgiBinding(ConstraintLayout rootView, ImageButton actionClose, TextInputLayout inputSearchLayout, TextInputEditText inputSearch, MaterialTextView followedTitle, MaterialTextView followedHint, RecyclerView followedList, RecyclerView filterList, LoadingViewBinding loadingView) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.inputSearchLayout = inputSearchLayout;
        this.inputSearch = inputSearch;
        this.followedTitle = followedTitle;
        this.followedHint = followedHint;
        this.followedList = followedList;
        this.filterList = filterList;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogMyAgiBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static DialogMyAgiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating so bind gets the dialog's own root. The parent must be
        // non-null when attaching.
        View root = inflater.inflate(R.layout.dialog_my_agi, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogMyAgiBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws. Any other id absent from the
        // layout leaves its field null.
        return new DialogMyAgiBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.actionClose), rootView.findViewById(R.id.inputSearchLayout), rootView.findViewById(R.id.inputSearch), rootView.findViewById(R.id.followed_title), rootView.findViewById(R.id.followed_hint), rootView.findViewById(R.id.followed_list), rootView.findViewById(R.id.filter_list), LoadingViewBinding.bind(rootView.findViewById(R.id.loading_view_root)));
    }
}
