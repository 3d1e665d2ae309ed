/*
 * Connects the login screen's mail field, password field and login button (slots 2, 3 and 4) to
 * EditFieldsBinding. The toolbar in slot 1 is wrapped in a LayoutToolbarBinding, and the root is
 * kept in slot 0. The binding has no variables or observables, so its pass only clears a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EnjoyLoginActivityBinding extends EditFieldsBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slot 0 is left out of the table and is read as the root layout.
   */
  private static final SparseIntArray viewIdsMap;

  static {
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.toolbar, 1);
      viewIdsMap.put(R.id.activity_enjoy_login_mail, 2);
      viewIdsMap.put(R.id.activity_enjoy_login_password, 3);
      viewIdsMap.put(R.id.activity_enjoy_login_button, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 makes the binding report pending work until it has run once.
   */
  private long dirtyFlags = -1;
  public EnjoyLoginActivityBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A length of 5 covers slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // The queued pass brings dirtyFlags back to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every id without storing the value.
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * The superclass receives the button first and then the two EditTexts (slot 4, slot 2, slot 3),
   * followed by a toolbar binding that is null if slot 1 was empty.
   */
  private EnjoyLoginActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // bindings[0] -> LinearLayout
      // bindings[4] -> Button
      // bindings[2] -> EditText
      // bindings[3] -> EditText
      super(bindingComponent, root, 0, (Button) bindings[4], (EditText) bindings[2], (EditText) bindings[3]
          , (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
          );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
