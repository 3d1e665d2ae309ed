/*
 * Holds the views of a tabbed screen: an icon, title, subtitle and badge text, a separator, a
 * material TabLayout, a ViewPager2 and a nested toolbar binding. The constructor forwards the base
 * arguments to ViewDataBinding and stores each view in a final field. Nothing here attaches the
 * tabs to the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * titleText, subtitleText and badgeText share the TextView type, so swapping any two compiles
     * but binds the wrong view. Null arguments are stored unchecked.
     */
    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView titleText, TextView subtitleText, View separatorView,
            TabLayout tabLayout, TextView badgeText, ViewPager2 viewPager,
            LayoutToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
        this.viewPager = viewPager;
        this.toolbarBinding = toolbarBinding;
    }
}
