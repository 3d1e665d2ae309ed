/*
 * Shows the full result set of a search received through the intent as a two-column grid, under a
 * header with the query and the product count, and lets the user open a product or change its cart
 * quantity. On every resume it copies cart quantities from the session catalog onto the result
 * items by id and then rebuilds the grid, so changes made on other screens appear. Quantity
 * changes go to changeProductQuantity in the base class, which reports back through
 * onCartUpdateSucceeded or onCartUpdateFailed. On failure, quantities are synced again and the
 * grid is rebuilt.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.EmporiumProductAdapter;
import app.databinding.TwoTextListBinding;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import java.util.ArrayList;
import java.util.List;

public class EmporiumSearchProductListActivity extends BaseEmporiumCartActivity implements EmporiumProductAdapter.ProductListener {
    private TwoTextListBinding listBinding;
    private List<EmporiumProduct> searchResults;
    private String searchString;

    @Override
    protected String getScreenTitle() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listBinding = (TwoTextListBinding) inflateWithBase(R.layout.activity_emporium_search_product_list);
        // Set before readTransactionData so that an intent without the list extra leaves an empty
        // list, which syncCartQuantities and showResults can still iterate.
        searchResults = new ArrayList<>();
        readTransactionData(getIntent());
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.search);
        setCartEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void readTransactionData(Intent intent) {
        super.readTransactionData(intent);
        // Reads getIntent() rather than the parameter; onCreate passes getIntent(), so both refer
        // to the same intent.
        if(getIntent().hasExtra("com.garsalio.mpay.EMPORIUM_PRODUCT_LIST")){

            searchResults = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.EMPORIUM_PRODUCT_LIST");
        }

        if(getIntent().hasExtra("com.garsalio.mpay.SEARCH_STRING")){
            searchString = getIntent().getStringExtra("com.garsalio.mpay.SEARCH_STRING");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Quantities are synced before showResults so the new adapter is built with current cart
        // counts.
        syncCartQuantities();
        showResults();
    }

    private void showResults(){

        if(searchString != null && !searchString.isEmpty()){
            // The title is set only for a non-empty query; otherwise the layout's own text stays.
            listBinding.titleText.setText(getString(R.string.results_for, searchString));
        }

        if(searchResults != null){
            // The subtitle uses the count of received results, for example 3 products formats
            // n_products with 3.
            listBinding.subtitleText.setText(getString(R.string.n_products,searchResults.size()));
        }

        // Each call creates a new layout manager and a new adapter over searchResults.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        listBinding.listView.setLayoutManager(layoutManager);

        EmporiumProductAdapter emporiumProductAdapter = new EmporiumProductAdapter(searchResults, this, this,true);
        listBinding.listView.setAdapter(emporiumProductAdapter);
    }

    /**
     * Compares each result with every catalog product by id using equals and copies the catalog's
     * cart quantity onto the result, for example a result with id "42" takes quantity 3 from the
     * catalog entry "42". A result with no catalog match keeps its current quantity.
     */
    private void syncCartQuantities() {

        for (EmporiumProduct product : searchResults) {

            for (EmporiumProduct catalogProduct : AppSession.getInstance().getCatalogProducts()) {

                if (product.getId().equals(catalogProduct.getId())) {
                    product.setQuantityInCart(catalogProduct.getQuantityInCart());
                }
            }
        }
    }

    @Override
    public void onProductClicked(EmporiumProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
        bundle.putSerializable("com.garsalio.mpay.EMPORIUM_PRODUCT", product);
        openEmporiumProductDetail(bundle);
    }

    @Override
    public void onQuantityChanged(EmporiumProduct product) {
        // The product change is tied to the id of the current emporium transaction held in the
        // collector.
        changeProductQuantity(product,transactionDataCollector.getEmporiumTransaction().getId());
    }

    @Override
    protected void onCartUpdateFailed(EmporiumProduct product) {
        // After a failure, the base-class quantities are synced first, then copied onto the
        // results, and the grid is redrawn from them.
        syncAllQuantities();
        syncCartQuantities();
        showResults();
    }

    @Override
    protected void onCartUpdateSucceeded(EmporiumProduct product) {
        // On success, only the base-class cart quantity is updated; the grid is not rebuilt.
        setCartQuantity(product);
    }
}
