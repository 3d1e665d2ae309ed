// View binding for layout/fragment_account.xml (written by hand: the build has no view-binding generator).
package com.android.sdk.agiprima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.sdk.agiprima.R;

import android.widget.ScrollView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the account screen's views: a clear-data control and a notification switch, under a
 * scrolling root.
 */
public final class FragmentAccountBinding implements ViewBinding {
    private final ScrollView rootView;

    /**
     * Typed as a MaterialTextView, so callers set a click listener on a text view rather than a
     * button.
     */
    public final MaterialTextView btnClearData;
    public final SwitchCompat notificationSwitch;

    public FragmentAccountBinding(ScrollView rootView, MaterialTextView btnClearData, SwitchCompat notificationSwitch) {
        this.rootView = rootView;
        this.btnClearData = btnClearData;
        this.notificationSwitch = notificationSwitch;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating so bind gets the screen's own root. Attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        // The root must be a ScrollView, or the cast throws. notification_switch must be a
        // SwitchCompat, or the assignment throws ClassCastException.
        return new FragmentAccountBinding((ScrollView) rootView, rootView.findViewById(R.id.btn_clear_data), rootView.findViewById(R.id.notification_switch));
    }
}
