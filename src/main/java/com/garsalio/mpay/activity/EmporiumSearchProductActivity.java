/*
 * Live-filters the product catalog held in AppSession as the user types, shows the matches in a
 * SearchProductAdapter, and moves on to a result list screen on the keyboard Done action or to a
 * product detail screen when a result is tapped. Each non-empty text change calls filterProducts,
 * which records the query in searchString and replaces searchResults. Clearing the field or
 * tapping the clear icon resets both fields and empties the adapter. The Done handler depends on
 * those two fields matching: it opens the list screen only after a non-empty query has been
 * filtered, and sends the query, the matches and the transaction data collector in a Bundle.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.adapters.SearchProductAdapter;
import app.databinding.RecyclerHeaderBinding;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import java.util.ArrayList;
import java.util.List;

public class EmporiumSearchProductActivity extends BaseEmporiumCartActivity implements SearchProductAdapter.ProductClickListener {

    private RecyclerHeaderBinding searchBinding;
    private List<EmporiumProduct> searchResults;
    private SearchProductAdapter searchAdapter;
    /**
     * The query of the latest filter, or null while the field is empty; the Done handler uses null
     * or empty to mean there is nothing to show.
     */
    private String searchString;

    @Override
    protected String getScreenTitle() {
        // Returns null because onCreate sets the visible title through setTitleRes instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = (RecyclerHeaderBinding) inflateWithBase(R.layout.activity_search_emporium_product);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.search);

        readTransactionData(getIntent());
        setCartEnabled(false);
        setupListeners();
    }

    private void setupListeners() {
        searchResults = new ArrayList<>();
        // Starts with no products and an empty query string, which matches the empty input field.
        searchAdapter = new SearchProductAdapter(new ArrayList<>(), "", this,this);
        searchBinding.recyclerList.setAdapter(searchAdapter);
        searchBinding.headerInclude.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the clear icon and scans the whole catalog again, so
                // each keystroke produces a fresh result list.
                if(s.length() > 0){
                    searchBinding.headerInclude.iconView.setVisibility(View.VISIBLE);
                    filterProducts(s.toString());
                }else{
                    searchBinding.headerInclude.iconView.setVisibility(View.GONE);
                    if(searchAdapter != null){
                        searchAdapter.updateProducts(new ArrayList<>(), "");
                    }
                    // Resetting these fields makes a later Done action do nothing until the user
                    // types again.
                    searchResults = new ArrayList<>();
                    searchString = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBinding.headerInclude.inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // When there is no query, Done still returns true, so the action is consumed and
                // the screen stays put.
                if(searchString != null && !searchString.isEmpty() && searchResults != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("com.garsalio.mpay.SEARCH_STRING", searchString);
                    // searchResults is always assigned an ArrayList in this class, so this cast holds.
                    bundle.putParcelableArrayList("com.garsalio.mpay.EMPORIUM_PRODUCT_LIST", (ArrayList) searchResults);
                    // The collector goes along with the results so the list screen can read it in
                    // its own readTransactionData.
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
                    openEmporiumSearch(bundle);
                }
                return true;
            }
            // Other editor actions return false and get the default handling.
            return false;
        });

        searchBinding.headerInclude.iconView.setOnClickListener(v->{
            searchString = null;
            // Setting empty text also fires onTextChanged with length 0, which runs the same
            // reset; the lines below repeat it directly.
            searchBinding.headerInclude.inputView.setText("");
            searchResults = new ArrayList<>();
            if(searchAdapter != null){
                searchAdapter.updateProducts(new ArrayList<>(), "");
            }
        });

    }

    /**
     * Matching is a case-insensitive substring test on the description, for example "ola" matches
     * "Coca Cola" because "coca cola" contains "ola". Matches keep their catalog order, and an
     * absent or empty catalog gives an empty result.
     */
    private void filterProducts(String text) {

        searchString = text;

        List<EmporiumProduct> filteredProducts = new ArrayList<>();

        if (AppSession.getInstance().getCatalogProducts() != null && AppSession.getInstance().getCatalogProducts().size() > 0) {

            for (EmporiumProduct product : AppSession.getInstance().getCatalogProducts()) {

                if (product.getDescription().toLowerCase().contains(text.toLowerCase())) {
                    filteredProducts.add(product);
                }
            }

        }

        searchResults = filteredProducts;

        if (searchAdapter != null) {
            // The query is passed along with the matches, so the adapter receives the same text
            // that produced the list.
            searchAdapter.updateProducts(filteredProducts, text);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProductSelected(EmporiumProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
        bundle.putSerializable("com.garsalio.mpay.EMPORIUM_PRODUCT", product);
        openEmporiumProductDetail(bundle);
    }
}
