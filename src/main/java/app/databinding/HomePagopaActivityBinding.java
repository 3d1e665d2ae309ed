/*
 * Binds the payment home screen and two included list-item cards into
 * AbstractHomePagopaActivityBinding. includedLayouts tells mapBindings that container slots 2 and
 * 3 each include item_vertical_icon_title_subtitle, whose bindings land in slots 5 and 6. Those
 * child bindings are registered as contained bindings, and they are driven from here:
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner all forward to both
 * cards. Changes reported by either card set a bit in dirtyFlags, and invalidateAll sets a third
 * bit.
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
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class HomePagopaActivityBinding extends AbstractHomePagopaActivityBinding {
  /**
   * Unlike a plain layout, this one carries include records, so it is built in the static block.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdsMap;

  static {
      // Sized 14 to match the bindings array passed to mapBindings.
      includedLayouts = new ViewDataBinding.IncludedLayouts(14);
      // The historyLayout container (slot 2) includes one card layout, and its binding is placed
      // at slot 5.
      includedLayouts.setIncludes(2, 
          new String[] {"item_vertical_icon_title_subtitle"},
          new int[] {5},
          new int[] {com.garsalio.enilive.R.layout.item_vertical_icon_title_subtitle});
      // The buttonsLayout container (slot 3) includes the same card layout, with its binding
      // placed at slot 6.
      includedLayouts.setIncludes(3, 
          new String[] {"item_vertical_icon_title_subtitle"},
          new int[] {6},
          new int[] {com.garsalio.enilive.R.layout.item_vertical_icon_title_subtitle});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.toolbar, 4);
      viewIdsMap.put(R.id.activity_home_pagopa_landing_image_container, 7);
      viewIdsMap.put(R.id.activity_home_pagopa_landing_image, 8);
      viewIdsMap.put(R.id.activity_home_pagopa_title_text, 9);
      viewIdsMap.put(R.id.activity_home_pagopa_content_text, 10);
      viewIdsMap.put(R.id.activity_home_pagopa_history_card_container, 11);
      viewIdsMap.put(R.id.activity_home_pagopa_buttons_container, 12);
      viewIdsMap.put(R.id.activity_home_pagopa_go_to_map_button, 13);
  }
  // views
  @NonNull
  private final ScrollView rootScrollView;
  @NonNull
  private final RelativeLayout contentLayout;
  @NonNull
  private final LinearLayout historyLayout;
  @NonNull
  private final LinearLayout buttonsLayout;

  /**
   * Bits 0x1 and 0x2 mark changes from observed cards 0 and 1, and 0x4 marks a full invalidation.
   * The -1 start value sets them all.
   */
  private long dirtyFlags = -1;
  public HomePagopaActivityBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // The children are bound after the own flags are cleared, so their views are up to date when
    // this pass ends.
    ViewDataBinding.executeBindingsOn(secondCard);
    ViewDataBinding.executeBindingsOn(firstCard);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either card counts as pending for the whole screen.
    if (secondCard.hasPendingBindings()) {
        return true;
    }
    if (firstCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x4, which is separate from the two observer bits, and then invalidates both
      // children.
      dirtyFlags = 4;
    }
    secondCard.invalidateAll();
    firstCard.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 and 1 are the two observed cards. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onObservedStateOneChanged((AbstractListItemCardBinding) object, fieldId);
      case 1 :
        return onObservedStateTwoChanged((AbstractListItemCardBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks the binding dirty. Any other field id from the card returns false, so no
   * rebind is requested.
   */
  private boolean onObservedStateOneChanged(AbstractListItemCardBinding observed, int fieldId) {
    switch (fieldId) {
      // field id 0: all properties changed
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same rule as the first observer but sets bit 0x2. A change with field id 5, for example,
   * returns false and leaves dirtyFlags unchanged.
   */
  private boolean onObservedStateTwoChanged(AbstractListItemCardBinding observed, int fieldId) {
    switch (fieldId) {
      // field id 0: all properties changed
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * The owner is passed to both cards as well, so their observers follow the same lifecycle as
   * this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    secondCard.setLifecycleOwner(lifecycleOwner);
    firstCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variable id is reported as accepted, and nothing is stored.
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * The toolbar in slot 4 is bound with LayoutToolbarEniliveLogoBinding, not LayoutToolbarBinding, and is null
   * if that view is absent.
   */
  private HomePagopaActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // bindings[6] -> AbstractListItemCardBinding
      // bindings[12] -> LinearLayout
      // bindings[10] -> AppCompatTextView
      // bindings[13] -> Button
      // bindings[11] -> CardView
      // bindings[8] -> AppCompatImageView
      // bindings[7] -> LinearLayout
      // bindings[5] -> AbstractListItemCardBinding
      // bindings[9] -> AppCompatTextView
      super(bindingComponent, root, 2, (AbstractListItemCardBinding) bindings[6], (LinearLayout) bindings[12]
          , (AppCompatTextView) bindings[10], (Button) bindings[13], (CardView) bindings[11]
          , (AppCompatImageView) bindings[8], (LinearLayout) bindings[7], (AbstractListItemCardBinding) bindings[5]
          , (AppCompatTextView) bindings[9], (bindings[4] != null) ? LayoutToolbarEniliveLogoBinding.bind((View) bindings[4]) : null);
      // Slots 0 to 3 are the containers this class keeps. Slots 2 and 3 are also the include hosts
      // named in includedLayouts.
      this.rootScrollView = (ScrollView) bindings[0];
      this.rootScrollView.setTag(null);
      this.contentLayout = (RelativeLayout) bindings[1];
      this.contentLayout.setTag(null);
      this.historyLayout = (LinearLayout) bindings[2];
      this.historyLayout.setTag(null);
      this.buttonsLayout = (LinearLayout) bindings[3];
      this.buttonsLayout.setTag(null);
    // Links each card binding to this one as its container. This is done before invalidateAll, so
    // both cards are registered when the first pass is requested.
    setContainedBinding(this.firstCard);
    setContainedBinding(this.secondCard);
    setRootTag(root);
    invalidateAll();
  }

}
