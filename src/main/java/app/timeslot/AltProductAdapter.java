/*
 * Renders one category's products and checks each one against the products held in the session's
 * categories, matched by id. A match forces the product enabled and shows the session entry's
 * quantity. An enabled product without a match gets a yellow highlighted background and cart icon,
 * and a disabled one gets a grey background and a disabled cart icon. Four click targets per row
 * report open, decrease, add and remove to a ProductActionListener. Open fires for any product,
 * while the other three fire only for enabled products, checked at click time.
 */
package app.timeslot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.squareup.picasso.Picasso;

import app.databinding.ProductItemBaseBinding;
import app.session2.AppSession;

import java.util.List;
import java.util.stream.Collectors;

public class AltProductAdapter extends RecyclerView.Adapter<AltProductAdapter.ProductViewHolder>
{


    private final List<AltProduct> products;
    private final Context context;
    private final ProductActionListener listener;
    /**
     * Also drives the row's compact flag, and dividers appear between rows only when it is true.
     */
    private final boolean showDividers;

    public AltProductAdapter(Context context, List<AltProduct> data, ProductActionListener listener, boolean showDividers)
    {
        this.context = context;
        this.products = data;
        this.listener = listener;
        this.showDividers = showDividers;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder
    {
        ProductItemBaseBinding binding;
        /**
         * Captured from the freshly inflated layout so a holder highlighted in an earlier bind can
         * be put back. The background is kept as a ConstantState so each restore creates a new
         * Drawable rather than sharing one instance between rows.
         */
        final Drawable.ConstantState defaultBackground;
        final Drawable defaultIcon;

        public ProductViewHolder(@NonNull View itemView)
        {
            super(itemView);

            binding = ProductItemBaseBinding.bind(itemView);
            Drawable background = binding.container.getBackground();
            defaultBackground = background != null ? background.getConstantState() : null;
            defaultIcon = binding.highlightedIcon.getDrawable();
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alt_menu_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        if (products!=null)
            return products.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position)
    {

        AltProduct product = products.get(position);

        // Flattens the products of every session category into one list and takes the first whose
        // id equals this row's product id, or null when none matches. The work grows with the
        // session's total product count on every bind.
        AltProduct cartProduct = AppSession.getInstance().getAltCategories().stream()
                .map(AltCategory::getProducts)
                .flatMap(List::stream)
                .collect(Collectors.toList())
                .stream()
                .filter(altProduct -> altProduct.getId().equals(product.getId()))
                .findFirst()
                .orElse(null);

        if (product !=null)
        {
            // The match is written onto the model itself, so the enabled check below and the click
            // handlers treat this product as enabled from then on.
            if (cartProduct !=null){
                product.setEnabled(1);
            }
            holder.binding.setCompact(showDividers);
            // With 3 products and showDividers true, positions 0 and 1 show the divider and
            // position 2 hides it; with showDividers false every divider is hidden.
            if (!showDividers || position==products.size()-1)
                holder.binding.divider.setVisibility(View.GONE);
            else
                holder.binding.divider.setVisibility(View.VISIBLE);

            holder.binding.descriptionText.setText(product.getDescription());
            // The price is formatted through the price_format string resource.
            holder.binding.priceText.setText(context.getString(R.string.price_format, product.getPrice()));
            if (product.isEnabled())
            {
                // Enabled but not in the session: highlighted with the yellow background and cart
                // icon.
                if (cartProduct == null)
                {
                    holder.binding.setHighlighted(true);
                    holder.binding.container.setBackgroundColor(
                            AppCompatResources.getColorStateList(context, R.color.ds_yellow_eni)
                                    .getDefaultColor()
                    );
                    holder.binding.highlightedIcon.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_cart)
                    );

                }
                else
                {
                    // Undoes every change the highlighted branch makes, since this holder may have
                    // been highlighted in an earlier bind, then shows the session entry's
                    // quantity.
                    holder.binding.setHighlighted(false);
                    holder.binding.container.setBackground(holder.defaultBackground != null
                            ? holder.defaultBackground.newDrawable() : null);
                    holder.binding.highlightedIcon.setImageDrawable(holder.defaultIcon);
                    holder.binding.regularText.setText(String.valueOf(
                            cartProduct.getQuantity()));
                }
            }
            else
            {
                // Disabled products get the grey background and the disabled cart icon.
                holder.binding.container.setBackgroundColor(
                        AppCompatResources.getColorStateList(context, R.color.light_grey_bg)
                                .getDefaultColor()
                );
                holder.binding.highlightedIcon.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_emporium_cart_disabled)
                );
            }


            // A load starts only when a non-empty small image path exists; otherwise no request is
            // made for this bind.
            if (product.getImg()!=null && product.getImg().getPathSmall() != null && !product.getImg().getPathSmall().isEmpty())
            {
                Picasso.get().load(product.getImg().getPathSmall()).into(holder.binding.productImage);
            }


            // Listeners are set again on every bind and capture this bind's product, so a recycled
            // holder reports the product it currently shows.
            holder.binding.productCard.setOnClickListener(view -> { handleDetails(product, view);});
            holder.binding.container.setOnClickListener(view -> { handleDecrease(product, view);});
            holder.binding.regularImage.setOnClickListener(view -> { handleAdd(product, view);});
            holder.binding.regularIcon.setOnClickListener(view -> { handleRemove(product, view);});

        }

    }



    private void handleDetails(AltProduct product, View view)
    {
        if (listener!=null)
        {
            listener.onOpen(product);
        }
    }

    /**
     * Decrease, add and remove read isEnabled when the tap happens, so a product later enabled by
     * a session match accepts taps without a rebind.
     */
    private void handleDecrease(AltProduct product, View view)
    {
        if (listener!=null && product.isEnabled())
        {
            listener.onDecrease(product);
        }
    }

    private void handleAdd(AltProduct product, View view)
    {
        if (listener!=null && product.isEnabled())
        {
            listener.onAdd(product);
        }
    }

    private void handleRemove(AltProduct product, View view)
    {
        if (listener!=null && product.isEnabled())
        {
            listener.onRemove(product);
        }
    }
    /**
     * Callbacks for the four row actions, implemented by AltCategoryAdapter to pass them upward.
     */
    public interface ProductActionListener
    {
        void onAdd(AltProduct product);
        void onOpen(AltProduct product);
        void onDecrease(AltProduct product);
        void onRemove(AltProduct product);
    }
}
