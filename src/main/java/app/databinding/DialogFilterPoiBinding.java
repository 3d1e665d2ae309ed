/*
 * Concrete binding for a POI filter dialog: the public constructor walks the view tree once and
 * collects views into a ten-slot array, and the private one casts each slot and passes it to the
 * abstract parent. There are no variables or observed fields, so the dirty flag only records that
 * a rebind was requested, and executeBindings just clears it under the instance lock.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

public class DialogFilterPoiBinding extends AbstractDialogFilterPoiBinding {
  /**
   * No layouts are included, so mapBindings only needs the id table below.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root LinearLayout.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.dialog_filter_poi_toolbar, 1);
    sViewsWithIds.put(R.id.dialog_filter_poi_title, 2);
    sViewsWithIds.put(R.id.dialog_filter_poi_close_icon, 3);
    sViewsWithIds.put(R.id.dialog_filter_poi_in_evidence_container, 4);
    sViewsWithIds.put(R.id.dialog_filter_poi_in_evidence_list, 5);
    sViewsWithIds.put(R.id.dialog_filter_poi_filter_list, 6);
    sViewsWithIds.put(R.id.dialog_filter_poi_buttons_container, 7);
    sViewsWithIds.put(R.id.dialog_filter_poi_reset_button, 8);
    sViewsWithIds.put(R.id.dialog_filter_poi_confirm_button, 9);
  }
  /**
   * Starts at -1 so every bit reads as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout rootLayout2;

  public DialogFilterPoiBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogFilterPoiBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.Button) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.Button) bindings[8]
      , (android.widget.TextView) bindings[2]
      , (android.widget.RelativeLayout) bindings[1]
      );
    // Clearing the tag removes the binding marker the layout placed on the root, and setRootTag
    // then tags the root with this binding.
    this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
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

  /**
   * Ignores both arguments and returns true for any id.
   */
  public boolean setVariable(int variableId, Object variable)  {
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
