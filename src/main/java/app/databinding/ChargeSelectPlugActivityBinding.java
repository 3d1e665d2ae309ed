/*
 * Maps the plug-selection screen into ListContentBinding: a continue button, title, subtitle,
 * badge, footer and empty-state texts, a RecyclerView and a toolbar include, all taken from a
 * nine-slot array that mapBindings fills. The constructor then clears the root's tag, stores this
 * binding on the root and marks it dirty. One dirty bit is all the state: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. No variables or observed fields feed the
 * views.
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
 * Binds activity_eni_charge_select_plug (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ChargeSelectPlugActivityBinding extends ListContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 are read back by position in the private constructor, where each is cast to the
    // type its view must have. For example, slot 4 is an AppCompatTextView and slot 7 a
    // RecyclerView.
    sViewsWithIds.put(R.id.activity_eni_charge_select_plug_continue_button, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.badge_text, 4);
    sViewsWithIds.put(R.id.footer_text, 5);
    sViewsWithIds.put(R.id.empty_text, 6);
    sViewsWithIds.put(R.id.items_list, 7);
    sViewsWithIds.put(R.id.included_toolbar, 8);
  }

  private long mDirtyFlags = -1;

  public ChargeSelectPlugActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ChargeSelectPlugActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar slot is wrapped only when found, so the superclass gets null for it if
    // included_toolbar is absent.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , bindings[8] != null ? LayoutToolbarBinding.bindView((View) bindings[8]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
