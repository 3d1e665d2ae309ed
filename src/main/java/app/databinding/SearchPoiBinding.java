/*
 * Binds a form built from a text field, an ImageView, a SeekBar with a value label, a checkbox
 * with its label, a RecyclerView, a Button and several LinearLayout containers. All fourteen
 * mapped views are passed to EditProfileBinding. Nothing here binds variables or observable
 * fields, so the rebind cycle only moves dirtyFlags between 0x1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class SearchPoiBinding extends EditProfileBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  public SearchPoiBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: slot 0 has no viewIds entry and comes from its tag, while slots 1 to 13 are
    // looked up by the ids in viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
  }

  /**
   * No private root field is kept: slot 0 goes to the base as a LinearLayout with the thirteen
   * views found by id. Each cast must match the widget class in the layout, or ClassCastException
   * is thrown while this constructor runs.
   */
  private SearchPoiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatEditText) bindings[4],
        (ImageView) bindings[2],
        (LinearLayout) bindings[7],
        (AppCompatTextView) bindings[9],
        (AppCompatCheckBox) bindings[8],
        (LinearLayout) bindings[11],
        (AppCompatTextView) bindings[12],
        (RecyclerView) bindings[13],
        (SeekBar) bindings[5],
        (AppCompatTextView) bindings[6],
        (LinearLayout) bindings[0],
        (Button) bindings[10],
        (CardView) bindings[3],
        (LinearLayout) bindings[1]
         );
    // Clears the tag on the base's footerLayout view before setRootTag tags the root with this
    // binding.
    this.footerLayout.setTag(null);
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
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  static {
    // Slot numbers here must agree with the indexes the constructor reads. For example, the
    // prediction list id goes to slot 13, which is read back as the RecyclerView.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.activity_search_poi_toolbar, 1);
    viewIds.put(R.id.activity_search_poi_close_icon, 2);
    viewIds.put(R.id.activity_search_poi_search_detailed_container, 3);
    viewIds.put(R.id.activity_search_poi_address_search_text, 4);
    viewIds.put(R.id.activity_search_poi_radius_slider, 5);
    viewIds.put(R.id.activity_search_poi_radius_slider_value_text, 6);
    viewIds.put(R.id.activity_search_poi_multicard_checkbox_container, 7);
    viewIds.put(R.id.activity_search_poi_multicard_checkbox_value, 8);
    viewIds.put(R.id.activity_search_poi_multicard_checkbox_label, 9);
    viewIds.put(R.id.activity_search_poi_search_button, 10);
    viewIds.put(R.id.activity_search_poi_my_location_container, 11);
    viewIds.put(R.id.activity_search_poi_my_location_text, 12);
    viewIds.put(R.id.activity_search_poi_prediction_list, 13);
  }
}
