/*
 * Holds twenty-three views of one layout as public final references. These include image views,
 * plain and AppCompat text views, linear and relative layouts, two separate ScrollView fields, a
 * terms checkbox and two MultipleFontTextView fields. A subclass finds every view in the inflated
 * layout and passes them all to the single constructor, which assigns each field once. Callers can
 * then reach any section's views directly, without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class MultiSectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final AppCompatTextView headerTitle;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ImageView contentIcon;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final MultipleFontTextView contentText;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final AppCompatTextView footerTitle;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatTextView bottomTitle;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final MultipleFontTextView bottomText;
    @NonNull
    public final ScrollView bottomScroll;
    @NonNull
    public final TextView bottomCaption;

    /**
     * Arguments after localFieldCount are matched by position, in the same order as the fields.
     * Many of them share a type: there are six ImageView parameters and four LinearLayout
     * parameters. For example, a subclass that swaps headerIcon and contentIcon still compiles,
     * but each field then refers to the other view.
     */
    protected MultiSectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, TextView titleText, LinearLayout headerLayout, ImageView headerIcon, AppCompatTextView headerTitle, ScrollView contentScroll, ImageView contentIcon, RelativeLayout contentLayout, MultipleFontTextView contentText, ImageView footerIcon, RelativeLayout footerLayout, AppCompatCheckBox termsCheckBox, AppCompatTextView footerTitle, LinearLayout buttonsLayout, LinearLayout actionLayout, TextView actionText, ImageView actionIcon, LinearLayout bottomLayout, AppCompatTextView bottomTitle, ImageView bottomIcon, MultipleFontTextView bottomText, ScrollView bottomScroll, TextView bottomCaption) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.contentScroll = contentScroll;
        this.contentIcon = contentIcon;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.footerIcon = footerIcon;
        this.footerLayout = footerLayout;
        this.termsCheckBox = termsCheckBox;
        this.footerTitle = footerTitle;
        this.buttonsLayout = buttonsLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.bottomLayout = bottomLayout;
        this.bottomTitle = bottomTitle;
        this.bottomIcon = bottomIcon;
        this.bottomText = bottomText;
        this.bottomScroll = bottomScroll;
        this.bottomCaption = bottomCaption;
    }
}
