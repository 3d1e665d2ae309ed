// View binding for layout/dialog_filter_news.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the news filter dialog's views: close, clear and show buttons, a search field with its
 * layout, and two lists, one of facts and one of types.
 */
public final class DialogFilterNewsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton actionClose;
    public final MaterialButton btnClear;
    public final MaterialButton btnShow;
    public final RecyclerView factsListView;
    public final TextInputEditText inputSearch;
    public final TextInputLayout inputSearchLayout;
    public final RecyclerView typesListView;

    /**
     * Arguments are positional and several share a type. btnClear and btnShow are both
     * MaterialButtons, and the two lists are both RecyclerViews, so a swap compiles but wires the
     * wrong view.
     */
    public DialogFilterNewsBinding(ConstraintLayout rootView, ImageButton actionClose, MaterialButton btnClear, MaterialButton btnShow, RecyclerView factsListView, TextInputEditText inputSearch, TextInputLayout inputSearchLayout, RecyclerView typesListView) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.btnClear = btnClear;
        this.btnShow = btnShow;
        this.factsListView = factsListView;
        this.inputSearch = inputSearch;
        this.inputSearchLayout = inputSearchLayout;
        this.typesListView = typesListView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFilterNewsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static DialogFilterNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself, so bind gets the dialog's root
        // rather than the parent. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_filter_news, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogFilterNewsBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws. A missing id leaves its field
        // null, and a view of a different class than its field throws on assignment.
        return new DialogFilterNewsBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.actionClose), rootView.findViewById(R.id.btn_clear), rootView.findViewById(R.id.btn_show), rootView.findViewById(R.id.factsListView), rootView.findViewById(R.id.inputSearch), rootView.findViewById(R.id.inputSearchLayout), rootView.findViewById(R.id.typesListView));
    }
}
