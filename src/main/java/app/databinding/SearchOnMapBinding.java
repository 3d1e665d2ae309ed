/*
 * A concrete binding for a search-on-map list item whose root is a CardView. The constructor slots
 * the views, passes them to ListItemSearchOnMapBinding, tags the root and marks the binding dirty.
 * The dirty state lives in mDirtyFlags and is read and written under this object's lock.
 * executeBindings writes nothing to the views and only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class SearchOnMapBinding extends ListItemSearchOnMapBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The image, title and subtitle ids go to slots 1, 2 and 3; slot 0 is the root CardView.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_item_search_on_map_image, 1);
    sViewsWithIds.put(R.id.list_item_search_on_map_title, 2);
    sViewsWithIds.put(R.id.list_item_search_on_map_subtitle, 3);
  }
  /**
   * Starts at -1 so the binding is dirty from the start; invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  public SearchOnMapBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchOnMapBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass constructor's order rather than slot order, so slot 3 is
    // passed before slot 2.
    super(bindingComponent, root, 0            , (AppCompatImageView) bindings[1], (CardView) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    // cardView is the superclass field. Its tag is cleared before setRootTag tags the root with
    // this binding.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
    // Reports every variable id as accepted but stores nothing, since executeBindings reads no
    // variables.
    return true;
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
