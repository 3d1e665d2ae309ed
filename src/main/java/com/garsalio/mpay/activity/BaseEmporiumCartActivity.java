/*
 * Shared base for shop screens that show a cart bar: it wraps each screen's layout in a common
 * frame holding the loading, alert and cart-summary views, and keeps the cart as the products list
 * read from the session. A quantity change is sent to the server as the whole cart for the current
 * transaction, and only after a successful answer does updateCartList apply it locally and refresh
 * the bar. Item count, total and tax are computed from products, and the sync methods copy
 * quantities between the cart and the session's catalog list in either direction. Either
 * setContentView or inflateWithBase must run before onResume, because updateCartView reads the
 * views they look up.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EmporiumCartProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdProductsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdProductsResponse;
import com.garsalio.mpay.utility.AppUtils;
import app.session2.AppSession;
import format.Formatters;
import app.network.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BaseEmporiumCartActivity extends BaseEmporiumActivity {

    /**
     * Set only by setContentView or inflateWithBase; updateCartView dereferences it even when the
     * cart is disabled, so it must be set before any cart refresh.
     */
    protected View cartContainer;
    /**
     * Read when the go-to-cart button is clicked, not when the listener is created, so later
     * assignments by readTransactionData are what get passed on.
     */
    protected TransactionDataCollector transactionDataCollector;
    protected EmporiumStation emporiumStation;
    protected Timeslot timeslot;
    /**
     * The cart lines, each a product with its quantity in cart; re-read from the session in
     * onCreate and onResume, and edited in place or replaced by updateCartList.
     */
    protected List<EmporiumProduct> products;
    protected Button goToCartButton;

    protected AppCompatTextView cartItemText, cartPriceText;
    /**
     * Starts false, so the cart bar stays hidden until a subclass calls setCartEnabled and the
     * view is refreshed.
     */
    protected boolean cartEnabled = false;
    /**
     * contentView is bound to the base layout's loading view.
     */
    protected View contentView, alertLayout;
    protected TextView alertText, progressTitle, progressText;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Builds the same frame as setContentView, but the screen's layout is inflated through data
     * binding into the container and the binding is returned to the caller.
     */
    @Override
    public <T extends ViewDataBinding> T inflateWithBase(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.activity_emporium_base, null);
        FrameLayout container = root.findViewById(R.id.activity_emporium_base_container);
        contentView = root.findViewById(R.id.activity_base_loading_view);
        alertLayout = root.findViewById(R.id.activity_base_alert_layout);
        alertText = root.findViewById(R.id.activity_base_alert_text);

        progressTitle = root.findViewById(R.id.layout_progress_title);
        progressText = root.findViewById(R.id.layout_progress_text);

        cartContainer = root.findViewById(R.id.activity_emporium_cart_container);
        cartItemText = root.findViewById(R.id.activity_emporium_cart_total_item_text);
        cartPriceText = root.findViewById(R.id.activity_emporium_cart_total_price_text);

        goToCartButton = root.findViewById(R.id.activity_emporium_cart_go_to_cart_button);
        // The bundle carries the transaction collector under the same key that readTransactionData
        // looks for.
        goToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
                BaseEmporiumCartActivity.this.openEmporiumCart(bundle);
            }
        });

        // Passing true attaches the inflated layout to the container, and the whole root then goes
        // to the parent's setContentView.
        T binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, container, true);
        applyWindowInsetsPadding(root);
        super.setContentView(root);
        return binding;
    }

    protected void changeProductQuantity(EmporiumProduct product, int transactionId) {
        updateCartQuantity(product, transactionId);
    }

    /**
     * Leaves the fields untouched when the extra is missing or null, so values from an earlier
     * call survive.
     */
    protected void readTransactionData(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            if (transactionDataCollector != null) {
                emporiumStation = transactionDataCollector.getEmporiumStation();
                timeslot = transactionDataCollector.getEmporiumTimeslotSelected();
            }
        }
    }

    /**
     * Sends every cart line with a positive quantity; a null or empty cart sends an empty product
     * list. Errors reach handleErrorResponse only when showErrors is true, and success changes
     * nothing locally.
     */
    public void submitCart(int transactionId, boolean showErrors) {
        List<EmporiumCartProduct> emporiumCartProducts = new ArrayList<>();

        if (products != null && products.size() > 0) {
            for (EmporiumProduct emporiumProduct : products) {
                EmporiumCartProduct emporiumCartProduct = new EmporiumCartProduct();
                emporiumCartProduct.setId(emporiumProduct.getId());
                emporiumCartProduct.setUnitPrice(emporiumProduct.getUnitPrice());
                emporiumCartProduct.setPrice(emporiumProduct.getPrice());
                emporiumCartProduct.setQuantity(emporiumProduct.getQuantityInCart());

                if (emporiumCartProduct.getQuantity() > 0) {
                    emporiumCartProducts.add(emporiumCartProduct);
                }
            }

        }
        PostEmporiumTransactionIdProductsRequest request = new PostEmporiumTransactionIdProductsRequest();
        request.setTransactionId(transactionId);
        request.getBody().setProducts(emporiumCartProducts);
        getHelper().postEmporiumTransactionIdProducts(request, new SubmitCartCallback(showErrors));
    }

    /**
     * Builds the full cart as it would be after the change and sends it, not just the one product:
     * the matching line takes product's quantity, lines at zero are left out, and a product not
     * yet in the cart is appended when its quantity is positive. Example: cart A×2, B×1; product B
     * at 0 sends A×2, while product C at 3 sends A×2, B×1, C×3. The local list is not touched
     * here; UpdateQuantityCallback applies the change only on success.
     */
    public void updateCartQuantity(EmporiumProduct product, int transactionId) {
        List<EmporiumCartProduct> emporiumCartProducts = new ArrayList<>();


        if (products != null && products.size() > 0) {
            boolean addToCart = true;
            for (EmporiumProduct emporiumProduct : products) {
                EmporiumCartProduct emporiumCartProduct = new EmporiumCartProduct();
                emporiumCartProduct.setId(emporiumProduct.getId());
                emporiumCartProduct.setUnitPrice(emporiumProduct.getUnitPrice());
                emporiumCartProduct.setPrice(emporiumProduct.getPrice());
                // The comparison calls equals on each cart line's id, so every cart line needs a
                // non-null id.
                if (emporiumProduct.getId().equals(product.getId())) {
                    emporiumCartProduct.setQuantity(product.getQuantityInCart());
                    addToCart = false;
                } else {
                    emporiumCartProduct.setQuantity(emporiumProduct.getQuantityInCart());
                }
                if (emporiumCartProduct.getQuantity() > 0) {
                    emporiumCartProducts.add(emporiumCartProduct);
                }

            }
            // Still true only when no cart line had product's id.
            if (addToCart) {
                if(product.getQuantityInCart() > 0 ){
                    EmporiumCartProduct emporiumCartProduct = new EmporiumCartProduct();
                    emporiumCartProduct.setId(product.getId());
                    emporiumCartProduct.setUnitPrice(product.getUnitPrice());
                    emporiumCartProduct.setPrice(product.getPrice());
                    emporiumCartProduct.setQuantity(product.getQuantityInCart());
                    emporiumCartProducts.add(emporiumCartProduct);
                }

            }

        }
        else {
            // With no cart, the request holds just this product, or nothing at all if its quantity
            // is zero.
            if (product.getQuantityInCart() > 0) {
                EmporiumCartProduct emporiumCartProduct = new EmporiumCartProduct();
                emporiumCartProduct.setId(product.getId());
                emporiumCartProduct.setUnitPrice(product.getUnitPrice());
                emporiumCartProduct.setPrice(product.getPrice());
                emporiumCartProduct.setQuantity(product.getQuantityInCart());
                emporiumCartProducts.add(emporiumCartProduct);
            }
        }
        PostEmporiumTransactionIdProductsRequest request = new PostEmporiumTransactionIdProductsRequest();
        request.setTransactionId(transactionId);
        request.getBody().setProducts(emporiumCartProducts);
        getHelper().postEmporiumTransactionIdProducts(request, new UpdateQuantityCallback(product));
    }

    /**
     * Counts units, not distinct lines: A×2 and B×3 give 5; a null or empty cart gives 0.
     */
    protected int getCartItemCount() {
        int result = 0;
        if (products != null) {
            if (products.size() > 0) {
                for (EmporiumProduct emporiumProduct : products) {
                    result += emporiumProduct.getQuantityInCart();
                }
            }
        }
        return result;
    }

    /**
     * Price times quantity per line with no tax added: 2.50 × 3 plus 1.00 × 2 gives 9.50.
     */
    protected double getCartTotal() {
        double result = 0;
        if (products != null) {
            if (products.size() > 0) {
                for (EmporiumProduct emporiumProduct : products) {
                    result += emporiumProduct.getPrice() * emporiumProduct.getQuantityInCart();
                }
            }
        }
        return result;
    }

    /**
     * Per line adds price × rate / 100 × quantity, skipping lines with no decimal rate or whose
     * rate text matches the exempt string ignoring case. Example: price 10, rate "22", quantity 2
     * adds 4.4.
     */
    protected double getCartTax() {
        double result = 0;
        if (products != null) {
            if (products.size() > 0) {
                for (EmporiumProduct emporiumProduct : products) {
                    if (emporiumProduct.getTaxRateDecimal() != null
                            && !emporiumProduct.getTaxRateDecimal().isEmpty()
                            && !emporiumProduct.getTaxRate().equalsIgnoreCase(getString(R.string.exempt))
                    ) {
                        // The decimal rate text must parse as a number, since parseDouble throws
                        // otherwise.
                        double tax = Double.parseDouble(emporiumProduct.getTaxRateDecimal());
                        result += (emporiumProduct.getPrice() * tax) / 100 * emporiumProduct.getQuantityInCart();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Hook for subclasses, called after the error has been shown; empty by default.
     */
    protected void onCartUpdateFailed(EmporiumProduct product) {
    }

    /**
     * Hook for subclasses, called after updateCartList has applied the change and refreshed the
     * bar.
     */
    protected void onCartUpdateSucceeded(EmporiumProduct product) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again in onResume, so the list is taken from the session each time the screen comes
        // back.
        products = AppSession.getInstance().getEmporiumProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        products = AppSession.getInstance().getEmporiumProducts();
        // Needs the views set by setContentView or inflateWithBase, which subclasses therefore
        // have to call in onCreate.
        updateCartView();
    }

    /**
     * With the cart enabled and lines present, the labels show the unit count and euro total; the
     * container expands with animation only while the session flag is false and then sets it true,
     * so later refreshes just make it visible. If every line holds zero, visibility is left as it
     * was. An empty or null cart collapses a visible container and resets the flag, so the next
     * first item animates again; a disabled cart is hidden outright.
     */
    protected void updateCartView() {
        if (cartEnabled) {
            if (products != null && products.size() > 0) {
                cartItemText.setText(getString(R.string.cart_number_item_label, getCartItemCount()));
                cartPriceText.setText(Formatters.formatItalianAmount(getCartTotal(), getString(R.string.euro)));
                if (cartContainer.getVisibility() == View.GONE && !AppSession.getInstance().isLoyaltyTutorialSkipped() && getCartItemCount() > 0) {
                    AppUtils.expandView(cartContainer);
                    AppSession.getInstance().setLoyaltyTutorialSkipped(true);
                }
                else if(getCartItemCount() >0){
                    cartContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (cartContainer.getVisibility() == View.VISIBLE) {
                    AppUtils.animateCollapse(cartContainer);
                    AppSession.getInstance().setLoyaltyTutorialSkipped(false);
                }
            }
        } else {
            cartContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies from catalog to cart: the cart line with the product's id takes the catalog entry's
     * quantity. The outer loop stops at the first catalog match whether or not the cart had that
     * product, and nothing changes if the catalog lacks it.
     */
    public void syncProductQuantity(EmporiumProduct emporiumProduct) {
        List<EmporiumProduct> emporiumProductList = AppSession.getInstance().getCatalogProducts();
        outer:
        for (EmporiumProduct catalogEmporiumProduct : emporiumProductList) {
            if (emporiumProduct.getId().equals(catalogEmporiumProduct.getId())) {
                if (products != null && !products.isEmpty()) {
                    for (EmporiumProduct cartEmporiumProduct : products) {
                        if (emporiumProduct.getId().equals(cartEmporiumProduct.getId())) {
                            cartEmporiumProduct.setQuantityInCart(catalogEmporiumProduct.getQuantityInCart());
                            break outer;
                        }
                    }
                }
                break;
            }

        }
    }

    /**
     * Copies the other way, cart to catalog: each cart line's quantity goes to the first catalog
     * entry with its id, while catalog entries absent from a non-empty cart keep their quantity.
     * An empty or null cart sets every catalog quantity to zero.
     */
    public void syncAllQuantities() {
        if (products != null && products.size() > 0) {
            for (EmporiumProduct emporiumProduct : products) {
                List<EmporiumProduct> emporiumProducts = AppSession.getInstance().getCatalogProducts();
                for (EmporiumProduct catalogProduct : emporiumProducts) {
                    if (catalogProduct.getId().equals(emporiumProduct.getId())) {
                        catalogProduct.setQuantityInCart(emporiumProduct.getQuantityInCart());
                        break;

                    }
                }
            }
        } else {
            List<EmporiumProduct> emporiumProducts = AppSession.getInstance().getCatalogProducts();
            for (EmporiumProduct catalogProduct : emporiumProducts) {
                catalogProduct.setQuantityInCart(0);
            }
        }
    }

    /**
     * Builds the same frame as inflateWithBase but with a plain inflate and no binding; the view
     * fields and button listener are set again on each call.
     */
    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.activity_emporium_base, null);
        FrameLayout container = root.findViewById(R.id.activity_emporium_base_container);
        contentView = root.findViewById(R.id.activity_base_loading_view);
        alertLayout = root.findViewById(R.id.activity_base_alert_layout);
        alertText = root.findViewById(R.id.activity_base_alert_text);

        progressTitle = root.findViewById(R.id.layout_progress_title);
        progressText = root.findViewById(R.id.layout_progress_text);

        cartContainer = root.findViewById(R.id.activity_emporium_cart_container);
        cartItemText = root.findViewById(R.id.activity_emporium_cart_total_item_text);
        cartPriceText = root.findViewById(R.id.activity_emporium_cart_total_price_text);

        goToCartButton = root.findViewById(R.id.activity_emporium_cart_go_to_cart_button);
        goToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
                BaseEmporiumCartActivity.this.openEmporiumCart(bundle);
            }
        });
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(layoutResID, container, true);
        applyWindowInsetsPadding(root);
        super.setContentView(root);
    }

    /**
     * Writes only this product's quantity to the first catalog entry with its id; the cart list is
     * not changed.
     */
    public void setCartQuantity(EmporiumProduct emporiumProduct) {
        List<EmporiumProduct> emporiumProducts = AppSession.getInstance().getCatalogProducts();
        for (EmporiumProduct catalogProduct : emporiumProducts) {
            if (emporiumProduct.getId().equals(catalogProduct.getId())) {
                catalogProduct.setQuantityInCart(emporiumProduct.getQuantityInCart());
                break;
            }
        }
    }

    /**
     * The catalogue's products that the pick-up point has, each with the point's stock and prices
     * from the availability answer; a product the answer leaves out is not sold there.
     */
    protected List<EmporiumProduct> mergeEmporiumProducts(List<EmporiumProduct> catalogProducts, List<EmporiumProduct> availableProducts) {
        // Catalog objects are changed in place and returned in catalog order; a null list on
        // either side yields an empty result. Example: catalog A, B, C with availability for C and
        // A gives A, C, each carrying the availability's stock and prices.
        List<EmporiumProduct> result = new ArrayList<>();
        if (catalogProducts != null && availableProducts != null) {
            for (EmporiumProduct product : catalogProducts) {
                for (EmporiumProduct available : availableProducts) {
                    if (product.getId().equals(available.getId())) {
                        product.setQuantityStock(available.getQuantityStock());
                        product.setPrice(available.getPrice());
                        product.setUnitPrice(available.getUnitPrice());
                        result.add(product);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Only stores the flag; the bar changes on the next updateCartView call.
     */
    protected void setCartEnabled(boolean enabled) {
        cartEnabled = enabled;
    }

    /**
     * Keeps the product whose new quantity was sent, so the change reaches the local cart only
     * after the server accepts it.
     */
    public class UpdateQuantityCallback extends ResponseListener<PostEmporiumTransactionIdProductsResponse> {

        private EmporiumProduct product;

        UpdateQuantityCallback(EmporiumProduct product) {
            this.product = product;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            BaseEmporiumCartActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(PostEmporiumTransactionIdProductsResponse response, String errorCode) {
            // The expired-cart dialog needs transactionDataCollector and its transaction to be
            // set; any other error code goes to the common handler.
            if (errorCode.equals("EMPORIUM_TRANSACTION_CART_EXPIRED_402")) {
                showCartExpiredDialog(transactionDataCollector.getEmporiumTransaction().getId());
            } else {
                handleErrorResponse(response, errorCode);
            }
            // Runs after either branch, so subclasses learn that the local cart was left
            // unchanged.
            onCartUpdateFailed(product);
        }

        @Override
        public void onSuccess(PostEmporiumTransactionIdProductsResponse response) {
            updateCartList(product);
            onCartUpdateSucceeded(product);
        }
    }

    /**
     * Used by submitCart; on success nothing local is updated.
     */
    public class SubmitCartCallback extends ResponseListener<PostEmporiumTransactionIdProductsResponse> {

        private boolean showErrors;

        SubmitCartCallback(boolean showErrors) {
            this.showErrors = showErrors;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            BaseEmporiumCartActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(PostEmporiumTransactionIdProductsResponse response, String errorCode) {
            if (showErrors) {
                handleErrorResponse(response, errorCode);
            }
        }

        @Override
        public void onSuccess(PostEmporiumTransactionIdProductsResponse response) {

        }
    }

    /**
     * Replaces the line with newProduct's id by newProduct, which moves it to the end, or drops it
     * when the new quantity is zero; with no cart a fresh list is made. The result is stored in
     * the session through setDiscountedProducts and the bar refreshed. products must be a
     * modifiable list, since lines are removed and added in place.
     */
    protected void updateCartList(EmporiumProduct newProduct) {
        if (products != null && products.size() > 0) {
            for (EmporiumProduct product : products) {
                if (product.getId().equals(newProduct.getId())) {
                    // The break right after remove is needed: going on with the for-each over a
                    // list just changed would throw ConcurrentModificationException.
                    products.remove(product);
                    break;
                }
            }
            if (newProduct.getQuantityInCart() > 0) {
                products.add(newProduct);
            }

            // drop the first product left with no quantity
            if (products != null && products.size() > 0) {
                for (EmporiumProduct product : products) {
                    if (product.getQuantityInCart() == 0) {
                        products.remove(product);
                        break;
                    }
                }
            }
        } else {
            products = new ArrayList<>();
            if (newProduct.getQuantityInCart() > 0) {
                products.add(newProduct);
            }
        }
        AppSession.getInstance().setDiscountedProducts(products);
        updateCartView();
    }
}
