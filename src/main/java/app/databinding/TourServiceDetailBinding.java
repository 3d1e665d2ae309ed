/*
 * Binds a tour service detail screen with a close image, a drag view, a scroll view, and a header
 * (container, title, image, subtitle) above a content text. Construction maps all eight ids into a
 * 9-slot array in one pass over the layout and passes them to the parent in its parameter order.
 * It keeps the root layout itself, then tags the root and requests a first pass. With no
 * variables, that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TourServiceDetailBinding extends ContentScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each id gets its own slot, from 1 to 8 in the order listed. Slot 0 is reserved for the
        // root.
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_close_cta, 1);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_fake_drag_view, 2);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_scrollview, 3);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_header_container, 4);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_header_title, 5);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_header_image, 6);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_header_subtitle, 7);
        viewIdMap.put(R.id.fragment_tutorial_tour_service_detail_content_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container5;

    public TourServiceDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private TourServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: close cta 1, content text
        // 8, fake drag view 2, header container 4, header image 6, subtitle 7, title 5, then the
        // scroll view 3. A slot cast to the wrong type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.container5 = (android.widget.LinearLayout) bindings[0];
        this.container5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
