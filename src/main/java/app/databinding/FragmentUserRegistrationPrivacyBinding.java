/*
 * Exposes the views of a privacy consent step as typed fields. These include a next button, title,
 * subtitle and footer texts, an options RecyclerView, an accept checkbox, a privacy container with
 * its texts, and a progress step view. The static id table places each view in a slot of a
 * 12-element array, the private constructor casts the slots in superclass order, and setRootTag
 * links the binding to the root. With no variables, executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds fragment_user_registration_privacy (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentUserRegistrationPrivacyBinding extends UserRegistrationPrivacyFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null, since no nested include binding is built for this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so these 11 ids take slots 1 to 11 and the array size is 12. Slots 2, 3,
    // 8, 9 and 10 are all AppCompatTextView, so renumbering any of them compiles but swaps which
    // text lands in which field.
    sViewsWithIds.put(R.id.fragment_user_registration_next_step_button, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.options_list, 4);
    sViewsWithIds.put(R.id.accept_check_box, 5);
    sViewsWithIds.put(R.id.privacy_layout, 6);
    sViewsWithIds.put(R.id.privacy_text, 7);
    sViewsWithIds.put(R.id.link_text, 8);
    sViewsWithIds.put(R.id.detail_text, 9);
    sViewsWithIds.put(R.id.footer_text, 10);
    sViewsWithIds.put(R.id.progress_step_view, 11);
  }

  /**
   * The initial -1 makes the binding pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentUserRegistrationPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 12 slots once per construction, and an id that is absent leaves its
    // slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentUserRegistrationPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the superclass constructor order exactly. A wrong view class at an id
    // throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.garsalio.mpay.ui.CustomProgressStepView) bindings[11]);
    ((View) bindings[0]).setTag(null);
    // The root tag now points at this binding instead of the cleared layout tag.
    setRootTag(root);
    // Guarantees one pass of executeBindings after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Nonzero, including -1, reports a pending rebind.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting the flag is all that binding requires here.
      mDirtyFlags = 0;
    }
  }
}
