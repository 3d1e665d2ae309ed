/*
 * Concrete binding for a popup dialog layout with 23 views found by id, covering privacy, default
 * and banner sections, a checkbox and button containers. The constructor maps the inflated tree
 * into a 24-slot array, casts 23 of those entries into the parent constructor and keeps slot 0 as
 * the root layout. With no variables and no observable fields, invalidateAll only marks the
 * binding dirty and executeBindings only clears the mark, so no view is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class DynamicPopupDialogBinding extends MultiSectionBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each id gets a fixed slot from 1 to 23, and slot 0 is reserved for the root, hence the array
    // size of 24 below. Another view would need a new id here, a larger size and a new argument at
    // the matching parent parameter.
    viewIdMap.put(R.id.dialog_dynamic_popup_top_image, 1);
    viewIdMap.put(R.id.dialog_dynamic_popup_navbar, 2);
    viewIdMap.put(R.id.dialog_dynamic_popup_close_image, 3);
    viewIdMap.put(R.id.dialog_dynamic_popup_privacy_container, 4);
    viewIdMap.put(R.id.dialog_dynamic_popup_type_privacy_scroll_container, 5);
    viewIdMap.put(R.id.dialog_dynamic_popup_type_privacy_img, 6);
    viewIdMap.put(R.id.dialog_dynamic_popup_type_privacy_title_text, 7);
    viewIdMap.put(R.id.dialog_dynamic_popup_type_privacy_content_text, 8);
    viewIdMap.put(R.id.dialog_dynamic_popup_type_privacy_info_content_text, 9);
    viewIdMap.put(R.id.dialog_dynamic_popup_type_privacy_bottom_container, 10);
    viewIdMap.put(R.id.dialog_dynamic_popup_privacy_buttons_container, 11);
    viewIdMap.put(R.id.dialog_dynamic_popup_privacy_bottom_text, 12);
    viewIdMap.put(R.id.dialog_dynamic_popup_default_scroll_container, 13);
    viewIdMap.put(R.id.dialog_dynamic_popup_title_text, 14);
    viewIdMap.put(R.id.dialog_dynamic_popup_main_img, 15);
    viewIdMap.put(R.id.dialog_dynamic_popup_full_width_image_container, 16);
    viewIdMap.put(R.id.dialog_dynamic_popup_full_width_image, 17);
    viewIdMap.put(R.id.dialog_dynamic_popup_banner_close_image, 18);
    viewIdMap.put(R.id.dialog_dynamic_popup_banner_title_text, 19);
    viewIdMap.put(R.id.dialog_dynamic_popup_content_text, 20);
    viewIdMap.put(R.id.dialog_dynamic_popup_info_content_text, 21);
    viewIdMap.put(R.id.dialog_dynamic_popup_not_show_check, 22);
    viewIdMap.put(R.id.dialog_dynamic_popup_buttons_container, 23);
  }

  /**
   * All bits start set, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DynamicPopupDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIdMap));
  }
  private DynamicPopupDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: bindings[18] (the
    // banner close image) comes first, then bindings[19], bindings[23] and bindings[3]. Each cast
    // must match the view type in the layout, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.widget.ScrollView) bindings[13]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[16]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[21]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[9]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Slot 0 is the root. Its tag is cleared once mapping is done, and setRootTag then stores this
    // binding on the root view.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variables exist, so the value is neither stored nor checked, and true is returned for
    // every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so every id, including 0, reports no
    // change and no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
