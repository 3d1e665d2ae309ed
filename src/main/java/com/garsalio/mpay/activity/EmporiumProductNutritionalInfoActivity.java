/*
 * Shows the description and nutritional values of a product passed in the launching Intent:
 * onCreate inflates the layout, reads the extra, disables the cart and binds, and binding depends
 * on readTransactionData having run first.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import app.databinding.ItemDetailBinding;

public class EmporiumProductNutritionalInfoActivity extends BaseEmporiumCartActivity {

    private ItemDetailBinding binding;

    private EmporiumProduct product;

    /**
     * If the Intent had no product extra, product is null and the views keep their inflated
     * defaults.
     */
    private void bindProduct() {
        if (product != null) {
            binding.titleText.setText(product.getDescription());
            binding.twoTextLayout.firstText.setText(R.string.nutritional_info);
            binding.twoTextLayout.secondText.setText(product.getProductNutritionValues());
        }
    }

    @Override
    protected void readTransactionData(Intent intent) {
        // Only the emporium product key is read here; an Intent carrying just an alternate product
        // leaves product null.
        if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_PRODUCT")) {
            product = (EmporiumProduct) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_PRODUCT");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ItemDetailBinding) inflateWithBase(R.layout.activity_emporium_product_nutritional_info);

        setToolbarIcon(R.drawable.ic_back_black);
        setTitleRes(R.string.nutritional_info);

        readTransactionData(getIntent());
        setCartEnabled(false);
        bindProduct();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is routed through onBackPressed, so any back handling in the base classes
        // applies here too.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
