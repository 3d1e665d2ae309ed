/*
 * Binds a message dialog layout to typed view fields without any data variables. The public
 * constructor has ViewDataBinding.mapBindings walk the inflated tree and fill a 20-slot array:
 * slot 0 is the root, and slots 1 to 19 are the views whose ids appear in viewIdMap. The private
 * constructor casts each slot and passes it to the parent, keeps the root itself, tags the root
 * with this binding and calls invalidateAll. The remaining overrides only track one dirty flag.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;
import com.linearlistview.LinearListView;

public class DialogMessageBinding extends AbstractDialogMessageBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Adding a view means adding
   * an entry here, raising the slot count in the public constructor, and passing the new slot to
   * the parent.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.dialog_message_container, 1);
    viewIdMap.put(R.id.dialog_message_image, 2);
    viewIdMap.put(R.id.dialog_message_image_alternative, 3);
    viewIdMap.put(R.id.dialog_message_content_image, 4);
    viewIdMap.put(R.id.dialog_message_title, 5);
    viewIdMap.put(R.id.dialog_message_text, 6);
    viewIdMap.put(R.id.dialog_message_opensans_text, 7);
    viewIdMap.put(R.id.dialog_message_more_info_message, 8);
    viewIdMap.put(R.id.dialog_message_warning_layout_container, 9);
    viewIdMap.put(R.id.dialog_message_warning_layout_title, 10);
    viewIdMap.put(R.id.dialog_message_warning_layout_message, 11);
    viewIdMap.put(R.id.dialog_message_custom_layout, 12);
    viewIdMap.put(R.id.dialog_message_listview, 13);
    viewIdMap.put(R.id.dialog_message_checkox, 14);
    viewIdMap.put(R.id.dialog_footer_text, 15);
    viewIdMap.put(R.id.dialog_message_negative_button, 16);
    viewIdMap.put(R.id.dialog_message_positive_button, 17);
    viewIdMap.put(R.id.dialog_message_third_button, 18);
    viewIdMap.put(R.id.dialog_message_close_image, 19);
  }

  // views
  @NonNull
  private final RelativeLayout dialogContainer;

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until
   * executeBindings first clears it.
   */
  private long dirtyFlags = -1;

  public DialogMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the slot count: the root at 0 plus the 19 ids mapped above. Each slot must lie below
    // this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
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
    // Setting the flag alone would leave no executeBindings pass scheduled; requestRebind queues
    // one.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false tells the base class no rebind is needed; with a local field count of 0,
      // no field is registered to call this.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  private DialogMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. Slot 15, the footer text,
    // comes first and slot 14, the checkbox, second. Each cast must match the view's real class in
    // the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[15]
        , (AppCompatCheckBox) bindings[14]
        , (ImageView) bindings[19]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[12]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearListView) bindings[13]
        , (TextView) bindings[8]
        , (Button) bindings[16]
        , (MultipleFontTextView) bindings[7]
        , (Button) bindings[17]
        , (MultipleFontTextView) bindings[6]
        , (Button) bindings[18]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        );
    // The root RelativeLayout in slot 0 has no parent field, so it is kept here. Its tag is
    // cleared, then setRootTag tags the root with this binding so the binding can be looked up
    // from the view.
    this.dialogContainer = (RelativeLayout) bindings[0];
    this.dialogContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
