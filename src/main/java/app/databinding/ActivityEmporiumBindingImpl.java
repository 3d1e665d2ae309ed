/*
 * Binds the emporium screen's layout to typed view references. A static table maps view ids to
 * slots, and mapBindings fills a ten-slot array from the inflated root. The private constructor
 * then hands the typed slots to the superclass. The view in slot 1 hosts an included
 * layout_progress, whose binding sits in slot 2 and is treated as a child: invalidation, pending
 * checks, the lifecycle owner and rebinding each pass through to it. No variables are bound, so
 * executeBindings only clears the dirty flag and rebinds the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEmporiumBindingImpl extends ActivityEmporiumBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the same ten slots as the bindings array passed to mapBindings.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes = includes;
    // Inside the view at slot 1, the included layout_progress goes into slot 2 as a binding object
    // rather than a raw view.
    includes.setIncludes(1, 
        new String[]{"layout_progress"},
        new int[]{2},
        new int[]{com.garsalio.enilive.R.layout.layout_progress});
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_base_container, 3);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_cart_container, 4);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_cart_total_item_text, 5);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_cart_total_price_text, 6);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_cart_go_to_cart_button, 7);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_base_alert_layout, 8);
    viewsWithIds.put(com.garsalio.enilive.R.id.activity_base_alert_text, 9);
  }

  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  private final TextPairBinding progressLayoutBinding;

  /**
   * -1L starts with every bit dirty; the constructor's invalidateAll then narrows it to 0x1L.
   */
  private long dirtyFlags = -1L;

  public ActivityEmporiumBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ActivityEmporiumBindingImpl.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityEmporiumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Button) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.contentContainer.setTag(null);
    // Slot 0 is the root RelativeLayout, kept here rather than passed to the superclass.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressLayoutBinding = (TextPairBinding) bindings[2];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.progressLayoutBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Also invalidates the included progress binding, so both rebind on the next pass.
    progressLayoutBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the included binding counts as pending for this screen too.
    if (progressLayoutBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is handled; true is returned without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included layout uses the same lifecycle owner.
    progressLayoutBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock before binding, so an invalidateAll arriving after
        // this point marks the binding dirty again.
        this.dirtyFlags = 0;
    }
    // Runs the included binding's pending work as part of this pass.
    executeBindingsOn(progressLayoutBinding);
  }

  // No observable fields are bound in this layout.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
