/*
 * Data-binding adapters for margin attributes. Each one takes the view's current margin params,
 * overwrites the horizontal pair, the vertical pair or the top margin with the bound value, and
 * sets the params again so the view is laid out anew.
 */
package com.garsalio.mpay.utility;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

public class MarginBindingAdapters {

    // Sets margins (rounded to whole pixels) and preserves the other margins
    @BindingAdapter("android:layout_marginHorizontal")
    public static void setMarginHorizontal(View view, float marginDp) {
        // The cast requires the view's layout params to be MarginLayoutParams; any other kind
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                Math.round(marginDp),
                params.topMargin,
                Math.round(marginDp),
                params.bottomMargin
        );
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginVertical")
    public static void setMarginVertical(View view, float marginDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                params.leftMargin,
                Math.round(marginDp),
                params.rightMargin,
                Math.round(marginDp)
        );
        view.setLayoutParams(params);
    }

    /**
     * Only the top margin changes: for example 12.5 rounds to 13, and left, right and bottom stay
     * as they were.
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setMarginTop(View view, float marginDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                params.leftMargin,
                Math.round(marginDp),
                params.rightMargin,
                params.bottomMargin
        );
        view.setLayoutParams(params);
    }
}
