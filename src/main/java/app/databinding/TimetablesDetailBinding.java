/*
 * Binds a timetables detail layout with no variables. mapBindings fills nine slots: the root
 * LinearLayout in slot 0 and eight views found by id. The private constructor hands eight of them
 * to ServiceListBinding, in that class's order, and keeps the root as mboundView0. invalidateAll
 * schedules a pass, executeBindings clears the flag, and hasPendingBindings reports whether a pass
 * is due; none of them change a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class TimetablesDetailBinding extends ServiceListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Ids take slots 1 to 8; for example, layout_timetables_detail_recycler maps to 5 and is later
    // cast to RecyclerView.
    viewIds.put(R.id.layout_timetables_detail_info_and_hour_cta, 1);
    viewIds.put(R.id.layout_timetables_detail_arrow_cta, 2);
    viewIds.put(R.id.layout_timetables_detail_container, 3);
    viewIds.put(R.id.tv_need_assistance, 4);
    viewIds.put(R.id.layout_timetables_detail_recycler, 5);
    viewIds.put(R.id.layout_timetables_detail_business_name_text, 6);
    viewIds.put(R.id.layout_timetables_detail_piva_text, 7);
    viewIds.put(R.id.layout_timetables_detail_business_address_text, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public TimetablesDetailBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private TimetablesDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows ServiceListBinding's parameters: slot 2 goes first as AppCompatImageView, and
    // slot 4 goes last. Five slots are AppCompatTextView, so a mismatched position would still
    // compile.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags; there is nothing to apply.
        mDirtyFlags = 0;
    }
  }
}
