/*
 * Lists the search matches passed in by the search screen and lets the user change their cart
 * quantities or open a product. onCreate only reads the extras. populateResults sets the title,
 * the count and a new AltProductAdapter on every onResume, so returning from a detail screen
 * rebuilds the list. Add, remove and decrease actions go to the base class cart methods.
 */
package com.garsalio.mpay.activity.alt;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import app.databinding.TwoTextListBinding;
import app.timeslot.AltProductAdapter;

import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import java.util.ArrayList;
import java.util.List;

public class AltSearchProductListActivity extends AltCartBaseActivity implements AltProductAdapter.ProductActionListener {

    private TwoTextListBinding binding;

    /**
     * Starts empty and is replaced by the intent list when that extra is present. It can be null
     * if the extra holds null.
     */
    private List<AltProduct> products;
    private String searchString;

    /**
     * The title is set only for a non-empty search string, and the count only for a non-null list,
     * so 4 matches become n_products with 4. The adapter is rebuilt on each call.
     */
    private void populateResults() {
        if (searchString != null && !searchString.isEmpty()) {
            binding.titleText.setText(getString(R.string.results_for, searchString));
        }
        if (products != null) {
            binding.subtitleText.setText(getString(R.string.n_products, products.size()));
        }
        AltProductAdapter adapter = new AltProductAdapter(this, products, this, false);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void onAdd(AltProduct product) {
        increaseProductQuantity(product);
    }

    @Override
    public void onRemove(AltProduct product) {
        removeProductFromCart(product);
    }

    @Override
    public void onOpen(AltProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION_PRODUCT", product);
        launchActivity(AltProductDetailActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TwoTextListBinding) inflateWithBase(R.layout.activity_emporium_search_product_list);
        products = new ArrayList<>();
        restoreFromIntent(getIntent());
        if (getIntent().hasExtra("com.garsalio.mpay.ALT_PRODUCT_LIST")) {
            // The extra is cast to a list of products without a type check.
            products = (List<AltProduct>) getIntent().getSerializableExtra("com.garsalio.mpay.ALT_PRODUCT_LIST");
        }
        if (getIntent().hasExtra("com.garsalio.mpay.SEARCH_STRING")) {
            searchString = getIntent().getStringExtra("com.garsalio.mpay.SEARCH_STRING");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.search);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed rather than finish, so registered back callbacks get the
        // event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateResults();
    }

    /**
     * Maps decrease to addProductToCart, as the detail screen does.
     */
    @Override
    public void onDecrease(AltProduct product) {
        addProductToCart(product);
    }
}
