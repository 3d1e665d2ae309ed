/*
 * Binds a success screen: a relative root layout holding an animation view, a main image, title
 * and message texts, a buttons container, a button and a bottom text. Seven ids map to slots 1
 * through 7, and the root fills slot 0 of an eight-slot array. Seven views go to the parent, while
 * the root is kept here in a private field. The constructor then clears the root's tag, tags the
 * root with this binding and requests a first pass, which only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class SuccessScreenBinding extends ViewLottieStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.layout_success_lottie_animation, 1);
        viewIdToIndex.put(R.id.layout_success_main_image, 2);
        viewIdToIndex.put(R.id.layout_success_title, 3);
        viewIdToIndex.put(R.id.layout_success_message, 4);
        viewIdToIndex.put(R.id.layout_success_buttons_container, 5);
        viewIdToIndex.put(R.id.layout_success_bottom_text, 6);
        viewIdToIndex.put(R.id.layout_success_button, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public SuccessScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    private SuccessScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (LottieAnimationView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (MultipleFontTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Slot 0, the root, is not among the views passed to the parent, so it is kept in this
        // class's own field. Its tag is then cleared, and setRootTag links the root view back to
        // this binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from variables, so a pass only resets the flags to 0, which makes
     * hasPendingBindings return false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
