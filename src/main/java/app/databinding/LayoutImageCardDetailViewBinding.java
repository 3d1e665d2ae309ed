/*
 * Binds an image card detail layout that declares no variables. The public constructor maps the
 * inflated tree into a 14-slot array, and the private one casts the slots and hands them to
 * CardDetailBinding in that class's order. The dirty-flag methods follow the ViewDataBinding
 * rebind cycle: invalidateAll marks the binding dirty and schedules a pass, executeBindings clears
 * the mark, and hasPendingBindings reports whether a pass is still due. With no variables or
 * observed fields, a pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class LayoutImageCardDetailViewBinding extends CardDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.layout_main_image, 1);
    viewIds.put(R.id.layout_detail_container, 2);
    viewIds.put(R.id.layout_scroll_view, 3);
    viewIds.put(R.id.layout_scroll_view_child, 4);
    viewIds.put(R.id.layout_card_detail_image, 5);
    viewIds.put(R.id.layout_card_detail_title, 6);
    viewIds.put(R.id.layout_card_detail_subtitle_regular, 7);
    viewIds.put(R.id.layout_card_detail_subtitle_light, 8);
    viewIds.put(R.id.layout_bottom_container, 9);
    viewIds.put(R.id.layout_card_detail_bottom_text, 10);
    viewIds.put(R.id.layout_primary_button, 11);
    viewIds.put(R.id.layout_secondary_button, 12);
    viewIds.put(R.id.progress_text, 13);
  }

  /**
   * Starts at -1L, all bits set, so the binding counts as pending until the first executeBindings;
   * afterwards only bit 0x1 is ever set.
   */
  private long mDirtyFlags = -1L;

  public LayoutImageCardDetailViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root in slot 0 plus the 13 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
  }
  private LayoutImageCardDetailViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields. The casts follow the super constructor's parameter order, not slot
    // order. For example, slot 9 goes first as a LinearLayout, and slot 0, the root, goes eighth
    // as a RelativeLayout. A slot holding a view of another class throws ClassCastException here.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (AppCompatImageView) bindings[5]
        , (MultipleFontTextView) bindings[8]
        , (MultipleFontTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (CardView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (Button) bindings[11]
        , (ScrollView) bindings[3]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[12]
        , (View) bindings[13]
        );
    // Clears the layout tag that mapBindings used to find this view. setRootTag then attaches this
    // binding to the root, so DataBindingUtil.getBinding(root) returns it.
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are changed under the instance lock, because hasPendingBindings and
        // executeBindings read and clear the same field.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the dirty flags; there are no expressions to apply to views.
        mDirtyFlags = 0;
    }
  }
}
