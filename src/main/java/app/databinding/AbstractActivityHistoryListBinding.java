/*
 * Holds references to one screen's views for the data binding framework: a RecyclerView, a
 * SmartTabLayout paired with a ViewPager, and a nested LayoutToolbarBinding. A concrete subclass
 * finds the views and passes them to the constructor. The constructor stores each one in a public
 * final field for direct access.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class AbstractActivityHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LayoutToolbarBinding holder;

    protected AbstractActivityHistoryListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView itemsList, SmartTabLayout tabLayout, ViewPager pager,
            LayoutToolbarBinding holder) {
        super(bindingComponent, root, localFieldCount);
        this.itemsList = itemsList;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.holder = holder;
    }
}
