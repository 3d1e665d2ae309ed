package app.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;


/**
 * The subcategory chips of the shop's product list (EmporiumCategoryAdapter, imported by
 * EmporiumSubcategoryProductListActivity) in a RecyclerView: an empty list has no rows. Bound
 * rows go through DataBindingUtil, whose mapper the data binding part is finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class EmporiumListAdaptersTest {

    private static RecyclerView show(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(context);
        parent.addView(list);
        parent.measure(1080, 1920);
        parent.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void anEmptyListHasNoRows() {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = show(context, new EmporiumCategoryAdapter(new ArrayList<>(), context, c -> { }));
        assertEquals(0, list.getChildCount());
    }
}
