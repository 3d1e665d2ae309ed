/*
 * Binds EmporiumProduct rows in a RecyclerView and lets the user change each product's cart
 * quantity in place. A row shows the description, the unit price, the price, an image loaded from
 * the product's bucket path and an in-cart counter. Taps on the price container or the product
 * image add one unit, up to the stock quantity, and taps on the favoriteIcon view remove one, down
 * to zero. Each change mutates the product object directly, rebinds its row with notifyItemChanged
 * and then calls onQuantityChanged, while a tap on the discount container calls onProductClicked.
 * When twoColumn is false, every bind sets the card's width and margins from the screen metrics.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.squareup.picasso.Picasso;

import app.databinding.EmporiumProductBinding;
import format.Formatters;

import java.util.List;

public class EmporiumProductAdapter extends RecyclerView.Adapter<EmporiumProductAdapter.ProductViewHolder>  {

    /**
     * The quantity taps mutate these products in place, so the caller's list sees the new
     * quantityInCart values.
     */
    private List<EmporiumProduct> products;
    private Context context;
    private boolean twoColumn;
    private ProductListener listener;

    public interface ProductListener {
        void onQuantityChanged(EmporiumProduct product);
        void onProductClicked(EmporiumProduct product);
    }

    public EmporiumProductAdapter(List<EmporiumProduct> products, Context context, ProductListener listener, boolean twoColumn) {
        this.listener = listener;
        this.context = context;
        this.products = products;
        this.twoColumn = twoColumn;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        EmporiumProductBinding binding;
        public ProductViewHolder(@NonNull View v) {
            super(v);
            binding = EmporiumProductBinding.inflate(v);
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_emporium_product, viewGroup, false);

        return new ProductViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        EmporiumProduct item = products.get(position);
        if (item != null) {
            if (!twoColumn) {
                // single column mode: size the item to half the screen width minus padding
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Dividing by density and multiplying back gives the screen width in pixels,
                // rounded to nearest: 1080 px at density 2.75 gives 1080.
                int width = (int) (((float) displayMetrics.widthPixels / (float) displayMetrics.density) * displayMetrics.density + 0.5f);
                ViewGroup.LayoutParams params = holder.binding.discountContainer.getLayoutParams();
                params.width = width;

                // getDimension already returns pixels. With 3 px, the padding is 4×3 = 12, so the
                // card width is 1080/2 − 12 = 528.
                int padding = (int) (4f * context.getResources().getDimension(R.dimen.padding_nano) + 0.5f);
                params.width = width/2 - padding;

                holder.binding.discountContainer.setLayoutParams(params);

                LinearLayout.LayoutParams paramsCard = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // 8 dp in pixels, rounded: at density 2.75 that is 22 + 0.5, truncated to 22; with
                // WRAP_CONTENT on both sides, the card takes its content size inside these
                // margins.
                int margin = (int) (8f* context.getResources().getDisplayMetrics().density + 0.5f);

                paramsCard.setMargins(margin, margin, margin, margin);
                holder.binding.productCard.setLayoutParams(paramsCard);

            }

            holder.binding.oldPriceText.setText(item.getDescription());
            // Built as the formatted euro unit price, a slash and the packaging unit.
            String unitPrice = Formatters.formatItalianAmount(item.getUnitPrice(), context.getString(R.string.euro)) + "/" + item.getUdmPackagingUnitPrice();
            holder.binding.priceText.setText(unitPrice);
            holder.binding.titleText.setText(Formatters.formatItalianAmount(item.getPrice(), context.getString(R.string.euro)));

            // The badge shows only for products with alcoholPresence 1 that are not enabled; both
            // branches set visibility, so a recycled row loses a stale badge.
            if (item.getAlcoholPresence() == 1 && !item.isEnabled()) {
                holder.binding.badgeFrame.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.badgeFrame.setVisibility(View.GONE);
            }

            // With no image path, the icon is cleared.
            if (item.getImg() != null && item.getImg().getS3BucketPath() != null && !item.getImg().getS3BucketPath().isEmpty()) {
                Picasso.get().load(item.getImg().getS3BucketPath())
                        .fit()
                        .centerInside()
                        .into(holder.binding.discountIcon);
            }
            else {
                // Cancelling matters on a recycled row: a load still pending for the previous
                // product would otherwise land in this icon after it was cleared.
                Picasso.get().cancelRequest(holder.binding.discountIcon);
                holder.binding.discountIcon.setImageDrawable(null);
            }

            // With at least one unit in the cart, the counter container is shown with the count
            // and the price container is hidden; with zero it is the reverse.
            if (item.getQuantityInCart() > 0) {
                holder.binding.productContainer.setVisibility(View.VISIBLE);
                holder.binding.priceContainer.setVisibility(View.GONE);
                holder.binding.subtitleText.setText(String.valueOf(item.getQuantityInCart()));
            }
            else {
                holder.binding.productContainer.setVisibility(View.GONE);
                holder.binding.priceContainer.setVisibility(View.VISIBLE);
            }

            // A zero stock or a disabled product greys the container, switches to the disabled
            // cart icon and removes the click listener, so no unit can be added from here.
            if (item.getQuantityStock() != 0 && item.isEnabled()) {
                holder.binding.priceContainer.setBackgroundColor(context.getColor(R.color.ds_yellow_eni));
                holder.binding.priceIcon.setImageResource(R.drawable.ic_emporium_cart);
                holder.binding.priceContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stock is checked again at tap time, so with stock 3 and 3 already in the
                        // cart the tap does nothing.
                        if (item.getQuantityInCart() < item.getQuantityStock()) {
                            item.setQuantityInCart(item.getQuantityInCart() + 1);
                            // Passing the item as payload still rebinds through onBindViewHolder,
                            // which redraws the counter, tint and containers from the new
                            // quantity; position is the one captured at bind time.
                            notifyItemChanged(position, item);
                            if (listener != null) {
                                listener.onQuantityChanged(item);
                            }
                        }
                    }
                });
            }
            else {
                holder.binding.priceContainer.setBackgroundColor(context.getColor(R.color.grey_disabled));
                holder.binding.priceIcon.setImageResource(R.drawable.ic_emporium_cart_disabled);
                holder.binding.priceContainer.setOnClickListener(null);
            }

            // Equal counts grey the image and drop its listener: this happens with stock 5 and 5
            // in the cart, and also with stock 0 and 0 in the cart.
            if (item.getQuantityInCart() == item.getQuantityStock()) {
                androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.productImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_disabled)));
                holder.binding.productImage.setOnClickListener(null);
            }
            else {
                androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.productImage, null);
                holder.binding.productImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener is set whether or not the product is enabled, so enabled
                        // is checked here at tap time.
                        if (item.isEnabled() && item.getQuantityInCart() < item.getQuantityStock()) {
                            item.setQuantityInCart(item.getQuantityInCart() + 1);
                            notifyItemChanged(position, item);
                            if (listener != null) {
                                listener.onQuantityChanged(item);
                            }
                        }
                    }
                });
            }

            holder.binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes one unit but never goes below zero; at zero the tap is ignored and
                    // no callback fires.
                    if (item.getQuantityInCart() > 0) {
                        item.setQuantityInCart(item.getQuantityInCart() - 1);
                        notifyItemChanged(position, item);
                        if (listener != null) {
                            listener.onQuantityChanged(item);
                        }
                    }
                }
            });

            holder.binding.discountContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onProductClicked(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

}
