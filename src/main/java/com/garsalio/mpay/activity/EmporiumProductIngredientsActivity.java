/*
 * Shows the ingredients and allergens of one product that arrives in the launching Intent, either
 * as an emporium product or as an alternate-station product. onCreate inflates the layout, reads
 * the Intent extra, disables the cart and then binds the views, so binding only sees a product
 * because readTransactionData has already run. For the alternate product, the screen also logs a
 * page-enter analytics event. It shows a fixed allergen notice instead of per-product allergens,
 * and turns the price text into a link that opens an allergen web page taken from the session's
 * application settings.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import app.databinding.SelectionBinding;
import app.session2.AppSession;

public class EmporiumProductIngredientsActivity extends BaseEmporiumCartActivity {

    /**
     * Layout binding cast from inflateWithBase in onCreate; every bind step below needs it to be
     * assigned first.
     */
    private SelectionBinding binding;

    /**
     * readTransactionData sets at most one of product and altProduct; if neither extra is present,
     * both stay null and bindProduct leaves the layout as inflated.
     */
    private EmporiumProduct product;
    private AltProduct altProduct;

    /**
     * The emporium product takes precedence; the alternate branch runs only when product is null.
     */
    private void bindProduct() {
        if (product != null) {
            binding.subtitleText.setText(product.getDescription());
            binding.secondSection.firstText.setText(R.string.ingredients);
            binding.secondSection.secondText.setText(product.getProductIngredients());
            binding.firstSection.firstText.setText(R.string.allergens);
            binding.firstSection.secondText.setText(product.getAllergens());
        } else if (altProduct != null) {
            Bundle bundle = new Bundle();
            // Logged each time bindProduct runs for an alternate product, which happens once per
            // onCreate, so a recreated activity logs it again.
            bundle.putString("cta_enter", "ALT_006_ENTER");
            logAnalyticsEvent("page_enter", bundle);

            binding.subtitleText.setText(altProduct.getDescription());
            binding.secondSection.firstText.setText(R.string.ingredients);
            binding.secondSection.secondText.setText(altProduct.getProductIngredients());
            binding.firstSection.firstText.setText(R.string.allergens);

            // Alternate products carry no allergen text of their own here, so a fixed resource
            // string is shown and the divider that belongs to this section is revealed.
            binding.firstSection.secondText.setText(R.string.allergens_info_text);
            binding.getRoot().findViewById(R.id.activity_emporium_product_ingredients_allergens_divider).setVisibility(View.VISIBLE);

            binding.priceText.setVisibility(View.VISIBLE);
            // The price text view is reused as a clickable link rather than to show a price.
            binding.priceText.setOnClickListener(this::openAllergensUrl);
        }
    }

    private void openAllergensUrl(View view) {
        // Each level of the settings chain is checked for null; if the settings, the static page
        // or the URL is missing, the tap does nothing.
        if (AppSession.getInstance().getApplicationSettings() != null
                && AppSession.getInstance().getApplicationSettings().getStaticPage() != null
                && AppSession.getInstance().getApplicationSettings().getStaticPage().getAltAllergensUrl() != null) {

            launchWebContent(getString(R.string.allergens),
                    AppSession.getInstance().getApplicationSettings().getStaticPage().getAltAllergensUrl(),
                    null,
                    false,
                    true,
                    false
            );
        }
    }

    @Override
    protected void readTransactionData(Intent intent) {
        // If both extras are present, the emporium product wins and the alternate product is
        // ignored.
        if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_PRODUCT")) {
            product = (EmporiumProduct) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_PRODUCT");
        } else if (intent.hasExtra("com.garsalio.mpay.ALT_STATION_PRODUCT")) {
            altProduct = (AltProduct) intent.getSerializableExtra("com.garsalio.mpay.ALT_STATION_PRODUCT");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SelectionBinding) inflateWithBase(R.layout.activity_emporium_product_ingredients);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.ingredients_and_allergens);

        // Must come before bindProduct, which reads the fields set here.
        readTransactionData(getIntent());
        setCartEnabled(false);
        bindProduct();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen directly.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
