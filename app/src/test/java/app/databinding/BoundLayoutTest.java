package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A bound layout inflated and bound the way the mapper binds it: the binding finds its views by
 * id under the tagged root, clears the root tag and runs its bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutTest {

  @Test
  public void bindingFindsTheLayoutsViewsAndClearsTheRootTag() {
    Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light);
    View root = LayoutInflater.from(context).inflate(R.layout.list_item_card_image, null, false);
    assertEquals("layout/list_item_card_image_0", root.getTag());

    CardImageItemBindingImpl binding = new CardImageItemBindingImpl(null, root);
    binding.executePendingBindings();

    assertSame(root, binding.getRoot());
    assertNull(root.getTag());
    assertSame(root.findViewById(R.id.list_item_card_image_cardview), binding.card);
    assertSame(root.findViewById(R.id.list_item_card_image_imageview), binding.image);
    assertSame(root.findViewById(R.id.list_item_card_image_container), binding.container);
  }
}
