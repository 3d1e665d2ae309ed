/*
 * Checks the generated data binding path for activity_alt_cart. DataBindingUtil with
 * DataBinderMapperImpl returns an AltCartBinding whose expanded variable drives visibility and
 * icon rotation. Mismatched layouts, unknown tags, a missing tag and an unmapped layout id are
 * refused or give no binding.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.DataBinderMapperImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bound layouts go through DataBindingUtil and the app's mapper: the mapper picks the binding
 * class by layout id and root tag, and the binding writes its variables into the views.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {
  private LayoutInflater inflater;

  @Before
  public void setUp() {
    // The inflater uses an AppCompat light theme, so theme attributes in the layouts resolve
    // during inflation.
    Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light);
    inflater = LayoutInflater.from(context);
  }

  @Test
  public void inflatedLayoutGetsItsBindingAndAVariableReachesTheViews() {
    AbstractAltCartBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.activity_alt_cart, null, false);

    assertTrue(binding instanceof AltCartBinding);
    View root = binding.getRoot();
    // After binding, the root's layout tag is expected to be cleared.
    assertNull(root.getTag());

    binding.setExpanded(true);
    // executePendingBindings applies the new value at once; without it the views could still show
    // the old state when asserted.
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.expandableRecycler.getVisibility());
    // Expanded turns the icon to 270 degrees and collapsed to 90; the divider's visibility is
    // checked only when collapsed.
    assertEquals(270f, binding.expandIcon.getRotation(), 0f);

    binding.setExpanded(false);
    binding.executePendingBindings();
    assertEquals(View.GONE, binding.expandableRecycler.getVisibility());
    assertEquals(View.GONE, binding.expandableDivider.getVisibility());
    assertEquals(90f, binding.expandIcon.getRotation(), 0f);
  }

  @Test
  public void aTagTheMapperDoesNotKnowIsRejected() {
    View other = inflater.inflate(R.layout.list_item_card_image, null, false);
    // A view inflated from another layout but given with activity_alt_cart's id is refused, and
    // the message must name the expected layout.
    IllegalArgumentException wrongLayout = assertThrows(IllegalArgumentException.class,
        () -> new DataBinderMapperImpl().getDataBinder(null, other, R.layout.activity_alt_cart));
    assertTrue(wrongLayout.getMessage(), wrongLayout.getMessage().contains("activity_alt_cart"));

    View unknown = new View(inflater.getContext());
    unknown.setTag("layout/no_such_layout_0");
    // An unknown tag maps to layout id 0, and binding a view that carries it throws.
    assertEquals(0, new DataBinderMapperImpl().getLayoutId("layout/no_such_layout_0"));
    assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(unknown));
  }

  @Test
  public void aBoundLayoutWithoutItsTagIsRejected() {
    View root = inflater.inflate(R.layout.activity_alt_cart, null, false);
    root.setTag(null);
    // Any RuntimeException passes here, but its message must match exactly.
    RuntimeException e = assertThrows(RuntimeException.class,
        () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_alt_cart));
    assertEquals("view must have a tag", e.getMessage());
  }

  @Test
  public void aLayoutIdTheMapperDoesNotOwnGivesNoBinding() {
    ViewDataBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_month_year_picker, null, false);
    // For a layout the mapper gives no binding for, inflate returns null rather than throwing.
    assertNull(binding);
  }
}
