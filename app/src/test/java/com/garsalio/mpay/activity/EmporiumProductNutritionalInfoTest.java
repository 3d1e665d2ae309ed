/*
 * Starts the nutritional info screen with a product built in memory and passed as a Serializable
 * extra, then checks the texts it shows and that the cart text belongs to the same window.
 * textShown searches the view tree for a TextView whose whole text equals the one given, so a
 * partial match never counts.
 */
package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

/**
 * The shop's nutritional info screen, opened as the product detail opens it, shows the product's
 * description and its nutritional values inside the shop's cart frame.
 */
@RunWith(RobolectricTestRunner.class)
public class EmporiumProductNutritionalInfoTest {

    @Test
    public void showsTheProductsNutritionalValues() {
        EmporiumProduct product = new EmporiumProduct();
        product.setDescription("Panino integrale");
        product.setProductNutritionValues("Energia 250 kcal");
        // The cast chooses the Serializable overload of putExtra, under the key the screen reads
        // the product from.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EmporiumProductNutritionalInfoActivity.class)
                .putExtra("com.garsalio.mpay.EMPORIUM_PRODUCT", (Serializable) product);

        EmporiumProductNutritionalInfoActivity screen = Robolectric.buildActivity(EmporiumProductNutritionalInfoActivity.class, intent).setup().get();

        TextView name = screen.findViewById(R.id.activity_emporium_product_nutritional_info_product_name);
        assertEquals("Panino integrale", name.getText().toString());
        TextView cart = screen.findViewById(R.id.activity_emporium_cart_total_item_text);
        // The cart text's root view is the window's decor view, so the cart frame is laid out in
        // this screen and not in some other window.
        assertEquals(screen.getWindow().getDecorView(), cart.getRootView());
        assertEquals(true, textShown(screen.getWindow().getDecorView(), "Energia 250 kcal"));
        assertEquals(true, textShown(screen.getWindow().getDecorView(), screen.getString(R.string.nutritional_info)));
    }

    static boolean textShown(android.view.View view, String text) {
        // contentEquals needs the exact text: "Energia 250" would not match "Energia 250 kcal";
        // visibility is not checked, unlike DocumentsTest.collect.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (textShown(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
