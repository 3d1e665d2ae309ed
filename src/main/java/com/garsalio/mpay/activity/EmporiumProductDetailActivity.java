/*
 * Shows one catalog product with its price, packaging, origin and description, cart controls, and
 * a horizontal list of other products from the same subcategory. The product comes from an intent
 * extra in onCreate. onResume copies its cart quantity from the AppSession catalog and binds the
 * screen. Plus, minus and add change the product's quantity locally first, then send it through
 * changeProductQuantity. On success only the controls are redrawn; on failure quantities are
 * synced and the whole screen is rebuilt. Picking a similar product replaces the current one and
 * rebinds.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EmporiumProductAdapter;
import app.databinding.ScrollableContentBinding;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.squareup.picasso.Picasso;
import format.Formatters;

import java.util.ArrayList;
import java.util.List;

public class EmporiumProductDetailActivity extends BaseEmporiumCartActivity implements View.OnClickListener, EmporiumProductAdapter.ProductListener {
    private ScrollableContentBinding binding;
    /**
     * The product on screen. It is set from the intent, then replaced by onProductClicked; its
     * quantityInCart is changed in place by the cart buttons.
     */
    private EmporiumProduct product;

    /**
     * Matches on the same subcategory and a different id, so the current product is excluded. A
     * null or empty catalog, or no match, hides the list container.
     */
    private void showSimilarProducts() {
        List<EmporiumProduct> products = AppSession.getInstance().getCatalogProducts();
        List<EmporiumProduct> similarProducts = new ArrayList<>();

        if (products!=null && products.size() > 0) {
            for (EmporiumProduct prod : products) {
                if (prod.getSubcategoryId() == product.getSubcategoryId() && !prod.getId().equals(product.getId()))
                    similarProducts.add(prod);
            }
        }

        if (similarProducts.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.recyclerList.setLayoutManager(layoutManager);
            EmporiumProductAdapter adapter = new EmporiumProductAdapter(similarProducts, this, this, false);
            binding.recyclerList.setAdapter(adapter);

            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.listContainer.setVisibility(View.VISIBLE);
        } else {
            binding.listContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The click listeners are set again on every bind. This is the only place that restores the
     * listeners updateQuantityControls removes.
     */
    private void bindProductDetails() {
        if (product!=null)
            setToolbarTitle(product.getDescription());
        else
            setToolbarTitle("");

        binding.bottomContainer.setOnClickListener(this);
        binding.topContainer.setOnClickListener(this);
        binding.topImage.setOnClickListener(this);
        binding.accessoryImage.setOnClickListener(this);
        binding.actionContainer.setOnClickListener(this);
        binding.footerContainer.setOnClickListener(this);

        if (product !=null) {
            // An image is loaded only when the product has a non-empty S3 path; otherwise
            // closeImage keeps its previous picture.
            if (product.getImg()!=null && product.getImg().getS3BucketPath()!=null
                    && !product.getImg().getS3BucketPath().isEmpty())
                (Picasso.get().load(product.getImg().getS3BucketPath())).into(binding.closeImage);

            binding.footerSubtitle.setText(product.getDescription());

            // Formatted unit price, a slash, then the unit from getUdmPackagingUnitPrice().
            String unitPriceText = Formatters.formatItalianAmount(product.getUnitPrice(), getString(R.string.euro))
                    + "/" + product.getUdmPackagingUnitPrice();
            binding.emptyText.setText(unitPriceText);

            if (product.getPackagingQuantityPz() > 0) {
                // parseDouble throws on a null or non-numeric quota.
                double packagingQuota = Double.parseDouble(product.getPackagingQuota());
                String pezzi;
                // A whole-number quota is printed without decimals. For example, 6 pieces with
                // quota 2.0 in L gives 12 L = 6 PZ da 2 L. Infinity equals its own floor, so it is
                // excluded explicitly; NaN fails the equality and falls to the else branch.
                if(packagingQuota == Math.floor(packagingQuota) && !Double.isInfinite(packagingQuota))
                {
                    pezzi = product.getPackagingQuantityPz() * Math.round(packagingQuota) + " " + product.getUdmPackaging();
                    pezzi += (" = " + product.getPackagingQuantityPz() + " PZ " + "da " +
                            Math.round(packagingQuota) + " " + product.getUdmPackaging());
                }
                else {
                    // A fractional quota keeps double printing. For example, 6 pieces with quota
                    // 1.5 gives 9.0 L = 6 PZ da 1.5 L.
                    pezzi = product.getPackagingQuantityPz() *
                            Double.parseDouble(product.getPackagingQuota()) + " " + product.getUdmPackaging();
                    pezzi += (" = " + product.getPackagingQuantityPz() + " PZ " + "da " +
                            packagingQuota + " " + product.getUdmPackaging());
                }
                binding.titleText.setText(pezzi);
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            String priceText = Formatters.formatItalianAmount(product.getPrice(), getString(R.string.euro));

            binding.footerTitle.setText(priceText);

            // The frame shows only for a product with alcohol presence 1 that is not enabled.
            if (product.getAlcoholPresence()==1
                    && !product.isEnabled()
            ) {
                binding.frame.setVisibility(View.VISIBLE);
            } else {
                binding.frame.setVisibility(View.GONE);
            }

            updateQuantityControls();

            binding.footerCaption.setText(getString(R.string.provenience_state, product.getProductOrigin()));

            binding.bottomSubtitle.setText(product.getLongDescription());

            showSimilarProducts();
        }
    }

    /**
     * Resets the add button's visibility, background and icon first, because this runs again after
     * each cart update. The listener cleared below isn't restored here.
     */
    private void updateQuantityControls() {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        binding.bottomContainer.setBackground(null);
        binding.bottomImage.setImageResource(R.drawable.ic_emporium_cart);
        binding.topContainer.setVisibility(View.GONE);

        // A product already in the cart shows the stepper; otherwise the add button shows.
        if (product.getQuantityInCart()>0) {
            binding.bottomContainer.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.VISIBLE);
        } else {
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.topContainer.setVisibility(View.GONE);
        }

        if (product.getQuantityStock() == 0) {
            binding.bottomContainer.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
            binding.bottomImage.setImageResource(R.drawable.ic_emporium_cart_disabled);
            binding.bottomContainer.setOnClickListener(null);
        }

        // Plus is greyed out and inert once the cart holds as many as the stock. For example,
        // stock 3 with 3 in cart disables it, while 2 in cart enables it; stock 0 always disables
        // it.
        if (product.getQuantityInCart() >= product.getQuantityStock()) {
            ImageViewCompat.setImageTintList(binding.topImage, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey_disabled)));
            binding.topImage.setOnClickListener(null);
        } else {
            ImageViewCompat.setImageTintList(binding.topImage, null);
            binding.topImage.setImageResource(R.drawable.ic_plus_yellow_bg);
            binding.topImage.setOnClickListener(EmporiumProductDetailActivity.this);
        }

        // A disabled product overrides the steps above: the grey add button is shown and the
        // stepper hidden, whatever is in the cart.
        if(!product.isEnabled()) {
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.topContainer.setVisibility(View.GONE);
            binding.bottomContainer.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
            binding.bottomImage.setImageResource(R.drawable.ic_emporium_cart_disabled);
            binding.bottomContainer.setOnClickListener(null);
        }

        binding.bottomTitle.setText(String.valueOf(product.getQuantityInCart()));
    }

    /**
     * Copies the cart quantity from the catalog entry with the same id. If no entry matches, the
     * current value is kept.
     */
    private void refreshCartQuantity() {
        List<EmporiumProduct> products = AppSession.getInstance().getCatalogProducts();
        if (product == null)
            return;
        for (EmporiumProduct p : products) {
            if (product.getId().equals(p.getId())) {
                product.setQuantityInCart(p.getQuantityInCart());
                break;
            }
        }
    }

    /**
     * Called when a similar product is tapped. It scrolls back to the top so the new product's
     * details start in view.
     */
    @Override
    public void onProductClicked(EmporiumProduct product) {
        this.product = product;
        binding.scrollContainer.scrollTo(0, 0);
        bindProductDetails();
    }

    @Override
    public void onQuantityChanged(EmporiumProduct product) {
        changeProductQuantity(product, transactionDataCollector.getEmporiumTransaction().getId());
    }

    @Override
    protected void readTransactionData(Intent intent) {
        super.readTransactionData(intent);
        if (intent.hasExtra("com.garsalio.mpay.EMPORIUM_PRODUCT"))
            product = (EmporiumProduct) intent.getSerializableExtra("com.garsalio.mpay.EMPORIUM_PRODUCT");
    }

    @Override
    protected void onCartUpdateFailed(EmporiumProduct totalProductWithModifiedQuantity) {
        syncAllQuantities();
        refreshCartQuantity();
        bindProductDetails();
    }

    @Override
    protected void onCartUpdateSucceeded(EmporiumProduct totalProductWithModifiedQuantity) {
        setCartQuantity(totalProductWithModifiedQuantity);
        updateQuantityControls();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_container:
            {
                Bundle args = new Bundle();
                args.putSerializable("com.garsalio.mpay.EMPORIUM_PRODUCT", product);
                openEmporiumProductIngredients(args);
            }
            break;
            case R.id.footer_container:
            {
                Bundle args = new Bundle();
                args.putSerializable("com.garsalio.mpay.EMPORIUM_PRODUCT", product);
                openEmporiumProductNutritionalInfo(args);
            }
            break;
            case R.id.accessory_image:
            {
                // No lower bound is checked here. The quantity is changed on the object before the
                // request, and onCartUpdateFailed restores it from the catalog.
                product.setQuantityInCart(product.getQuantityInCart() - 1);
                changeProductQuantity(product, transactionDataCollector.getEmporiumTransaction().getId());
            }
            break;
            // The plus on the stepper and the add button both add one piece.
            case R.id.top_image:
            case R.id.bottom_container:
            {
                product.setQuantityInCart(product.getQuantityInCart() + 1);
                changeProductQuantity(product, transactionDataCollector.getEmporiumTransaction().getId());
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ScrollableContentBinding) inflateWithBase(R.layout.activity_emporium_product_detail);

        setToolbarIcon(R.drawable.ic_ab_up);

        // Only the product is read here; binding waits for onResume, which uses it.
        readTransactionData(getIntent());

        setCartEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up icon acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The catalog quantity is copied before binding, so cart changes made on other screens
        // show up when this screen resumes.
        refreshCartQuantity();
        bindProductDetails();
    }
}
