/*
 * Holds a ViewPager, a SmartTabLayout and a nested toolbar binding for one layout, each set once
 * through the protected constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class AbstractHistoryPagerBinding extends ViewDataBinding {



    @NonNull
    public final ViewPager contentPager;

    /**
     * Nothing here connects tabs to contentPager; SmartTabLayout follows a pager only after
     * setViewPager is called on it.
     */
    @NonNull
    public final SmartTabLayout tabs;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    protected AbstractHistoryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager contentPager, SmartTabLayout tabs, LayoutToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPager = contentPager;
        this.tabs = tabs;
        this.toolbarBinding = toolbarBinding;
    }

}
