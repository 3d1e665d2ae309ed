/*
 * Shows the emporium catalog as a list of top-level categories, each with the subcategories whose
 * parent id points to it, under a header with the station and the chosen timeslot. The catalog
 * comes from the intent extras, and the category-to-subcategory map is rebuilt from it each time
 * the views are bound. Tapping a category or a subcategory opens the subcategory screen with the
 * parent's full subcategory list and the transaction collector, while tapping the read-only search
 * field opens product search. Back and the toolbar home button both navigate through routeByState.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CatalogCategoryAdapter;
import app.databinding.RecyclerViewBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumCatalog;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;

import format.Formatters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmporiumCatalogActivity extends BaseEmporiumCartActivity implements View.OnClickListener, CatalogCategoryAdapter.CategoryListener {

	private RecyclerViewBinding binding;

	/**
	 * Keyed by top-level category in catalog order; every category has an entry, which is an empty
	 * list when it has no subcategories.
	 */
	private HashMap<EmporiumCategory, List<EmporiumCategory>> subcategoriesByCategory;

	private String flowType;

	private EmporiumCatalog catalog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = (RecyclerViewBinding) inflateWithBase(R.layout.activity_emporium_catalog);
		setToolbarIcon(R.drawable.ic_back_black);
		setTitleRes(R.string.category);

		// Extras must be read before bindViews, which needs a non-null catalog to build the
		// category list.
		readTransactionData(getIntent());
		setCartEnabled(true);
		bindViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			routeByState(null);

			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		readTransactionData(getIntent());
		setCartEnabled(true);
		bindViews();
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so navigation is left entirely to routeByState.
		routeByState(null);
	}

	// HEADER

	private void bindViews() {
		binding.header.headerView.iconView.setOnClickListener(this);

		if (emporiumStation != null) {
			String stationInfo = emporiumStation.getBusinessName();

			if (emporiumStation.getAddress() != null && !emporiumStation.getAddress().isEmpty()) {
				stationInfo += " - " + emporiumStation.getAddress();
			}

			if (emporiumStation.getCity() != null && !emporiumStation.getCity().isEmpty()) {
				stationInfo += " - " + emporiumStation.getCity();
			}

			binding.header.secondText.setText(stationInfo);
		}

		if (timeslot != null) {
			String time = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
			binding.header.firstText.setText(time);
		}

		AppCompatEditText timeslotInput = binding.header.headerView.inputView;
		// No input type and no focus, so a tap never opens the keyboard and the field works as a
		// button into product search.
		timeslotInput.setInputType(InputType.TYPE_NULL);
		timeslotInput.setFocusable(false);
		timeslotInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
				openEmporiumProductSearch(bundle);
			}
		});

		setupCategoryList();
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}

	// LIST

	private void setupCategoryList() {
		// Rebuilds the map on every bind; the adapter gets this activity as the listener for both
		// category and subcategory taps.
		buildSubcategoryMap(catalog.getCategories(), catalog.getSubcategories());

		CatalogCategoryAdapter adapter = new CatalogCategoryAdapter(subcategoriesByCategory, this, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		binding.list.setLayoutManager(layoutManager);
		binding.list.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	@Override
	public void onCategoryClick(EmporiumCategory emporiumCategory) {
		// Map values are created as ArrayList in buildSubcategoryMap, which is why the cast for
		// the parcelable list holds.
		List<EmporiumCategory> subcategories = subcategoriesByCategory.get(emporiumCategory);

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("com.garsalio.mpay.EMPORIUM_SUBCATEGORY_LIST", (ArrayList<EmporiumCategory>) subcategories);
		bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
		bundle.putSerializable("com.garsalio.mpay.EMPORIUM_CATEGORY", emporiumCategory);
		openEmporiumSubcategory(bundle);
	}

	@Override
	public void onSubcategoryClick(EmporiumCategory subcategory) {
		Map.Entry<EmporiumCategory, List<EmporiumCategory>> categoryEntry = null;

		for (Map.Entry<EmporiumCategory, List<EmporiumCategory>> entry : subcategoriesByCategory.entrySet()) {
			// Finds the parent by comparing the subcategory's parent id with each category id; for
			// example, parent id 7 matches category 7. With a null parent id or no match, nothing
			// opens.
			if (subcategory.getParentCategoryId() != null && (subcategory.getParentCategoryId().intValue() == entry.getKey().getId())) {
				categoryEntry = entry;
				break;
			}
		}

		if (categoryEntry != null) {
			List<EmporiumCategory> subcategories = subcategoriesByCategory.get(categoryEntry.getKey());

			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("com.garsalio.mpay.EMPORIUM_SUBCATEGORY_LIST", (ArrayList<EmporiumCategory>) subcategories);
			bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
			bundle.putSerializable("com.garsalio.mpay.EMPORIUM_CATEGORY", categoryEntry.getKey());
			bundle.putSerializable("com.garsalio.mpay.EMPORIUM_SUBCATEGORY", subcategory);
			openEmporiumSubcategory(bundle);
		}
	}

	/**
	 * Each category gets a list of the subcategories whose non-null parent id equals its id, so
	 * subcategories without a parent are never placed. A null or empty category list leaves the
	 * map empty.
	 */
	private void buildSubcategoryMap(List<EmporiumCategory> categories, List<EmporiumCategory> subcategories) {
		subcategoriesByCategory = new LinkedHashMap<>();

		if (categories != null && categories.size() > 0) {
			for (EmporiumCategory category : categories) {
				List<EmporiumCategory> categorySubcategories = new ArrayList<>();
				subcategoriesByCategory.put(category, new ArrayList<>());

				for (EmporiumCategory subcategory : subcategories) {
					if (subcategory.getParentCategoryId() != null && subcategory.getParentCategoryId().equals(category.getId())) {
						categorySubcategories.add(subcategory);
					}
				}

				subcategoriesByCategory.get(category).addAll(categorySubcategories);
			}
		}
	}

	@Override
	protected void readTransactionData(Intent intent) {
		super.readTransactionData(intent);

		// Only extras that are present overwrite the stored catalog and flow type, so earlier
		// values survive an intent without them.
		if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_CATALOG")) {
			catalog = (EmporiumCatalog) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_CATALOG");
		}

		if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_FLOW_TYPE")) {
			flowType = intent.getStringExtra("com.garsalio.mpay.EMPORIUM_FLOW_TYPE");
		}
	}
}
