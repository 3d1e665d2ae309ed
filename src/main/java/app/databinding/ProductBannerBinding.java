/*
 * Binds a RelativeLayout banner with a toolbar, an image with a badge card and badge text, a
 * title, a description and a call-to-action button, and passes them to CardButtonBinding. The
 * toolbar slot is wrapped in its own LayoutToolbarBinding through bindView rather than through an
 * include entry. No field is observed, and executeBindings only clears the single dirty bit set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ProductBannerBinding extends CardButtonBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Seven id-mapped views take slots 1 to 7 after the root at slot 0, hence eight slots.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.layout_image, 2);
        viewIds.put(R.id.layout_image_badge_container, 3);
        viewIds.put(R.id.layout_image_badge_text, 4);
        viewIds.put(R.id.layout_title_text, 5);
        viewIds.put(R.id.layout_description_text, 6);
        viewIds.put(R.id.cta_button, 7);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public ProductBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private ProductBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is null when the layout has no view with R.id.toolbar. In that case the
        // superclass receives a null toolbar binding and bindView is not called.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (CardView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
        );
        // The root is kept here and not passed up; clearing its tag comes before setRootTag marks
        // root with this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
