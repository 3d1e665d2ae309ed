/*
 * Binds the change-email screen: a toolbar with title and close icon, an edit section with the
 * current email, two new-email fields and an error row, a success section with image, title and
 * description, a button, and an included layout_progress. mapBindings fills an 18-slot array.
 * Sixteen entries go to AbstractEditProfileMailBinding, slot 0 is the root and slot 2 holds the
 * include's binding, kept here as contentBinding. That binding is chained into invalidation,
 * pending checks, lifecycle owner and execution, while this binding observes no fields itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EditProfileMailBinding extends AbstractEditProfileMailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Eighteen slots: the root at 0, the container holding the include at 1, the include at 2,
        // and the ids below at 3 to 17.
        includes = new ViewDataBinding.IncludedLayouts(18);
        // The layout_progress include lives inside the view at slot 1, and its binding is placed
        // at slot 2.
        includes.setIncludes(1
            , new String[] {"layout_progress"}
            , new int[] {2}
            , new int[] {R.layout.layout_progress});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.fragment_edit_profile_mail_toolbar, 3);
        viewIds.put(R.id.fragment_edit_profile_mail_toolbar_title, 4);
        viewIds.put(R.id.fragment_edit_profile_mail_toolbar_close_icon, 5);
        viewIds.put(R.id.fragment_edit_profile_mail_edit_layout, 6);
        viewIds.put(R.id.fragment_edit_profile_mail_title_text, 7);
        viewIds.put(R.id.fragment_edit_profile_mail_current_email_text, 8);
        viewIds.put(R.id.fragment_edit_profile_mail_new_mail_edit_text, 9);
        viewIds.put(R.id.fragment_edit_profile_mail_repeat_new_mail_edit_text, 10);
        viewIds.put(R.id.fragment_edit_profile_mail_repeat_new_mail_error_container, 11);
        viewIds.put(R.id.fragment_edit_profile_mail_repeat_new_mail_error_label, 12);
        viewIds.put(R.id.fragment_edit_profile_success_layout, 13);
        viewIds.put(R.id.fragment_edit_profile_success_image, 14);
        viewIds.put(R.id.fragment_edit_profile_success_title, 15);
        viewIds.put(R.id.fragment_edit_profile_success_description, 16);
        viewIds.put(R.id.fragment_edit_profile_mail_button, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final app.databinding.TextPairBinding contentBinding;

    public EditProfileMailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private EditProfileMailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the include is not watched through onFieldChange, which always
        // returns false. The superclass receives views in its own argument order, not in slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
        // The tags of fieldsLayout and the root layout are cleared before setRootTag marks root
        // with this binding.
        this.fieldsLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds the binding object that mapBindings created for the include, not a view.
        this.contentBinding = (app.databinding.TextPairBinding) bindings[2];
        // Makes this binding the container, so rebind requests from contentBinding are routed here
        // and run in executeBindings.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough with no local fields. The include is invalidated too, so
                // a full refresh reaches it.
                mDirtyFlags = 0x1L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include keeps this binding pending even after its own flags clear.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are reset before the include executes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
