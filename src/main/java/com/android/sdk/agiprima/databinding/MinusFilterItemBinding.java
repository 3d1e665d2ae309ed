// View binding for layout/my_agi_filter_selected_list_view.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds one row of the selected-filter list, inflated from my_agi_filter_selected_list_view, whose
 * one looked-up view is its remove button.
 */
public final class MinusFilterItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same field name as in PlusFilterItemBinding, where it is bound to btn_add, so both rows
     * expose their action as binding.button.
     */
    public final ImageButton button;

    public MinusFilterItemBinding(ConstraintLayout rootView, ImageButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MinusFilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MinusFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent's layout params and attaches only on request; a true flag with
        // no parent throws at addView.
        View root = inflater.inflate(R.layout.my_agi_filter_selected_list_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MinusFilterItemBinding bind(View rootView) {
        // The root must be a ConstraintLayout; a row lacking btn_remove leaves button null.
        return new MinusFilterItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btn_remove));
    }
}
