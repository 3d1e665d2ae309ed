/*
 * Binds a layout whose root is a ViewSwitcher containing a WebView. mapBindings fills two slots,
 * the root at 0 and the web view at 1. The private constructor hands both to
 * WebViewSwitcherBinding, which exposes the root as switcher. No variables are bound, so rebinding
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PaypalCardBinding extends WebViewSwitcherBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.fragment_paypal_card_web_webview, 1);
  }

  private long dirtyFlags = -1;

  public PaypalCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the single mapped WebView id at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  private PaypalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewSwitcher) bindings[0]
        , (WebView) bindings[1]
        );
    // Clears the root's tag, then setRootTag attaches this binding to it. invalidateAll queues the
    // first executeBindings pass.
    this.switcher.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
