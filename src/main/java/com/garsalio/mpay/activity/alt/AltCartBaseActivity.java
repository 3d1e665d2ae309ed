/*
 * Base screen for the cart flow. It wraps each subclass layout in a shared frame with a cart bar,
 * keeps the transaction, its products grouped by category and the cart total in step with
 * AppSession, and sends cart edits to the server. Each edit flattens the categories into one
 * product list, changes it, converts it to cart products at unit price and posts the whole list.
 * The reply replaces dataCollector and, through setTransaction, the session and the cart bar.
 * onCreate and onResume reload state from AppSession so screens share one cart, and the views must
 * be bound by setContentView or inflateWithBase before updateCartView runs.
 */
package com.garsalio.mpay.activity.alt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.network.ResponseListener;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProduct;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.garsalio.mpay.library.network.message.model.alt.AltProductCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdProductsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdProductsResponse;
import com.garsalio.mpay.utility.AppUtils;
import format.Formatters;

import java.util.List;
import java.util.stream.Collectors;

public class AltCartBaseActivity extends BaseEmporiumActivity {

    protected View cartContainer;
    protected View contentView, alertLayout;
    protected android.widget.TextView alertText, progressTitle, progressText;
    protected AppCompatTextView cartItemCountText, cartTotalText;
    protected Button goToCartButton;

    /**
     * Set by restoreFromIntent or replaced after each successful product post; openCart and
     * postCartProducts read it, so it must be set before either runs.
     */
    protected TransactionDataCollector dataCollector;
    protected Timeslot timeslot;

    protected List<AltCategory> categories;
    protected AltTransaction transaction;

    private double cartAmount = 0;
    /**
     * While false, updateCartView hides the cart bar whatever the cart holds; subclasses switch it
     * with setCartVisible.
     */
    protected boolean cartVisible = false;

    /**
     * Hook called after a successful post whose callback had a non-null sync index; every post
     * made in this class passes 0, so cart edits end here.
     */
    public void onProductsSynced(int amount) {
    }

    /**
     * Called instead of onProductsSynced when the post callback was built with a null sync index.
     */
    public void onCartReady() {
    }

    private void onGoToCartTapped(View v) {
        openCart();
    }

    /**
     * Categories are rebuilt before updateCartView because the item count and the empty check read
     * them; the session gets the same transaction, categories and total so other screens pick them
     * up in onCreate or onResume.
     */
    protected void setTransaction(AltTransaction transaction) {
        categories = groupByCategory(transaction.getCartProducts());
        AppSession.getInstance().setAltTransaction(transaction);
        AppSession.getInstance().setAltCategories(categories);
        AppSession.getInstance().setTotalAmount(transaction.getCartAmount());
        this.transaction = transaction;
        cartAmount = transaction.getCartAmount();
        updateCartView();
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public <T extends ViewDataBinding> T inflateWithBase(@LayoutRes int layoutResID) {
        // Builds the same base frame as setContentView, but the subclass layout is inflated
        // through data binding and its binding is returned; the cast to T is unchecked, so the
        // caller's type must match the layout.
        View baseView = getLayoutInflater().inflate(R.layout.activity_alt_base, null);
        FrameLayout container = baseView.findViewById(R.id.activity_alt_base_container);
        contentView = baseView.findViewById(R.id.activity_base_loading_view);
        alertLayout = baseView.findViewById(R.id.activity_base_alert_layout);
        alertText = baseView.findViewById(R.id.activity_base_alert_text);
        progressTitle = baseView.findViewById(R.id.layout_progress_title);
        progressText = baseView.findViewById(R.id.layout_progress_text);
        cartContainer = baseView.findViewById(R.id.activity_alt_cart_container);
        cartItemCountText = baseView.findViewById(R.id.activity_alt_cart_total_item_text);
        cartTotalText = baseView.findViewById(R.id.activity_alt_cart_total_price_text);
        goToCartButton = baseView.findViewById(R.id.activity_alt_cart_go_to_cart_button);
        goToCartButton.setOnClickListener((view) -> onGoToCartClick(view));
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, container, true);
        applyWindowInsetsPadding(baseView);
        // super.setContentView skips this class's own override, which would inflate the base frame
        // a second time.
        super.setContentView(baseView);
        return (T) binding;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        View baseView = getLayoutInflater().inflate(R.layout.activity_alt_base, null);
        FrameLayout container = baseView.findViewById(R.id.activity_alt_base_container);
        contentView = baseView.findViewById(R.id.activity_base_loading_view);
        alertLayout = baseView.findViewById(R.id.activity_base_alert_layout);
        alertText = baseView.findViewById(R.id.activity_base_alert_text);
        progressTitle = baseView.findViewById(R.id.layout_progress_title);
        progressText = baseView.findViewById(R.id.layout_progress_text);
        cartContainer = baseView.findViewById(R.id.activity_alt_cart_container);
        cartItemCountText = baseView.findViewById(R.id.activity_alt_cart_total_item_text);
        cartTotalText = baseView.findViewById(R.id.activity_alt_cart_total_price_text);

        goToCartButton = baseView.findViewById(R.id.activity_alt_cart_go_to_cart_button);
        goToCartButton.setOnClickListener((view) -> onGoToCartTapped(view));
        // The subclass layout goes inside the base container, so the alert, progress and cart bar
        // views around it stay shared.
        getLayoutInflater().inflate(layoutResID, container, true);
        applyWindowInsetsPadding(baseView);
        super.setContentView(baseView);
    }

    private void onGoToCartClick(View v) {
        openCart();
    }

    private void openCart() {
        Bundle bundle = new Bundle();

        // Only the menu and product detail screens log a tap event; other subclasses open the cart
        // without one.
        if (this instanceof AltMenuActivity) {
            bundle.putString("cta_key", "ALT_003_C_GO_TO_CART");
            this.logAnalyticsEvent("tap_cta", bundle);
        } else if (this instanceof AltProductDetailActivity) {
            bundle.putString("cta_key", "ALT_004_C_GO_TO_CART");
            this.logAnalyticsEvent("tap_cta", bundle);
        }

        Bundle b = new Bundle();
        // The cart gets the transaction kept in AppSession: another screen may have changed it
        // since this screen's collector was made.
        dataCollector.setAltTransaction(AppSession.getInstance().getAltTransaction());
        b.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        launchActivity(AltCartActivity.class, b);
    }

    /**
     * Passes the sales price per sales unit as the price argument; each product must have a
     * category, since its id is read.
     */
    public List<AltCartProduct> toCartProducts(List<AltProduct> products) {
        return products.stream()
                .map(product -> new AltCartProduct(
                        product.getId(),
                        product.getQuantity(),
                        product.getSalesPricePerSalesUnit(),
                        product.getPrice(),
                        product.getDescription(),
                        product.getPackagingQuota(),
                        product.getUdmPackaging(),
                        product.getUdmPackagingUnitPrice(),
                        product.getTaxRate(),
                        product.getTaxRateDecimal(),
                        product.getAltProductCategory().getId()))
                .collect(Collectors.toList());
    }

    /**
     * Same mapping as toCartProducts except that the price argument is getUnitPrice; the cart edit
     * methods below all use this one.
     */
    public List<AltCartProduct> toCartProductsAtUnitPrice(List<AltProduct> products) {
        return products.stream()
                .map(product -> new AltCartProduct(
                        product.getId(),
                        product.getQuantity(),
                        product.getUnitPrice(),
                        product.getPrice(),
                        product.getDescription(),
                        product.getPackagingQuota(),
                        product.getUdmPackaging(),
                        product.getUdmPackagingUnitPrice(),
                        product.getTaxRate(),
                        product.getTaxRateDecimal(),
                        product.getAltProductCategory().getId()))
                .collect(Collectors.toList());
    }

    public void addProductToCart(AltProduct product) {
        // The flattened list is new but holds the same product objects as the categories, so
        // quantity changes made through it also change the cached categories.
        List<AltProduct> products = categories.stream()
                .map(AltCategory::getProducts)
                .flatMap(List::stream)
                .collect(Collectors.toList());
        AltProduct foundProduct = products.stream()
                .filter(inCartProduct -> inCartProduct.getId().equals(product.getId()))
                .findFirst().orElse(null);
        // A product not yet in any category is added with quantity 1; the whole list, not just the
        // change, is then posted as the new cart content.
        if (foundProduct == null) {
            product.setQuantity(1);
            products.add(product);
        }
        List<AltCartProduct> cartProducts = toCartProductsAtUnitPrice(products);
        postCartProducts(cartProducts, 0);
    }

    public void removeProductFromCart(AltProduct product) {
        List<AltProduct> products = categories.stream()
                .map(AltCategory::getProducts)
                .flatMap(List::stream)
                .collect(Collectors.toList());

        for (AltProduct inCartProduct : products) {
            if (inCartProduct.getId().equals(product.getId())) {
                // At quantity 1 the product is dropped from the posted list instead of going to 0;
                // break stops the loop straight after the removal, before the iterator is used
                // again.
                if (inCartProduct.getQuantity() == 1) {
                    products.remove(inCartProduct);
                } else {
                    inCartProduct.removeQuantity();
                }
                break;
            }
        }
        List<AltCartProduct> cartProducts = toCartProductsAtUnitPrice(products);
        postCartProducts(cartProducts, 0);
    }

    /**
     * The transaction id comes from dataCollector, not the transaction field; syncIndex is handed
     * to the callback, where only whether it is null matters.
     */
    public void postCartProducts(List<AltCartProduct> cartProducts, Integer syncIndex) {
        PostAltTransactionIdProductsRequest request = new PostAltTransactionIdProductsRequest();
        request.setTransactionId(dataCollector.getAltTransaction().getId());
        request.getBody().setProducts(cartProducts);
        getHelper().postAltTransactionIdProducts(request, new PostProductsCallback(syncIndex));
    }

    public void increaseProductQuantity(AltProduct product) {
        List<AltProduct> products = categories.stream()
                .map(AltCategory::getProducts)
                .flatMap(List::stream)
                .collect(Collectors.toList());

        for (AltProduct inCartProduct : products) {
            if (inCartProduct.getId().equals(product.getId())) {
                inCartProduct.addQuantity();
                break;
            }
        }

        List<AltCartProduct> cartProducts = toCartProductsAtUnitPrice(products);
        postCartProducts(cartProducts, 0);
    }

    /**
     * Handles the post reply. An invalid-state code, whether it comes as an error or inside a
     * successful response, sends the user to the order status screen with a flag set instead of
     * updating the cart.
     */
    public class PostProductsCallback extends ResponseListener<PostAltTransactionIdProductsResponse> {

        private final Integer syncIndex;

        public PostProductsCallback(Integer syncIndex) {
            this.syncIndex = syncIndex;
        }

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(PostAltTransactionIdProductsResponse response, String errorCode) {
            if (errorCode.equals("ALT_TRANSACTION_INVALID_STATE_400")) {
                Bundle b = new Bundle();
                b.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
                b.putBoolean("ALT_TRANSACTION_INVALID_STATE_400", true);
                launchActivity(AltOrderStatusActivity.class, b);
            } else {
                // Any other error goes to the base activity's generic handling, and no cart state
                // is changed.
                handleErrorResponse(response, errorCode);
            }
        }

        @Override
        public void onSuccess(PostAltTransactionIdProductsResponse response) {
            if (response != null) {
                if (response.getStatus() != null && response.getStatus().getStatusCode().equals("ALT_TRANSACTION_INVALID_STATE_400")) {
                    // Prefers the transaction returned with the status and falls back to the
                    // screen's current collector when the body is missing; the local name shadows
                    // the field, so the field is not replaced here.
                    TransactionDataCollector dataCollector = response.getBody() != null
                            ? new TransactionDataCollector(response.getBody().getTransaction())
                            : AltCartBaseActivity.this.dataCollector;
                    Bundle b = new Bundle();
                    b.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
                    b.putBoolean("ALT_TRANSACTION_INVALID_STATE_400", true);
                    launchActivity(AltOrderStatusActivity.class, b);
                } else if (response.getBody() != null) {
                    // The server's transaction replaces the local one, so the quantities and
                    // amount shown come from the reply, not from the locally edited list.
                    dataCollector = new TransactionDataCollector(response.getBody().getTransaction());
                    setTransaction(dataCollector.getAltTransaction());
                    // Example: postCartProducts(list, 0) gives syncIndex 0, which is not null, so
                    // onProductsSynced(0) runs; a callback built with null would call onCartReady.
                    // A null response or body leads to no update at all.
                    if (syncIndex != null) {
                        onProductsSynced(0);
                    } else {
                        onCartReady();
                    }

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is read from AppSession so a screen opened mid-flow sees the cart left by the
        // previous one; restoreFromIntent can override these values when a subclass calls it.
        transaction = AppSession.getInstance().getAltTransaction();
        categories = AppSession.getInstance().getAltCategories();
        cartAmount = AppSession.getInstance().getTotalAmount();
    }

    protected void restoreFromIntent(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            dataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            // The fields are overwritten only when the collector and its transaction are both
            // present; otherwise the session values from onCreate stay.
            if (dataCollector != null && dataCollector.getAltTransaction() != null) {
                transaction = dataCollector.getAltTransaction();
                mAltStation = dataCollector.getAltTransaction().getStation();
                timeslot = dataCollector.getAltTransaction().getCartTimeslot();
                cartAmount = dataCollector.getAltTransaction().getCartAmount();
            }
        }

    }

    /** The products grouped under their categories, in the order the categories first appear. */
    protected List<AltCategory> groupByCategory(List<AltProduct> products) {
        // LinkedHashMap keeps groups in first-seen order. Example: A (category 2), B (5), C (2)
        // gives [2: A, C] then [5: B].
        java.util.Map<Integer, AltCategory> groups = new java.util.LinkedHashMap<>();
        if (products != null) {
            for (AltProduct product : products) {
                AltProductCategory category = product.getAltProductCategory();
                // Without a product category the product's own category id is used and the group
                // gets a null description; a null list gives an empty result.
                int id = category != null ? category.getId() : product.getCategoryId();
                AltCategory group = groups.get(id);
                if (group == null) {
                    group = new AltCategory(id, category != null ? category.getDescription() : null, new java.util.ArrayList<>());
                    groups.put(id, group);
                }
                group.getProducts().add(product);
            }
        }
        return new java.util.ArrayList<>(groups.values());
    }

    protected void setCartVisible(boolean visible) {
        cartVisible = visible;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from AppSession on each return, since another screen may have changed the cart,
        // and then redraws the bar.
        transaction = AppSession.getInstance().getAltTransaction();
        categories = AppSession.getInstance().getAltCategories();
        cartAmount = AppSession.getInstance().getTotalAmount();
        updateCartView();
    }

    /**
     * Counts units, not distinct products: quantities 2 and 3 give 5. The count is zero when
     * categories is null or empty.
     */
    protected int getCartItemCount() {
        int itemCount = 0;
        if (categories != null && !categories.isEmpty()) {
            List<AltProduct> products = categories.stream()
                    .map(AltCategory::getProducts)
                    .flatMap(List::stream)
                    .collect(Collectors.toList());

            for (AltProduct product : products) {
                itemCount = itemCount + product.getQuantity();
            }
        }

        return itemCount;
    }

    protected void updateCartView() {
        if (cartVisible) {
            if (categories != null && !categories.isEmpty()) {
                // The singular label is used only for exactly one unit; the total comes from the
                // transaction's cart amount, so transaction must be non-null here.
                cartItemCountText.setText(getString(getCartItemCount() == 1 ? R.string.cart_number_single_item_label : R.string.cart_number_item_label, getCartItemCount()));
                cartTotalText.setText(Formatters.formatItalianAmount(transaction.getCartAmount(), getString(R.string.euro)));
                // The cart bar is animated in only the first time it appears
                if (cartContainer.getVisibility() == View.GONE && !AppSession.getInstance().isLoyaltyTutorialSkipped() && getCartItemCount() > 0) {
                    AppUtils.expandView(cartContainer);
                    AppSession.getInstance().setLoyaltyTutorialSkipped(true);
                } else {
                    // Otherwise the bar is shown without animation, and only when it holds at
                    // least one unit; a count of 0 with non-empty categories leaves it as it is.
                    if (getCartItemCount() > 0) {
                        cartContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no categories the bar collapses if shown, and the session flag is cleared
                // so its next appearance animates again.
                if (cartContainer.getVisibility() == View.VISIBLE) {
                    AppUtils.animateCollapse(cartContainer);
                    AppSession.getInstance().setLoyaltyTutorialSkipped(false);
                }
            }
        } else {
            // When the cart is not meant to show on this screen, the bar is hidden at once with no
            // animation.
            cartContainer.setVisibility(View.GONE);
        }
    }


}
