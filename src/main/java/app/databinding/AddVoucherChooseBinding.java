/*
 * Binds a screen with a title, a subtitle, a toolbar include and two included card bindings,
 * passing them to DualItemBinding. The cards are child bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both cards, so the
 * three bindings rebind and report as one. A change a card signals through onFieldChange sets that
 * card's bit in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class AddVoucherChooseBinding extends DualItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIds;

  // Dirty flag bits: 0x1L leftItem, 0x2L rightItem, 0x4L invalidate all
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout buttonContainer;

  @NonNull
  private final ConstraintLayout rootLayout;

  public AddVoucherChooseBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots. Slot 0 is the button container and 1 the root ConstraintLayout. Slot 2 is the
    // toolbar, 3 and 4 are the card bindings built from the include table, and 5 and 6 are the
    // texts found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  /**
   * The toolbar view is wrapped with LayoutToolbarBinding.bindView only when mapBindings found it;
   * otherwise the base receives null.
   */
  private AddVoucherChooseBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: field 0 is leftItem and field 1 is rightItem, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2, (CardImageTextBinding) bindings[3],
        (CardImageTextBinding) bindings[4],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[5],
        (bindings[2] != null) ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
         );
    // Registers each card as contained in this binding, so a rebind the card requests is routed
    // through this parent.
    setContainedBinding(this.leftItem);
    setContainedBinding(this.rightItem);
    this.buttonContainer = (LinearLayout) bindings[0];
    this.buttonContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending card bits with 0x4, then invalidates both cards so each
        // recomputes everything on the next pass.
        dirtyFlags = 0x4L;
    }
    this.leftItem.invalidateAll();
    this.rightItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A card with its own pending work makes the whole screen pending, even when this binding's
    // flags are 0.
    if (leftItem.hasPendingBindings()) {
        return true;
    }
    if (rightItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCardOneChanged((CardImageTextBinding) object, fieldId);
      case 1 :
        return onCardTwoChanged((CardImageTextBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    leftItem.setLifecycleOwner(lifecycleOwner);
    rightItem.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onCardOneChanged(CardImageTextBinding card, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets this card's bit 0x1. Any other id returns false and leaves the flags
      // unchanged.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onCardTwoChanged(CardImageTextBinding card, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // The cards run after the flags are cleared, left before right.
    executeBindingsOn(leftItem);
    executeBindingsOn(rightItem);
  }

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    // Slot 1, the root ConstraintLayout, contains both includes of layout_card_title_action, and
    // their bindings are written to slots 3 and 4.
    includedLayouts.setIncludes(1, 
        new String[] {"layout_card_title_action", "layout_card_title_action"},
        new int[] {3, 4},
        new int[] {R.layout.layout_card_title_action,
          R.layout.layout_card_title_action});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 2);
    viewIds.put(R.id.activity_add_voucher_choose_title_tv, 5);
    viewIds.put(R.id.activity_add_voucher_choose_subtitle_tv, 6);
  }
}
