/*
 * Binds a layout whose root LinearLayout holds two text views, an image container, an image view
 * and a Lottie animation view, and hands all but the root to AnimatedHeaderBinding. No variable or
 * observable field is bound, so the dirty-flag cycle carries no view updates. The constructor ends
 * with invalidateAll, which sets bit 0x1 and requests a rebind, and executeBindings resets the
 * flags to 0.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garsalio.enilive.R;

public class InstantWinPlayBinding extends AnimatedHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public InstantWinPlayBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: slot 0 is the root found by its tag and slots 1 to 5 are the views viewIds maps
    // by id. The array length is one past the highest index, 5 + 1 = 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
  }

  private InstantWinPlayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[5],
        (LinearLayout) bindings[3],
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2],
        (AppCompatImageView) bindings[4]
         );
    // AnimatedHeaderBinding receives only slots 1 to 5, so the root is kept in this class's own
    // field.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit under the lock so hasPendingBindings turns false; nothing else changes.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.fragment_eni_live_play_istant_win_play_info_text, 1);
    viewIds.put(R.id.fragment_eni_live_play_istant_win_play_time, 2);
    viewIds.put(R.id.fragment_eni_live_play_istant_win_play_images_container, 3);
    viewIds.put(R.id.fragment_eni_live_play_istant_win_play_touch_botton, 4);
    viewIds.put(R.id.fragment_eni_live_play_istant_win_play_animation_glass, 5);
  }
}
