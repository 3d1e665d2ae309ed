/*
 * Holds the views of a tabbed list screen: a SmartTabLayout with a ViewPager, a ListView, a header
 * LinearLayout, an empty-state RelativeLayout and a ConstraintLayout container. A subclass
 * resolves the views and passes them to the protected constructor, which stores each one in a
 * public final field after handing the base arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {
    @NonNull

    public final ConstraintLayout containerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are assigned one to one, in the same order as the fields are declared.
     */
    protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerLayout, LinearLayout headerLayout, ListView listView,
        SmartTabLayout tabLayout, RelativeLayout emptyLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.tabLayout = tabLayout;
        this.emptyLayout = emptyLayout;
        this.viewPager = viewPager;
    }
}
