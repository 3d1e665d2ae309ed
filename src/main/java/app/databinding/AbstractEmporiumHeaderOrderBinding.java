/*
 * Holds eighteen views of one layout as public final fields, so callers can reach them directly. A
 * concrete subclass finds the views and passes them to the constructor, which stores each one as
 * given. No variables, dirty flags or binding logic are declared here; rebinding is left to
 * ViewDataBinding and the subclass. Because every field is final, a binding keeps the views it was
 * built with.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractEmporiumHeaderOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerSide;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView logoImage;


    /**
     * Parameters are positional and several share a type: seven AppCompatTextViews, four
     * LinearLayouts and three plain Views. A subclass that swaps two of the same type still
     * compiles but stores the wrong view in that field.
     */
    protected AbstractEmporiumHeaderOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout detailsLayout, TextView statusText, AppCompatTextView amountText, LinearLayout footerLayout, RecyclerView itemsList, AppCompatImageView iconImage, AppCompatTextView actionText, View dividerTop, View dividerBottom, View dividerSide, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, LinearLayout bottomLayout, ImageView logoImage) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to reserve
        // listener slots for. The component and root go to the base unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
        this.amountText = amountText;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerSide = dividerSide;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
    }
}
