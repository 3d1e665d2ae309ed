/*
 * Binds the home screen's fragment container, plug pager panel and toolbar into the fields of
 * ActivityHomeBindingBase. mapBindings fills nine slots: 0 is the root layout and 1 to 8 come from
 * viewIdMap. The private constructor passes those slots to the superclass by position. There are
 * no variables or observed fields, so the single dirtyFlags bit only records that invalidateAll
 * asked for a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsalio.enilive.R;

public class ActivityHomeBinding extends ActivityHomeBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These slot numbers must match the indexes read in the private constructor; changing one
        // without the other casts the wrong view.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.activity_home_enipay_fragment_container, 2);
        viewIdMap.put(R.id.activity_home_smartcharge_plugs_viewpager_container, 3);
        viewIdMap.put(R.id.activity_home_smartcharge_plugs_viewpager_close_cta, 4);
        viewIdMap.put(R.id.activity_home_smartcharge_plugs_viewpager_title, 5);
        viewIdMap.put(R.id.activity_home_smartcharge_plugs_viewpager_address, 6);
        viewIdMap.put(R.id.activity_home_smartcharge_plugs_viewpager, 7);
        viewIdMap.put(R.id.activity_home_smartcharge_plugs_viewpager_indicator_text, 8);
    }
    @NonNull
    private final RelativeLayout container;

    private long dirtyFlags = -1;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 7 is the ViewPager, slots 5, 6 and 8 are the text views and slot
        // 4 is the close image; a missing toolbar view gives null.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ViewPager) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
