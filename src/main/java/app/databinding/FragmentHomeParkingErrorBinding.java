/*
 * Binds an error screen to the fields of AbstractFragmentHomeParkingErrorBinding: an image, a
 * title, content text and a container of three buttons. The public constructor collects eight
 * views through mapBindings, with the SwipeRefreshLayout root in slot 0 and the table's ids in
 * slots 1 to 7. The private constructor hands them to the superclass. With no layout variables,
 * the rebind cycle reduces to one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentHomeParkingErrorBinding extends AbstractFragmentHomeParkingErrorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 5, 6 and 7 hold the transparent, first yellow and second yellow buttons. The private
   * constructor passes them as 7, 5, 6, so the table and the argument order must change together.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragment_home_parking_error_image, 1);
    sViewsWithIds.put(R.id.fragment_home_parking_error_title, 2);
    sViewsWithIds.put(R.id.fragment_home_parking_error_content_text, 3);
    sViewsWithIds.put(R.id.fragment_home_parking_button_container, 4);
    sViewsWithIds.put(R.id.fragment_home_transparent_button, 5);
    sViewsWithIds.put(R.id.fragment_home_yellow_button, 6);
    sViewsWithIds.put(R.id.fragment_home_second_yellow_button, 7);
  }

  /**
   * -1L marks the binding as pending from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public FragmentHomeParkingErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is one root slot plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing anything, because this layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private FragmentHomeParkingErrorBinding(DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings) {
    // The root SwipeRefreshLayout from slot 0 is itself a superclass argument, which is why this
    // class keeps no root field of its own.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.ImageView) bindings[1]
          , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
          , (android.widget.TextView) bindings[2]
          , (android.widget.Button) bindings[7]
          , (android.widget.Button) bindings[5]
          , (android.widget.Button) bindings[6]
          );
    // refreshLayout is the superclass field that received slot 0, so this clears the root's tag.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
