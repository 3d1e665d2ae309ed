/*
 * Groups a SmartTabLayout tab strip, a ViewPager and a nested toolbar binding for one screen. The
 * constructor stores them after base setup, and nothing here links the strip to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class SmartTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final SmartTabLayout tabStrip;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    protected SmartTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartTabLayout tabStrip, ViewPager pager, LayoutToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabStrip = tabStrip;
        this.pager = pager;
        this.toolbarBinding = toolbarBinding;
    }
}
