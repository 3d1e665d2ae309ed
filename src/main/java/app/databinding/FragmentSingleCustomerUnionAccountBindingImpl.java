/*
 * Binds a layout holding an image, a title, a subtitle, a credentials container, an email label
 * and value, and two buttons, and exposes them through the superclass fields. The constructor
 * looks up every view once from the inflated root and then marks the binding dirty. There are no
 * variables or observed fields, so each later rebind only clears the dirty state and changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentSingleCustomerUnionAccountBindingImpl extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for
        // the root, so the eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_image, 1);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_title_text, 2);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_subtitle, 3);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_credentials_container, 4);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_info_email_title, 5);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_info_email_text, 6);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_info_start_unification_button, 7);
        sViewsWithIds.put(R.id.fragment_single_customer_union_account_info_back_to_login_button, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. It starts with every bit set, and the constructor's call
     * to invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public FragmentSingleCustomerUnionAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSingleCustomerUnionAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers in sViewsWithIds. For example, slot 4 is the credentials
        // container, cast to LinearLayout and passed first. Zero observed fields are declared.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (AppCompatImageView) bindings[1], (Button) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (Button) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // binding markers.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the flag is set, so the scheduled pass sees pending work. That pass ends in
        // executeBindings, which resets the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // The lock guards dirtyFlags against concurrent access from invalidateAll and
        // hasPendingBindings. Nothing is bound to views here, so clearing the flag is the whole
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        return false;
    }

}
