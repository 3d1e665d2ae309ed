/*
 * Ties a transaction payment header layout to DetailsListBinding, which holds eighteen views and
 * four nested bindings for included section layouts. mapBindings fills a 23-slot array: the root
 * goes in slot 0, views by id, and each included layout's binding in the slot right after its
 * container. The constructor attaches the four nested bindings. Every later step, namely
 * invalidation, pending checks, the lifecycle owner and execution, is forwarded to all four in the
 * same order. This binding has no variables of its own, so a rebind clears its flag and runs the
 * nested bindings.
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
 * Binds fragment_transaction_confirm_payment_header (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentTransactionHeaderBinding extends DetailsListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 23 to match the binding array. Each setIncludes call names the container slot first,
    // then the include's tag and the slot for its binding; for example, container slot 1 yields
    // the layout_alt_header_order binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // Each section sits in the container the fragment shows and hides for its service.
    sIncludes.setIncludes(1, new String[] {"layout_alt_header_order"}, new int[] {2}, new int[] {R.layout.layout_alt_header_order});
    sIncludes.setIncludes(3, new String[] {"layout_emporium_header_order"}, new int[] {4}, new int[] {R.layout.layout_emporium_header_order});
    sIncludes.setIncludes(19, new String[] {"layout_transaction_detail"}, new int[] {20}, new int[] {R.layout.layout_transaction_detail});
    sIncludes.setIncludes(21, new String[] {"layout_payment_stamp_header"}, new int[] {22}, new int[] {R.layout.layout_payment_stamp_header});
    // Slots 2, 4, 20 and 22 are absent from this map because they hold the included bindings, not
    // views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_container, 1);
    sViewsWithIds.put(R.id.row_container, 3);
    sViewsWithIds.put(R.id.value_label, 5);
    sViewsWithIds.put(R.id.label_container, 6);
    sViewsWithIds.put(R.id.caption_label, 7);
    sViewsWithIds.put(R.id.name_label, 8);
    sViewsWithIds.put(R.id.code_label, 9);
    sViewsWithIds.put(R.id.detail_container, 10);
    sViewsWithIds.put(R.id.detail_icon, 11);
    sViewsWithIds.put(R.id.detail_label, 12);
    sViewsWithIds.put(R.id.detail_value, 13);
    sViewsWithIds.put(R.id.detail_note, 14);
    sViewsWithIds.put(R.id.action_container, 15);
    sViewsWithIds.put(R.id.action_label, 16);
    sViewsWithIds.put(R.id.extra_container, 17);
    sViewsWithIds.put(R.id.extra_label, 18);
    sViewsWithIds.put(R.id.summary_container, 19);
    sViewsWithIds.put(R.id.footer_container, 21);
  }

  private long mDirtyFlags = -1;

  public FragmentTransactionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentTransactionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (app.databinding.AltOrderStatusViewModel) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (app.databinding.AbstractEmporiumHeaderOrderBinding) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (app.databinding.ItemDualTextBinding) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (app.databinding.PaymentStampHeaderBindingBase) bindings[22]);
    ((View) bindings[0]).setTag(null);
    // Runs after super has assigned the section fields. Once attached, each nested binding's
    // rebind requests go through this binding instead of scheduling their own.
    setContainedBinding(this.headerSection);
    setContainedBinding(this.rowSection);
    setContainedBinding(this.summarySection);
    setContainedBinding(this.footerSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // All four nested bindings are marked dirty before this binding schedules its pass, so
    // executeBindingsOn re-runs each of them.
    headerSection.invalidateAll();
    rowSection.invalidateAll();
    summarySection.invalidateAll();
    footerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each section is checked in turn with an early return, so the first one that still has work
    // answers true. A false result means this binding and all four sections are clean.
    if (headerSection.hasPendingBindings()) {
      return true;
    }
    if (rowSection.hasPendingBindings()) {
      return true;
    }
    if (summarySection.hasPendingBindings()) {
      return true;
    }
    if (footerSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down so the nested bindings observe lifecycle-aware data with the same
    // owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    headerSection.setLifecycleOwner(lifecycleOwner);
    rowSection.setLifecycleOwner(lifecycleOwner);
    summarySection.setLifecycleOwner(lifecycleOwner);
    footerSection.setLifecycleOwner(lifecycleOwner);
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
    // Nested bindings run only from here, after this binding's flag is reset, in the same order
    // they were attached.
    executeBindingsOn(headerSection);
    executeBindingsOn(rowSection);
    executeBindingsOn(summarySection);
    executeBindingsOn(footerSection);
  }
}
