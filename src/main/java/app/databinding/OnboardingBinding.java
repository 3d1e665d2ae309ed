/*
 * Binds the onboarding carousel layout. mapBindings fills a 12-slot array from the id table, and
 * the private constructor casts slots 1 to 11 into the superclass's view fields, among them a
 * ViewPager2, the arrow and step indicator images and the start button. With no variables,
 * includes or observed fields, the other methods only maintain one dirty bit: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garsalio.enilive.R;

public class OnboardingBinding extends ImageCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot the constructor reads; size 12 covers these 11 slots plus the root
     * in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_onboarding_screen_container, 1);
        sViewsWithIds.put(R.id.activity_onboarding_viewpager, 2);
        sViewsWithIds.put(R.id.activity_onboarding_button_container, 3);
        sViewsWithIds.put(R.id.activity_onboarding_steps_container, 4);
        sViewsWithIds.put(R.id.activity_onboarding_arrow_left_indicator, 5);
        sViewsWithIds.put(R.id.activity_onboarding_indicator_1, 6);
        sViewsWithIds.put(R.id.activity_onboarding_indicator_2, 7);
        sViewsWithIds.put(R.id.activity_onboarding_indicator_3, 8);
        sViewsWithIds.put(R.id.activity_onboarding_arrow_right_indicator, 9);
        sViewsWithIds.put(R.id.activity_onboarding_info_text, 10);
        sViewsWithIds.put(R.id.activity_onboarding_start_button, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public OnboardingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super declares no observed fields. A slot whose view is absent from the
        // layout stays null and is passed on as null.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (Button) bindings[11]
            , (LinearLayout) bindings[4]
            , (ViewPager2) bindings[2]
            );
        // Clears the root's binding tag, then tags the root with this binding before scheduling
        // the first bind.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as a single "rebind needed" marker.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted without storing the value.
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
}
