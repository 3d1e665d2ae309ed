/*
 * Shows each cart product as a row with its image, description, unit price per packaging unit,
 * total price and quantity, and lets the user raise or lower that quantity in place. The adapter
 * keeps the caller's list and changes quantities directly on its product objects, so the caller
 * sees every change. After each change it asks for the row to be redrawn and passes the changed
 * product to the optional CartChangeListener. The stock count caps increments and zero floors
 * decrements.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.squareup.picasso.Picasso;

import app.databinding.ListItemEmporiumCartProductBinding;
import format.Formatters;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ProductViewHolder> {

    /**
     * Kept as given, not copied. A null list gives zero rows, and onBindViewHolder reads it by
     * position, so it must hold at least getItemCount entries.
     */
    private List<EmporiumProduct> products;
    private Context context;
    /**
     * May be null; each click handler checks it before calling.
     */
    private CartChangeListener listener;

    public CartAdapter(List<EmporiumProduct> products,  Context context, CartChangeListener listener) {
        this.listener = listener;
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_emporium_cart_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {
        // A null entry skips every binding step, so the row keeps whatever an earlier bind put in
        // its views.
        final EmporiumProduct item = products.get(position);
        if (item != null) {

            // The image is loaded only for a non-empty path. Otherwise the image view is cleared.
            if (item.getImg() != null && item.getImg().getS3BucketPath() != null && !item.getImg().getS3BucketPath().isEmpty()) {
                // fit() scales the image to the view's measured size, and centerInside keeps the
                // aspect ratio inside that box.
                Picasso.get().load(item.getImg().getS3BucketPath()).fit().centerInside().into(holder.binding.secondaryIcon);
            }
            else {
                // A recycled view may still have a load pending for an earlier product. Cancelling
                // it stops that image from arriving after the view has been cleared.
                Picasso.get().cancelRequest(holder.binding.secondaryIcon);
                holder.binding.secondaryIcon.setImageDrawable(null);
            }

            // The description goes into the view named quantity, and the cart count goes into
            // subtitle below.
            holder.binding.quantity.setText(item.getDescription());

            // Joins the formatted unit price with the euro string, a slash and the packaging unit;
            // a unit of "kg" gives "<amount>/kg".
            String priceText = Formatters.formatItalianAmount(item.getUnitPrice(), context.getString(R.string.euro)) +  "/" + item.getUdmPackagingUnitPrice();
            holder.binding.price.setText(priceText);

            holder.binding.title.setText(Formatters.formatItalianAmount(item.getPrice(), context.getString(R.string.euro)));
            holder.binding.subtitle.setText(String.valueOf(item.getQuantityInCart()));

            // Only an exact match with stock greys the plus icon and removes its listener. With
            // stock 3: a count of 3 is greyed, and a count of 2 stays active, where one click
            // makes it 3 and the redraw greys it.
            if(item.getQuantityInCart() == item.getQuantityStock()){
                ImageViewCompat.setImageTintList(holder.binding.icon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_disabled)));
                holder.binding.icon.setOnClickListener(null);
            }else {
                // Clearing the tint removes the grey a recycled holder may still carry from a
                // product that was at its stock limit.
                ImageViewCompat.setImageTintList(holder.binding.icon, null);
                holder.binding.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the product when clicked, not when bound, so repeated clicks
                        // before a redraw still see the latest count and stop at stock.
                        if(item.getQuantityInCart() < item.getQuantityStock()) {
                        item.setQuantityInCart(item.getQuantityInCart() + 1);
                        // Passing the item as a payload asks for a partial rebind at the position
                        // captured when this row was bound.
                        notifyItemChanged(position, item);
                        if (listener != null) {
                            listener.onCartChanged(item);
                        }
                    }
                    }
                });
            }


            // The minus listener is always attached. The check inside keeps the count from going
            // below zero, so a click at zero does nothing.
            holder.binding.trailingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getQuantityInCart() > 0) {
                        item.setQuantityInCart(item.getQuantityInCart() - 1);
                        notifyItemChanged(position, item);
                        if(listener != null){
                            listener.onCartChanged(item);
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty cart instead of failing.
        return products != null ? products.size() : 0;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ListItemEmporiumCartProductBinding binding;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemEmporiumCartProductBinding .fromView(itemView);
        }
    }

    /**
     * Receives the product after its quantity has already been updated.
     */
    public interface CartChangeListener{
        void onCartChanged(EmporiumProduct p);
    }
}
