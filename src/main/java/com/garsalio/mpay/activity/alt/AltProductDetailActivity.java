/*
 * Shows one product passed in the launching intent and lets the user add it to the cart or change
 * its quantity. onCreate inflates the layout, reads the product and calls bindProductDetails,
 * which fills the image, texts and price and then hands off to refreshCartButton. onProductsSynced
 * calls refreshCartButton again, so the cart controls follow the session after each sync.
 * refreshCartButton looks the product up by id among the session's categories, decides which
 * controls get wired and moves the details section in the ConstraintLayout. Taps go to the base
 * class cart operations, and most of them log an analytics event first.
 */
package com.garsalio.mpay.activity.alt;

import com.garsalio.mpay.activity.EmporiumProductIngredientsActivity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garsalio.enilive.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.ImageCardBinding;
import app.session2.AppSession;
import app.timeslot.AltCategoryAdapter;

import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.stream.Collectors;

public class AltProductDetailActivity extends AltCartBaseActivity implements AltCategoryAdapter.ProductActionListener {

    private ImageCardBinding binding;
    /**
     * Product shown by this screen. It stays null when the intent has no product extra, and then
     * binding and sync refreshes are skipped.
     */
    private AltProduct product;

    private void refreshCartButton() {
        AppSession session = AppSession.getInstance();
        // Flattens every session category's products and takes the first one whose id equals the
        // shown product's id. The result is null when no session product has that id.
        AltProduct cartProduct = session.getAltCategories().stream()
                .map(AltCategory::getProducts)
                .flatMap(Collection::stream)
                .collect(Collectors.toList()).
                stream()
                .filter(this::matchesProduct)
                .findFirst()
                .orElse(null);
        // A match sets the enabled value 1 on the displayed product. Without a match the product
        // keeps the value it arrived with, and that value picks the listener branch below.
        if (cartProduct != null) {
            product.setEnabled(1);
        }

        // Anchor the details section below the quantity controls or the add-to-cart button
        ConstraintLayout layout = findViewById(R.id.parent_layout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        // Picks the element whose top is moved. It is the description title when a long
        // description exists, otherwise the ingredients button, using the same test
        // bindProductDetails uses to fill the description.
        final int ingredientsTargetId;
        if (product.getLongDescription() != null && !product.getLongDescription().isEmpty()) {
            ingredientsTargetId = R.id.activity_alt_product_detail_description_title;
        } else {
            ingredientsTargetId = R.id.activity_alt_product_detail_ingredients_cta;
        }
        // With a match, the quantity label shows the session copy's quantity (for example 3) and
        // the details hang below the quantity control image. Otherwise they hang below the
        // add-to-cart button. The gap is the block_top_spacing dimension rounded to whole pixels,
        // so 15.6 becomes 16.
        if (cartProduct != null) {
            binding.setSelected(false);
            binding.valueLabel.setText(String.valueOf(cartProduct.getQuantity()));
            int verticalSpace = Math.round(getResources().getDimension(R.dimen.block_top_spacing));
            constraintSet.connect(ingredientsTargetId, ConstraintSet.TOP, R.id.list_item_alt_menu_product_add_quantity_to_cart_img, ConstraintSet.BOTTOM, verticalSpace);
            // connect only edits the cloned set, so applyTo is what changes the live layout.
            constraintSet.applyTo(layout);
        } else {
            binding.setSelected(true);
            int verticalSpace = Math.round(getResources().getDimension(R.dimen.block_top_spacing));
            constraintSet.connect(ingredientsTargetId, ConstraintSet.TOP, R.id.activity_alt_product_detail_add_to_cart_btn, ConstraintSet.BOTTOM, verticalSpace);
            constraintSet.applyTo(layout);
        }
        // Enabled products get three tap targets. The avatar adds to the cart through onDecrease,
        // the thumbnail raises the quantity through onAdd and the badge icon removes through
        // onRemove. Otherwise the avatar only gets a grey background and the disabled cart icon.
        if (product.isEnabled()) {
            binding.avatar.setOnClickListener(v -> onAddToCartClicked(v));
            binding.thumbnail.setOnClickListener(v -> onAddFavoriteClicked(v));
            binding.badgeIcon.setOnClickListener(v -> onRemoveClicked(v));
        } else {
            binding.avatar.setBackgroundColor(AppCompatResources.getColorStateList(this, R.color.light_grey_bg).getDefaultColor());
            binding.avatar.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_emporium_cart_disabled));
        }
    }

    /**
     * Returns at once for a null product. Otherwise it fills the views from the product and ends
     * with refreshCartButton, so the cart state appears as soon as the views are bound.
     */
    private void bindProductDetails() {
        if (product == null) {
            return;
        }
        // Loads the image only for a non-empty path, so a missing image leaves the layout's
        // default in place.
        if (product.getImg() != null && product.getImg().getPath() != null && !product.getImg().getPath().isEmpty()) {
            Picasso.get().load(product.getImg().getPath()).into(binding.logo);
        }
        if (product.getAltProductCategory() != null && product.getAltProductCategory().getDescription() != null && !product.getAltProductCategory().getDescription().isEmpty()) {
            binding.titleLabel.setText(product.getAltProductCategory().getDescription());
        }
        binding.labelTwo.setText(product.getDescription());
        binding.labelThree.setText(getString(R.string.price_format, product.getPrice()));
        // The binding's enabled flag follows whether a long description exists.
        if (product.getLongDescription() != null && !product.getLongDescription().isEmpty()) {
            binding.setEnabled(true);
            binding.subtitleLabel.setText(product.getLongDescription());
        } else {
            binding.setEnabled(false);
        }
        refreshCartButton();

        binding.ingredientsCta.setOnClickListener(v -> onIngredientsClicked(v));
    }

    /**
     * The parameter shadows the field, hence the qualified AltProductDetailActivity.this.product.
     * The candidate's id is the receiver of equals.
     */
    private boolean matchesProduct(AltProduct product) {
        return product.getId().equals(AltProductDetailActivity.this.product.getId());
    }

    /**
     * Logs the add-to-cart tap, then goes through onDecrease, which calls addProductToCart.
     */
    private void onAddToCartClicked(View view) {
        Bundle action = new Bundle();
        action.putString("cta_key", "ALT_005_B_ADD_TO_CART");
        logAnalyticsEvent("tap_cta", action);
        onDecrease(product);
    }

    private void onAddFavoriteClicked(View view) {
        onAdd(product);
    }

    private void onRemoveClicked(View view) {
        onRemove(product);
    }

    /**
     * Logs the tap and opens the ingredients screen, passing the product under the same extra key
     * this screen reads.
     */
    private void onIngredientsClicked(View view) {
        Bundle action = new Bundle();
        action.putString("cta_key", "ALT_004_B_INGREDIENTS");
        logAnalyticsEvent("tap_cta", action);
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION_PRODUCT", product);
        launchActivity(EmporiumProductIngredientsActivity.class, bundle);
    }

    @Override
    public void onDecrease(AltProduct product) {
        addProductToCart(product);
    }

    @Override
    public void onAdd(AltProduct product) {
        increaseProductQuantity(product);
    }

    @Override
    public void onRemove(AltProduct product) {
        removeProductFromCart(product);
    }

    /**
     * Runs after the session products sync. It skips a null product, because refreshCartButton
     * dereferences it.
     */
    @Override
    public void onProductsSynced(int itemsSynched) {
        if (product == null) {
            return;
        }
        refreshCartButton();
    }

    /**
     * Opens another instance of this screen for the given product.
     */
    @Override
    public void onOpen(AltProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION_PRODUCT", product);
        launchActivity(AltProductDetailActivity.class, bundle);
    }

    /**
     * restoreFromIntent runs before the product is read, and bindProductDetails needs the binding
     * inflated first. Without the product extra the toolbar title is left unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ImageCardBinding) inflateWithBase(R.layout.activity_alt_product_detail);
        restoreFromIntent(getIntent());
        if (getIntent().hasExtra("com.garsalio.mpay.ALT_STATION_PRODUCT")) {
            product = (AltProduct) getIntent().getSerializableExtra("com.garsalio.mpay.ALT_STATION_PRODUCT");
            setToolbarTitle(product != null ? product.getDescription() : getString(R.string.alt_stazione_del_gusto));
        }
        setToolbarIcon(R.drawable.ic_back);
        setCartVisible(true);
        bindProductDetails();
        Bundle action = new Bundle();
        action.putString("cta_enter", "ALT_004_ENTER");
        logAnalyticsEvent("page_enter", action);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up logs the back tap, finishes the screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            Bundle action = new Bundle();
            action.putString("cta_key", "ALT_004_A_BACK");
            logAnalyticsEvent("tap_cta", action);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
