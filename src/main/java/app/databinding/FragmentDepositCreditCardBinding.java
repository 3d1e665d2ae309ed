/*
 * Binds a layout holding a button, a view switcher and a web view, none of which takes data.
 * mapBindings places the views into numbered slots. The private constructor casts them for the
 * superclass and registers the binding on the root. The dirty-flag methods then only track whether
 * the single empty binding pass has run.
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
 * Binds fragment_profile_credit_card_web (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentDepositCreditCardBinding extends AbstractFragmentDepositCreditCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root takes slot 0 and the three ids take slots 1 to 3, so mapBindings is asked for 4
    // slots. Any new id must also raise that count and gain a cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_deposit_credit_card_deposit_button, 1);
    sViewsWithIds.put(R.id.view_switcher, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentDepositCreditCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDepositCreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ViewSwitcher) bindings[2]
        , (android.webkit.WebView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variable, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass. After it, hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
