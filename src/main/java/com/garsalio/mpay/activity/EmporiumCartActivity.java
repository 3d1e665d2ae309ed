/*
 * Shows the cart of an emporium order for the chosen station and timeslot, groups the products
 * that have a positive quantity by catalog category, and leads the user to checkout. On each
 * resume, cart quantities are cut to the stock held in the session catalog, and prices are lowered
 * to catalog prices, before the views are rebuilt. Checkout first posts an availability request,
 * and the response refreshes stock and prices in the session catalog. The cart is then clamped
 * again, and only if nothing changed is the transaction updated with the timeslot and products and
 * the confirm-payment screen opened. Products, station, timeslot and the transaction collector are
 * fields inherited from the base cart activity.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CartSectionAdapter;
import app.adapters.TimeslotCheckboxAdapter;
import app.databinding.OrderSummaryBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.EmporiumCartProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumCatalog;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumUpdateTransactionProducts;
import com.garsalio.mpay.library.network.message.model.SelectEmporiumTimeSlot;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumProductsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumProductsAvailabilityByStationIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;

import format.Formatters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EmporiumCartActivity extends BaseEmporiumCartActivity implements
		View.OnClickListener,
		TimeslotCheckboxAdapter.OnTimeslotSelectedListener,
		CartSectionAdapter.CartSelectionListener {

	/**
	 * Layout binding cast from the view that the base class inflates; every view update in this
	 * activity goes through it.
	 */
	private OrderSummaryBinding binding;

	/**
	 * Rebuilt by groupProductsByCategory on every cart refresh; a LinkedHashMap is assigned so
	 * categories stay in the order they are first met in the sorted product list.
	 */
	private HashMap<EmporiumCategory, List<EmporiumProduct>> productsByCategory;

	private String flowType;

	/**
	 * Catalog read from the intent extras; it is passed back to the catalog screen when the user
	 * continues shopping.
	 */
	private EmporiumCatalog catalog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = (OrderSummaryBinding) inflateWithBase(R.layout.activity_emporium_cart);

		initToolbar();
		setTitleRes(R.string.cart);

		// Extras are read before any view is bound; setupViews runs later, from onResume.
		readTransactionData(getIntent());
		setCartEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_close, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_close_close) {
			routeByState(null);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clamping runs before setupViews so the list and totals are drawn with quantities already
		// cut to stock; when nothing was cut, prices are also lowered to catalog prices at this
		// point.
		clampQuantitiesToStock();
		setupViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Extras in the new intent replace the stored values only where present; the views are
		// refreshed by the onResume that follows.
		readTransactionData(intent);
		setCartEnabled(false);
	}

	@Override
	public void onBackPressed() {
		routeByState(null);
		super.onBackPressed();
	}


	private void checkAvailability() {
		// Asks the server for current stock and prices of every product in the cart, including
		// those with quantity zero; an empty cart sends an empty id list. The response is handled
		// by ProductsCallback.
		PostEmporiumProductsAvailabilityByStationIdRequest request = new PostEmporiumProductsAvailabilityByStationIdRequest();
		request.setStationId(emporiumStation.getId());

		List<String> productIds = new ArrayList<>();
		if (products != null && !products.isEmpty()) {
			for (EmporiumProduct product : products) {
				productIds.add(product.getId());
			}
		}

		request.getBody().setProductListId(productIds);

		getHelper().postEmporiumProductsAvailability(request, new EmporiumCartActivity.ProductsCallback());
	}

	private void updateTransaction() {
		PostEmporiumTransactionIdRequest request = new PostEmporiumTransactionIdRequest();
		// Needs a transaction in the collector and a selected timeslot, because both ids are read
		// here with no null check.
		request.setTransactionId(transactionDataCollector.getEmporiumTransaction().getId());

		SelectEmporiumTimeSlot selectEmporiumTimeSlot = new SelectEmporiumTimeSlot();
		selectEmporiumTimeSlot.setTimeslotId(timeslot.getId());

		List<EmporiumCartProduct> emporiumCartProducts = new ArrayList<>();
		if (products != null && products.size() > 0) {
			for (EmporiumProduct product : products) {
				EmporiumCartProduct cartProduct = new EmporiumCartProduct();
				cartProduct.setId(product.getId());
				cartProduct.setUnitPrice(product.getUnitPrice());
				cartProduct.setPrice(product.getPrice());
				cartProduct.setQuantity(product.getQuantityInCart());

				// Zero quantities are left out, so products removed from the cart or clamped to
				// zero stock are not sent.
				if (cartProduct.getQuantity() > 0) {
					emporiumCartProducts.add(cartProduct);
				}
			}
		}

		EmporiumUpdateTransactionProducts emporiumUpdateTransactionProducts = new EmporiumUpdateTransactionProducts();
		emporiumUpdateTransactionProducts.setProducts(emporiumCartProducts);

		request.getBody().setSelectTimeSlot(selectEmporiumTimeSlot);
		request.getBody().setUpdateTransactionProducts(emporiumUpdateTransactionProducts);

		getHelper().postEmporiumTransactionId(request, new EmporiumCartActivity.TransactionCallback());

	}



	private void showTimeslotDropdown() {
		binding.infoCard.setVisibility(View.VISIBLE);
		binding.informationContainer.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		// Continue shopping reopens the catalog with the current collector, the catalog and a
		// recover-cart flow type; checkout starts the availability check instead of posting the
		// transaction directly.
		switch (view.getId()) {
			case R.id.activity_emporium_cart_continue_shopping_button:
				Bundle bundle = new Bundle();
				bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
				bundle.putSerializable("com.garsalio.mpay.EMPORIUM_CATALOG", catalog);
				bundle.putString("com.garsalio.mpay.EMPORIUM_FLOW_TYPE", "RECOVER_CART_FLOW");
				openEmporiumCatalog(bundle);
				break;

			case R.id.activity_emporium_cart_go_to_checkout_button:
				checkAvailability();
				break;

			case R.id.activity_emporium_cart_timeslot_selected_arrow_cta:
				showTimeslotSelector();
				break;

			case R.id.activity_emporium_cart_timeslot_dropdown_timeslot_selected_arrow_cta:
				showTimeslotDropdown();
				break;
		}
	}

	private void setupViews() {
		binding.statusIcon.setOnClickListener(this);
		binding.paymentIcon.setOnClickListener(this);
		binding.secondaryButton.setOnClickListener(this);
		binding.primaryButton.setOnClickListener(this);

		if (emporiumStation != null) {
			// Builds a header such as "Name - Address - City", adding address and city only when
			// they are non-empty.
			String stationInfo = emporiumStation.getBusinessName();

			if (emporiumStation.getAddress() != null && !emporiumStation.getAddress().isEmpty()) {
				stationInfo += " - " + emporiumStation.getAddress();
			}

			if (emporiumStation.getCity() != null && !emporiumStation.getCity().isEmpty()) {
				stationInfo += " - " + emporiumStation.getCity();
			}

			binding.titleText.setText(stationInfo);
		}

		if (timeslot != null) {
			String time = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
			binding.statusText.setText(time);
		} else {
			// Cleared when no timeslot is chosen, so text from an earlier render does not stay on
			// screen.
			binding.statusText.setText("");
		}

		refreshCartView();
		refreshTotals();
	}





	/**
	 * Matches each cart product by id against the session catalog products, marks whether it was
	 * found, and lowers its quantity to the catalog stock when it is higher. Example: 5 in the
	 * cart with stock 3 appends "2 x name" and sets the quantity to 3. Products with no catalog
	 * match that still hold a quantity are set to 0 and listed too. Returns true when anything
	 * changed, after showing the HTML list in a dialog; otherwise catalog prices are applied
	 * instead.
	 */
	private boolean clampQuantitiesToStock() {
		List<EmporiumProduct> catalogProducts = AppSession.getInstance().getCatalogProducts();

		StringBuilder stringBuilder = new StringBuilder();
		boolean hasDifferences = false;

		if (products != null && products.size() > 0) {
			int productsInCatalog = 0;

			for (EmporiumProduct product : products) {
				// Reset first, so the flag reflects only this pass against the current catalog.
				product.setInCatalog(false);

				for (EmporiumProduct catalogProduct : catalogProducts) {
					if (product.getId().equals(catalogProduct.getId())) {
						product.setInCatalog(true);
						productsInCatalog++;
					}

					// Check if quantity is incorrect
					if (product.getId().equals(catalogProduct.getId()) &&
							product.getQuantityInCart() > catalogProduct.getQuantityStock()) {

						int removedQuantity = product.getQuantityInCart() - catalogProduct.getQuantityStock();
						stringBuilder.append(removedQuantity).append(" x ").append("<b>").append(product.getDescription()).append("</b><br>");
						product.setQuantityInCart(catalogProduct.getQuantityStock());
						hasDifferences = true;
						// Stops scanning the catalog for this product once its quantity has been
						// cut.
						break;
					}
				}
			}

			// Products count in catalog different to products in cart
			if (productsInCatalog < products.size()) {
				// Runs only when fewer matches than cart products were counted, meaning some
				// product had no catalog entry.
				for (EmporiumProduct product : products) {
					if (!product.isInCatalog() && product.getQuantityInCart() > 0) {
						stringBuilder.append(product.getQuantityInCart()).append(" x ").append("<b>").append(product.getDescription()).append("</b><br>");
						product.setQuantityInCart(0);
						hasDifferences = true;
					}
				}
			}
		}

		if (hasDifferences) {
			showAvailabilityChangedDialog(stringBuilder.toString());
		} else {
			updatePricesFromCatalog();
		}

		return hasDifferences;
	}

	/**
	 * Only lowers prices. When either the cart price or the unit price is above the catalog value,
	 * both are replaced by the catalog values; a higher catalog price leaves the cart product as
	 * it is. Example: cart 4.50 and catalog 4.00 becomes 4.00. List and totals are redrawn only
	 * when some price changed.
	 */
	private void updatePricesFromCatalog() {
		List<EmporiumProduct> catalogProducts = AppSession.getInstance().getCatalogProducts();
		boolean hasDifferences = false;

		if (products != null && products.size() > 0) {
			for (EmporiumProduct product : products) {
				for (EmporiumProduct catalogProduct : catalogProducts) {
					if (product.getId().equals(catalogProduct.getId())) {
						if (product.getPrice() > catalogProduct.getPrice() || product.getUnitPrice() > catalogProduct.getUnitPrice()) {
							double difference = product.getPrice() - catalogProduct.getPrice();
							String formattedValue = Formatters.formatItalianAmount(difference, getString(R.string.euro));
							String productName = product.getDescription();

							product.setPrice(catalogProduct.getPrice());
							product.setUnitPrice(catalogProduct.getUnitPrice());
							hasDifferences = true;
							break;
						}
					}
				}
			}
		}

		if (hasDifferences) {
			refreshTotals();
			refreshCartView();
		}
	}

	/**
	 * Writes the item count (a singular string for exactly one item), then the cart total and tax,
	 * all read from the base class. The secondary button is styled enabled only with at least one
	 * item and a chosen timeslot; otherwise the summary card is hidden as well.
	 */
	private void refreshTotals() {
		if (getCartItemCount() != 1) {
			binding.productsCountText.setText(Html.fromHtml(getString(R.string.cart_items_info_text, getCartItemCount())));
		} else {
			binding.productsCountText.setText(Html.fromHtml(getString(R.string.cart_single_item_info_text)));
		}

		binding.footerText.setText(Formatters.formatItalianAmount(getCartTotal(), getString(R.string.euro)));
		binding.totalText.setText(Formatters.formatItalianAmount(getCartTax(), getString(R.string.euro)));

		if (getCartItemCount() == 0 || timeslot == null) {
			styleButton(binding.secondaryButton, false);
			binding.summaryCard.setVisibility(View.GONE);
		} else {
			styleButton(binding.secondaryButton, true);
		}
	}

	// CART VIEW

	@Override
	public void onProductSelected(EmporiumProduct product) {
		// The quantity change is delegated to the base class together with the current transaction
		// id.
		changeProductQuantity(product, transactionDataCollector.getEmporiumTransaction().getId());
	}

	@Override
	protected void onCartUpdateSucceeded(EmporiumProduct product) {
		setCartQuantity(product);
		refreshCartView();
		refreshTotals();
	}

	@Override
	protected void onCartUpdateFailed(EmporiumProduct product) {
		// On failure the product's quantity is brought back in step through the base class before
		// the list and totals are redrawn.
		syncProductQuantity(product);
		refreshCartView();

		refreshTotals();
	}

	/**
	 * Sorts products in place by their natural order, then collects, in first-seen order, each
	 * category that has a product with a positive quantity, and builds one list per such category.
	 * A product whose category id matches no category in the session catalog is left out. Example:
	 * A(cat 1, qty 2), B(cat 2, qty 0), C(cat 1, qty 1) gives {cat 1: [A, C]}, with A and C in
	 * their sorted order.
	 */
	private void groupProductsByCategory() {
		productsByCategory = new LinkedHashMap<>();

		Set<EmporiumCategory> categories = new LinkedHashSet<>();

		if (products != null && products.size() > 0) {
			Collections.sort(products);

			for (EmporiumProduct product : products) {
				for (EmporiumCategory category : AppSession.getInstance().getEmporiumCatalog().getCategories()) {
					if (product.getCategoryId() == category.getId() && product.getQuantityInCart() > 0) {
						categories.add(category);
						break;
					}
				}
			}
		}

		if (categories.size() > 0) {
			for (EmporiumCategory category : categories) {
				List<EmporiumProduct> categoryProducts = new ArrayList<>();
				productsByCategory.put(category, new ArrayList<>());

				for (EmporiumProduct product : products) {
					if (product.getCategoryId() == category.getId() && product.getQuantityInCart() > 0) {
						categoryProducts.add(product);
					}
				}

				productsByCategory.get(category).addAll(categoryProducts);
			}
		}
	}

	/**
	 * A new adapter is built on every refresh from the regrouped map; the summary card is shown
	 * only when some category holds a product.
	 */
	private void refreshCartView() {
		groupProductsByCategory();

		CartSectionAdapter adapter = new CartSectionAdapter(productsByCategory, this, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		binding.productsList.setLayoutManager(layoutManager);
		binding.productsList.setAdapter(adapter);

		if (products != null && products.size() > 0 && productsByCategory.size() > 0) {
			binding.summaryCard.setVisibility(View.VISIBLE);
		} else {
			binding.summaryCard.setVisibility(View.GONE);
		}
	}

	/**
	 * Swaps the info card for the selection container and shows the current timeslot text. It also
	 * marks only the station timeslot with the same id as selected before the list adapter is
	 * built from those timeslots.
	 */
	private void showTimeslotSelector() {
		binding.infoCard.setVisibility(View.GONE);
		binding.informationContainer.setVisibility(View.VISIBLE);

		if (timeslot != null) {
			String time = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
			binding.paymentText.setText(time);

			for (Timeslot selectedTimeslot : emporiumStation.getTimeslots()) {
				if (timeslot.getId().equals(selectedTimeslot.getId())) {
					selectedTimeslot.setSelected(true);
				} else {
					selectedTimeslot.setSelected(false);
				}
			}
		}

		TimeslotCheckboxAdapter adapter = new TimeslotCheckboxAdapter(emporiumStation.getTimeslots(), this, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		binding.paymentsList.setLayoutManager(layoutManager);
		binding.paymentsList.setAdapter(adapter);
	}

	@Override
	public void onTimeslotSelected(Timeslot timeslot) {
		// The field is set even for null, but only a non-null timeslot updates both texts, redraws
		// the selector and re-evaluates the button state through refreshTotals.
		this.timeslot = timeslot;

		if (timeslot != null) {
			String time = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
			binding.statusText.setText(time);
			binding.paymentText.setText(time);
			showTimeslotSelector();
			refreshTotals();
		}
	}

	/**
	 * The info text is the HTML list built by clampQuantitiesToStock. The positive button calls
	 * submitCart for the current transaction and then updatePricesFromCatalog, because the clamp
	 * skips the price update whenever quantities changed.
	 */
	private void showAvailabilityChangedDialog(String info) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.layout_textview_centered, null);

		AppCompatTextView textView = view.findViewById(R.id.layout_textview_centered_textview);
		textView.setText(Html.fromHtml(info));

		showMessageDialog(R.drawable.alert_warning, getString(R.string.products_availability_changed_title), getString(R.string.products_availability_changed_text), view, getString(R.string.close), null, new MessageDialog.ButtonCallback() {
			@Override
			public boolean onNegativeClick(MessageDialog dialog) {
				return false;
			}

			@Override
			public boolean onPositiveClick(MessageDialog dialog) {
				submitCart(transactionDataCollector.getEmporiumTransaction().getId(), false);
				updatePricesFromCatalog();
				return true;
			}
		});
	}

	private void showTimeslotInvalidDialog() {
		createDetailedDialog(
				R.drawable.alert_warning,
				getString(R.string.timeslot_invalid_title),
				getString(R.string.timeslot_invalid_message),
				getString(R.string.close),
				null,
				new MessageDialog.ButtonCallback() {
					@Override
					public boolean onNegativeClick(MessageDialog dialog) {
						return true;
					}

					@Override
					public boolean onPositiveClick(MessageDialog dialog) {
						return true;
					}
				});
	}

	@Override
	protected void readTransactionData(Intent intent) {
		// Only extras that are present overwrite the stored catalog and flow type, so a later
		// intent without them keeps the earlier values.
		super.readTransactionData(intent);

		if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_CATALOG")) {
			catalog = (EmporiumCatalog) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_CATALOG");
		}

		if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_FLOW_TYPE")) {
			flowType = intent.getStringExtra("com.garsalio.mpay.EMPORIUM_FLOW_TYPE");
		}
	}

	/**
	 * Handles the transaction update. The invalid-timeslot and expired-cart codes get their own
	 * dialogs, and any other error code goes to the shared error handler. On success, the returned
	 * transaction and the chosen timeslot are stored in the collector before the confirm-payment
	 * screen opens.
	 */
	public class TransactionCallback extends ResponseListener<PostEmporiumTransactionIdResponse> {
		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			EmporiumCartActivity.this.hideProgress();
		}

		@Override
		public void deliverResult(PostEmporiumTransactionIdResponse response, String code) {
			if (code.equals("EMPORIUM_TRANSACTION_TIMESLOT_INVALID_403")) {
				showTimeslotInvalidDialog();
			} else if (code.equals("EMPORIUM_TRANSACTION_CART_EXPIRED_402")) {
				showCartExpiredDialog(transactionDataCollector.getEmporiumTransaction().getId());
			} else {
				handleErrorResponse(response, code);
			}
		}

		@Override
		public void onSuccess(PostEmporiumTransactionIdResponse response) {
			if (response != null && response.getBody() != null) {
				transactionDataCollector.setEmporiumTransaction(response.getBody().getTransaction());
				transactionDataCollector.setEmporiumTimeslotSelected(timeslot);
				openTransactionConfirmPayment(transactionDataCollector, false);
			}
		}
	}

	/**
	 * Handles the availability response by copying the stock, unit price and price of each
	 * returned product into the session catalog product with the same id.
	 */
	private class ProductsCallback extends ResponseListener<GetEmporiumProductsResponse> {
		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			EmporiumCartActivity.this.hideProgress();
		}

		@Override
		public void deliverResult(GetEmporiumProductsResponse response, String code) {
			// A failed availability check does not block the checkout
			updateTransaction();
		}

		@Override
		public void onSuccess(GetEmporiumProductsResponse response) {
			if (response != null && response.getBody() != null) {
				List<EmporiumProduct> catalogProducts = AppSession.getInstance().getCatalogProducts();

				// Catalog products absent from the response keep their previous values.
				for (EmporiumProduct product : ((GetEmporiumProductsResponse.ResonseBody) response.getBody()).getProducts()) {
					for (EmporiumProduct catalogProduct : catalogProducts) {
						if (product.getId().equals(catalogProduct.getId())) {
							catalogProduct.setQuantityStock(product.getQuantityStock());
							catalogProduct.setUnitPrice(product.getUnitPrice());
							catalogProduct.setPrice(product.getPrice());
							break;
						}
					}
				}

				// Written back so that the clamp and price checks that follow read the refreshed
				// values.
				AppSession.getInstance().setCatalogProducts(catalogProducts);

				// Checkout goes on only when the refreshed catalog changed nothing in the cart.
				// Otherwise the clamp has already shown its dialog, and the views are redrawn with
				// the new quantities.
				boolean hasDifferences = clampQuantitiesToStock();

				if (!hasDifferences) {
					updateTransaction();
				} else {
					refreshTotals();
					refreshCartView();
				}
			}
		}
	}
}
