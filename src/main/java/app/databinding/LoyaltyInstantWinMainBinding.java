/*
 * Binds a screen layout with 26 views found by id and one included layout that has its own child
 * binding. The public constructor fills 28 slots through mapBindings, passes views and the child
 * binding to the base, attaches the child with setContainedBinding and requests a first rebind. No
 * variables exist. Each lifecycle call (invalidateAll, hasPendingBindings, setLifecycleOwner,
 * executeBindings) is forwarded to includedFooter, so the included layout refreshes and observes
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds activity_loyalty_instant_win_main (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class LoyaltyInstantWinMainBinding extends RecyclerFormBinding {
  /**
   * Declares the included layout, so mapBindings can find it by tag and store its binding in the
   * slots array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 16 sizes the per-parent include arrays; only parent index 0, the root, holds an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The include tagged list_item_instant_win_main_play inside the root gets slot 10, so
    // bindings[10] is a binding object rather than a view.
    sIncludes.setIncludes(0, new String[] {"list_item_instant_win_main_play"}, new int[] {10}, new int[] {R.layout.list_item_instant_win_main_play});
    // Ids fill slots 1 to 9 and 11 to 27, skipping 10, which belongs to the include; with the root
    // at 0 this gives the 28 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_list, 1);
    sViewsWithIds.put(R.id.header_panel, 2);
    sViewsWithIds.put(R.id.footer_panel, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.submit_button, 5);
    sViewsWithIds.put(R.id.close_icon, 6);
    sViewsWithIds.put(R.id.subtitle_text, 7);
    sViewsWithIds.put(R.id.amount_text, 8);
    sViewsWithIds.put(R.id.caption_text, 9);
    sViewsWithIds.put(R.id.section_panel, 11);
    sViewsWithIds.put(R.id.secondary_list, 12);
    sViewsWithIds.put(R.id.empty_panel, 13);
    sViewsWithIds.put(R.id.loading_panel, 14);
    sViewsWithIds.put(R.id.included_header, 15);
    // The id list continues past the include slot without gaps, up to 27.
    sViewsWithIds.put(R.id.landing_pages_list, 16);
    sViewsWithIds.put(R.id.body_title, 17);
    sViewsWithIds.put(R.id.body_text, 18);
    sViewsWithIds.put(R.id.promos_link, 19);
    sViewsWithIds.put(R.id.body_list_title, 20);
    sViewsWithIds.put(R.id.body_list, 21);
    sViewsWithIds.put(R.id.body_list_container, 22);
    sViewsWithIds.put(R.id.cta_button, 23);
    sViewsWithIds.put(R.id.info_text, 24);
    sViewsWithIds.put(R.id.cta_container, 25);
    sViewsWithIds.put(R.id.detail_image, 26);
    sViewsWithIds.put(R.id.content_container, 27);
  }

  /**
   * Starts with every bit set, so the binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public LoyaltyInstantWinMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Any id missing from the inflated tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private LoyaltyInstantWinMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 15 is a plain view found by id; it is wrapped with LayoutToolbarBinding.bindView only
    // when present and passed as null otherwise.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (app.databinding.CardContentBinding) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , bindings[15] != null ? LayoutToolbarBinding.bindView((View) bindings[15]) : null, (androidx.recyclerview.widget.RecyclerView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.view.View) bindings[19], (android.widget.TextView) bindings[20], (androidx.recyclerview.widget.RecyclerView) bindings[21], (android.widget.LinearLayout) bindings[22], (android.widget.Button) bindings[23], (android.widget.TextView) bindings[24], (android.widget.LinearLayout) bindings[25], (androidx.appcompat.widget.AppCompatImageView) bindings[26], (android.widget.LinearLayout) bindings[27], (app.databinding.CardContentBinding) bindings[10]);
    ((View) bindings[0]).setTag(null);
    // Must run after super has stored includedFooter; it registers the child with this binding so
    // the child's rebinds go through this parent.
    setContainedBinding(this.includedFooter);
    setRootTag(root);
    // Last, so the first rebind is requested only after views, root tag and child are all in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Dirties the child too, so a full refresh also reaches the included layout.
    includedFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work in the child even when this binding's own flag is clear.
    if (includedFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so every id is refused.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included layout the same owner, so any LiveData it binds follows this screen's
    // lifecycle.
    includedFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Flushes the child's pending bindings in the same pass; this binding has no values of its own
    // to write.
    executeBindingsOn(includedFooter);
  }
}
