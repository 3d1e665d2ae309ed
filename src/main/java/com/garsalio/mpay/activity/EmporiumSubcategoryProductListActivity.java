/*
 * Lists the products of one category, filtered by subcategory, under a header that shows the
 * station and time slot held by the base class. Intent extras provide the parent category, the
 * subcategory list and, optionally, one preselected subcategory. onCreate reads them, then
 * showStationInfo fills the header and calls showCategories, which picks the selected subcategory
 * and calls showProducts to filter the session catalog by that subcategory's id. A preselected
 * subcategory hides the row of subcategories and shows only its products. The header search bar
 * only opens the search screen, and resume or a failed cart update rebuild the grid from the
 * session catalog.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.EmporiumCategoryAdapter;
import app.adapters.EmporiumProductAdapter;
import app.databinding.ListsScreenBinding;
import app.session2.AppSession;
import format.Formatters;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import java.util.ArrayList;
import java.util.List;

public class EmporiumSubcategoryProductListActivity extends BaseEmporiumCartActivity implements EmporiumCategoryAdapter.CategorySelectListener, EmporiumProductAdapter.ProductListener {

    private ListsScreenBinding binding;
    /**
     * Subcategories shown in the horizontal row; replaced by an empty list when a subcategory is
     * preselected, which hides the row.
     */
    private List<EmporiumCategory> categories;
    private EmporiumCategory category;
    /**
     * Preselected subcategory from the intent; when present it becomes the only selection and
     * takes over the header title.
     */
    private EmporiumCategory subcategory;
    /**
     * The subcategory whose products are shown; showProducts reads its id, so it must be set
     * before any call to showProducts.
     */
    private EmporiumCategory selectedSubcategory;
    /**
     * Stays null until showProducts first finds at least one product; onResume and
     * onCartUpdateFailed treat a non-null value as proof that the grid was built.
     */
    private EmporiumProductAdapter productAdapter;
    @Override
    protected String getScreenTitle() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ListsScreenBinding) inflateWithBase(R.layout.activity_emporium_subcategory_product_list);

        setToolbarIcon(R.drawable.ic_back_black);

        // Must run before the title and showStationInfo, because both read category, subcategory
        // and categories.
        readTransactionData(getIntent());

        // An empty category description falls back to the generic category title.
        if(category != null && !category.getDescription().isEmpty()){
            setTitleText(category.getDescription());
        }else{
            setTitleRes(R.string.category_title);
        }

        setCartEnabled(true);

        showStationInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showStationInfo() {
        if (emporiumStation != null) {
            // Joins the non-empty parts with " - ", for example business name, street and city
            // give "Name - Street - City"; a missing address or city is left out.
            String address = emporiumStation.getBusinessName();

            if(emporiumStation.getAddress() != null && !emporiumStation.getAddress().isEmpty()){
                address = address + " - " + emporiumStation.getAddress();
            }

            if(emporiumStation.getCity() != null && !emporiumStation.getCity().isEmpty()){
                address = address + " - " + emporiumStation.getCity();
            }

            binding.headerInclude.secondText.setText(address);
        }

        if(timeslot != null){
            // Each end of the time slot is formatted from its ISO string, and the two are joined
            // with " - ".
            String time = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) +" - "+ Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
            binding.headerInclude.firstText.setText(time);
        }

        // the search bar is not editable here, tapping it opens the search screen
        AppCompatEditText searchBar =  binding.headerInclude.headerView.inputView;
        searchBar.setInputType(InputType.TYPE_NULL);
        // Without focus the first tap fires the click listener; a focusable field would take focus
        // on that tap instead.
        searchBar.setFocusable(false);
        searchBar.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
            // Only the collector is passed, so the search screen opens with an empty query.
            openEmporiumProductSearch(bundle);
        });

        // The preselected subcategory takes priority over the category for the header title.
        if(category != null && subcategory == null){
            binding.titleText.setText(category.getDescription());
        }else if(subcategory != null){
            binding.titleText.setText(subcategory.getDescription());
        }

        showCategories();
    }

    private void showCategories() {
        // With no subcategories, the empty-state content shows and both lists are hidden;
        // showProducts is not called, so selectedSubcategory stays null.
        if (categories != null && categories.size() > 0) {
            if(subcategory == null){
                // By default the first subcategory is marked selected, for example Drinks in a
                // list of Drinks and Snacks.
                categories.get(0).setSelected(true);
                selectedSubcategory = categories.get(0);
            }else{
                // The list is emptied so that the visibility check below hides the row, leaving
                // the preselected subcategory as the only one shown.
                categories = new ArrayList<>();
                subcategory.setSelected(true);
                selectedSubcategory = subcategory;
            }

            EmporiumCategoryAdapter subcategoryAdapter = new EmporiumCategoryAdapter(categories, this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
            binding.secondRecycler.setLayoutManager(layoutManager);
            binding.secondRecycler.setAdapter(subcategoryAdapter);
            binding.secondRecycler.setVisibility(!categories.isEmpty()? View.VISIBLE: View.GONE);

            // The empty-state content is hidden first; showProducts shows it again if no product
            // matches.
            binding.contentLayout.setVisibility(View.GONE);
            showProducts();
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.secondRecycler.setVisibility(View.GONE);
            binding.firstRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the grid from the current session catalog on every call, keeping products whose
     * subcategory id equals the selected one's id under ==. When there are no matches, the grid is
     * hidden and the empty-state content shows.
     */
    private void showProducts() {

        List<EmporiumProduct> catalogProducts = AppSession.getInstance().getCatalogProducts();

        List<EmporiumProduct> selectedProducts = new ArrayList<>();

        if (catalogProducts != null && catalogProducts.size() > 0) {

            for (EmporiumProduct product : catalogProducts ) {

                if (product.getSubcategoryId() == selectedSubcategory.getId()) {
                    selectedProducts.add(product);
                }
            }
        }

        if (selectedProducts.size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            binding.firstRecycler.setLayoutManager(layoutManager);
            // A new adapter is created each time, so the grid reflects the catalog's current cart
            // quantities.
            productAdapter = new EmporiumProductAdapter(selectedProducts, this,this, true);
            binding.firstRecycler.setAdapter(productAdapter);
            binding.firstRecycler.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.firstRecycler.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void readTransactionData(Intent intent) {
        super.readTransactionData(intent);

        // Uses getIntent() here but the parameter below; onCreate passes getIntent(), so they are
        // the same intent.
        if(getIntent().hasExtra("com.garsalio.mpay.EMPORIUM_SUBCATEGORY_LIST")){

            categories = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.EMPORIUM_SUBCATEGORY_LIST");
        }

        if(intent.hasExtra("com.garsalio.mpay.EMPORIUM_CATEGORY")){

            // The category and subcategory arrive as Serializable extras, while the subcategory
            // list is a Parcelable list.
            category = (EmporiumCategory) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_CATEGORY");
        }

        if(intent.hasExtra("com.garsalio.mpay.EMPORIUM_SUBCATEGORY")){

            subcategory = (EmporiumCategory) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_SUBCATEGORY");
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
        changeProductQuantity(product,transactionDataCollector.getEmporiumTransaction().getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is refreshed only once it has been built, which also ensures
        // selectedSubcategory is set.
        if (productAdapter != null) {
            showProducts();
        }
    }

    @Override
    protected void onCartUpdateFailed(EmporiumProduct product) {
        // Quantities are synced before the refresh so the rebuilt grid shows the session's state
        // after the failure.
        syncAllQuantities();
        if (productAdapter != null) {
            showProducts();
        }
    }

    @Override
    protected void onCartUpdateSucceeded(EmporiumProduct product) {
        setCartQuantity(product);
    }


    @Override
    public void onSubcategorySelected(EmporiumCategory subcategory) {
        // A tap in the subcategory row changes the selection and filters the grid again.
        selectedSubcategory = subcategory;
        showProducts();
    }
}
