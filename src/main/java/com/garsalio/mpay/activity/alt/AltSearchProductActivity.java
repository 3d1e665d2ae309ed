/*
 * Offers a live text search over every product in the session's alt catalogue. setupSearch
 * flattens the catalogue once into allProducts, attaches an empty SearchResultAdapter and wires
 * the input field. Each text change filters the products and updates the adapter, and clearing
 * empties both results and query. The IME done action opens AltSearchProductListActivity with the
 * current query and matches. Picking a single result opens AltProductDetailActivity.
 * filteredProducts and searchQuery are the state shared by the watcher, the clear icon and the
 * editor action.
 */
package com.garsalio.mpay.activity.alt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsalio.enilive.R;
import app.databinding.AbstractProductSearchActivityBinding;
import app.session2.AppSession;
import app.timeslot.SearchResultAdapter;

import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class AltSearchProductActivity extends AltCartBaseActivity implements SearchResultAdapter.ProductClickListener {

    private AbstractProductSearchActivityBinding binding;
    private SearchResultAdapter adapter;
    private List<AltProduct> filteredProducts;
    private List<AltProduct> allProducts;
    /**
     * Null when the field is empty or cleared. The done action launches only when this is
     * non-empty.
     */
    private String searchQuery;

    private void setupSearch() {
        AppSession session = AppSession.getInstance();
        // Built once per setupSearch call, as a new list of the catalogue's products at that
        // moment.
        allProducts = session.getAltCatalog().getCategories().stream()
                .map(AltCategory::getProducts)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());

        filteredProducts = new ArrayList<>();
        adapter = new SearchResultAdapter(new ArrayList<>(), "", this, this);
        binding.recyclerList.setAdapter(adapter);
        binding.listLayout.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon and refilters. Empty text hides the icon and
                // resets the adapter, results and query, so a later done action launches nothing.
                if (s.length() > 0) {
                    binding.listLayout.iconView.setVisibility(View.VISIBLE);
                    filterProducts(s.toString());
                } else {
                    binding.listLayout.iconView.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.updateResults(new ArrayList<>(), "");
                    }
                    filteredProducts = new ArrayList<>();
                    searchQuery = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.listLayout.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Done is consumed even when nothing is launched. Other actions return false, so
                // their default handling continues.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    if (searchQuery != null && !searchQuery.isEmpty() && filteredProducts != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.garsalio.mpay.SEARCH_STRING", searchQuery);
                        // Hands the current matches, the query and the data collector to the list
                        // screen.
                        bundle.putSerializable("com.garsalio.mpay.ALT_PRODUCT_LIST", (Serializable) filteredProducts);
                        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
                        launchActivity(AltSearchProductListActivity.class, bundle);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.listLayout.iconView.setOnClickListener(v -> onClearClicked(v));
        binding.listLayout.inputView.setOnClickListener(v -> onSearchBarClicked(v));
        // Gaining focus logs the same searchbar event as a click does.
        binding.listLayout.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Bundle action = new Bundle();
                    action.putString("cta_key", "ALT_007_B_SEARCHBAR");
                    logAnalyticsEvent("tap_cta", action);
                }
            }
        });
    }

    /**
     * Setting empty text also triggers onTextChanged with length 0, which runs the same reset.
     */
    private void onClearClicked(View view) {
        searchQuery = null;
        binding.listLayout.inputView.setText("");
        filteredProducts = new ArrayList<>();
        if (adapter != null) {
            adapter.updateResults(new ArrayList<>(), "");
        }
    }

    private void onSearchBarClicked(View view) {
        Bundle action = new Bundle();
        action.putString("cta_key", "ALT_007_B_SEARCHBAR");
        logAnalyticsEvent("tap_cta", action);
    }

    /**
     * Matches case-insensitively on a substring of the description, lowercased with the default
     * locale. For example, query "LAT" matches "Caffè Latte" because "caffè latte" contains "lat".
     * Matches keep catalogue order.
     */
    private void filterProducts(String query) {
        searchQuery = query;
        filteredProducts = allProducts.stream()
                .filter(product -> product.getDescription().toLowerCase().contains(query.toLowerCase()))
                .collect(Collectors.toList());
        if (adapter != null) {
            adapter.updateResults(filteredProducts, query);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupSearch wires its views.
        binding = (AbstractProductSearchActivityBinding) inflateWithBase(R.layout.activity_alt_search_product);
        setToolbarIcon(R.drawable.ic_ab_up);
        restoreFromIntent(getIntent());
        setTitleRes(R.string.search);
        setupSearch();
        Bundle action = new Bundle();
        action.putString("cta_enter", "ALT_007_ENTER");
        logAnalyticsEvent("page_enter", action);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Bundle action = new Bundle();
            action.putString("cta_key", "ALT_007_A_BACK");
            logAnalyticsEvent("tap_cta", action);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProductSelected(AltProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION_PRODUCT", product);
        launchActivity(AltProductDetailActivity.class, bundle);
    }
}
