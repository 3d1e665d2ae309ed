/*
 * Binds a home-screen service list item that declares no variables. The public constructor maps
 * the view tree into four slots: the root CardView in slot 0, plus the container, image and label
 * found by id. The private constructor passes these to MainServiceHomeItemBinding. The flag
 * methods run the ViewDataBinding rebind cycle, but with nothing to bind a pass only clears the
 * dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemMainServiceHomeBinding extends MainServiceHomeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 1 to 3 come from these ids; slot 0 is reserved for the root, located by its layout
    // tag.
    viewIds.put(R.id.list_item_main_service_home_container, 1);
    viewIds.put(R.id.list_item_main_service_home_image, 2);
    viewIds.put(R.id.list_item_main_service_home_label, 3);
  }

  /**
   * -1L marks everything dirty, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ListItemMainServiceHomeBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private ListItemMainServiceHomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields. Here slot order and parameter order match: the root CardView from slot
    // 0 goes first, and the label from slot 3 goes last.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (LinearLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    // card receives slot 0, the root, so its layout tag is cleared before setRootTag stores this
    // binding on the root.
    this.card.setTag(null);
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
    // Every variable id is reported as accepted, and none is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flags only; no view is updated.
        mDirtyFlags = 0;
    }
  }
}
