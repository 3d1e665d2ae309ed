/*
 * Wires the views of a voucher detail screen into the typed fields of its parent binding. The
 * public constructor asks ViewDataBinding.mapBindings for a 27-slot array: slot 0 holds the root
 * NestedScrollView, and slots 1 to 26 hold the views whose ids are listed in viewIdMap. The
 * private constructor casts every slot and passes it to the parent in the parent's parameter
 * order, which differs from slot order. It then clears the root's tag, attaches this binding to
 * the root and calls invalidateAll. No variables are stored and no field is observed. Rebinding
 * only moves dirtyFlags between nonzero and zero, which is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class FragmentProfileVoucherDetailBinding extends AbstractFragmentProfileVoucherDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Each id maps to a slot in the array mapBindings fills. For example,
   * R.id.fragment_profile_voucher_detail_image goes to slot 1, so bindings[1] in the private
   * constructor is that ImageView, passed as the thirteenth view argument.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.fragment_profile_voucher_detail_image, 1);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_amount, 2);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_remaining_credit_container, 3);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_remaining_credit_text, 4);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_voucher_code_container, 5);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_voucher_code_text, 6);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_voucher_code_copy_cta, 7);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_voucher_serial_container, 8);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_voucher_serial_text, 9);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_amount_container, 10);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_amount_title, 11);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_amount_text, 12);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_min_cost_container, 13);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_min_cost_text, 14);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_expiration_container, 15);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_expiration_text, 16);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_products_container, 17);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_products_list, 18);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_status_container, 19);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_status_text, 20);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_code_type_container, 21);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_code_type_text, 22);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_description_container, 23);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_description_text, 24);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_cumulative_container, 25);
    viewIdMap.put(R.id.fragment_profile_voucher_detail_cumulative_text, 26);
  }

  /**
   * All bits set at start, so the binding counts as pending until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public FragmentProfileVoucherDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots: the root at 0 plus the 26 mapped ids. A new view needs its own slot below this
    // count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Schedules executeBindings for a later frame; until it runs, hasPendingBindings returns true.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  private FragmentProfileVoucherDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Pairs are passed as container then text. For example, slot 10 (amount container), then slot
    // 12 (amount text), then slot 11 (amount title). The root from slot 0 comes last. A cast that
    // does not match the layout's view class throws ClassCastException here.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[10]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[11]
        , (LinearLayout) bindings[21]
        , (AppCompatTextView) bindings[22]
        , (LinearLayout) bindings[25]
        , (AppCompatTextView) bindings[26]
        , (LinearLayout) bindings[23]
        , (AppCompatTextView) bindings[24]
        , (LinearLayout) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (LinearLayout) bindings[17]
        , (RecyclerView) bindings[18]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[19]
        , (AppCompatTextView) bindings[20]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (LinearLayout) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (NestedScrollView) bindings[0]
        );
    // scrollView is the parent field filled from slot 0, the root NestedScrollView. Its tag is
    // cleared before setRootTag replaces it with this binding.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
