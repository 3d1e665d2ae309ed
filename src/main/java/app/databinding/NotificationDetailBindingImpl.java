/*
 * Binds the notification detail screen to the MultipleFontBinding constructor: an included
 * toolbar, an image, a title, multi-font content text and a buttons container. mapBindings fills a
 * seven-slot array once. The two outer LinearLayouts sit in slots 0 and 1, which viewsWithIds does
 * not list, so they are found by their layout tags; slots 2 to 6 come from the id table. Nothing
 * is bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class NotificationDetailBindingImpl extends MultipleFontBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are reserved for the two tagged
        // LinearLayouts.
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.activity_notification_detail_image, 3);
        viewsWithIds.put(R.id.activity_notification_detail_title, 4);
        viewsWithIds.put(R.id.activity_notification_detail_content, 5);
        viewsWithIds.put(R.id.activity_notification_detail_buttons_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout firstContainer;
    /**
     * The second tagged LinearLayout, in slot 1; like the first, it is kept here and not passed to
     * the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout secondContainer;
    private long dirtyFlags = -1;

    public NotificationDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
private NotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
            );
        this.firstContainer = (android.widget.LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[1];
        // Both tagged containers need their tags cleared, not just the root, since mapBindings
        // located each one by its tag.
        this.secondContainer.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = 0;
        }
    }
}
