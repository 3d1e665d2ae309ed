/*
 * Binds a swipeable notification row. Its root is a SwipeLayout holding left and right swipe
 * containers and a main container of image, title, read marker, text and date. mapBindings fills
 * eleven slots from the root and ten resource ids, and these are passed to NotificationItemBinding
 * in that class's parameter order. Nothing is observed or set by expression, so the dirty flag
 * only tracks whether the first rebind requested by invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.garsalio.enilive.R;

public class ListItemNotificationBinding extends NotificationItemBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Ten id-mapped views take slots 1 to 10 and the root takes slot 0, which is why
        // mapBindings is asked for 11 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list_item_notification_swipe_right_container, 1);
        viewIds.put(R.id.list_item_notification_swipe_left_container, 2);
        viewIds.put(R.id.list_item_notification_swipe_left_image, 3);
        viewIds.put(R.id.list_item_notification_swipe_left_text, 4);
        viewIds.put(R.id.list_item_notification_main_container, 5);
        viewIds.put(R.id.list_item_notification_image, 6);
        viewIds.put(R.id.list_item_notification_title, 7);
        viewIds.put(R.id.list_item_notification_is_read_view, 8);
        viewIds.put(R.id.list_item_notification_text, 9);
        viewIds.put(R.id.list_item_notification_date, 10);
    }
    private long dirtyFlags = -1L;

    public ListItemNotificationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }
    private ListItemNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order to match the superclass parameters. For example,
        // bindings[10], the date text, comes first, and bindings[0], the SwipeLayout root, comes
        // fifth.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[6]
            , (View) bindings[8]
            , (LinearLayout) bindings[5]
            , (SwipeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
        );
        // The root is the view whose layout tag is cleared; the other ten views were found by id.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
