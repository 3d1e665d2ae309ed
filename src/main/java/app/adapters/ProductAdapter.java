/*
 * Lists products in a payment summary. Each row shows the quantity with the description, the unit
 * price per packaging unit, and the line total, with amounts formatted using the euro string.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import app.databinding.ProductPaymentDetailBinding;

import format.Formatters;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder>  {

    private List<EmporiumProduct> products;
    private Context context;

    public ProductAdapter(List<EmporiumProduct> products, Context context) {
        this.context = context;
        this.products = products;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        ProductPaymentDetailBinding binding;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ProductPaymentDetailBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        EmporiumProduct product = products.get(position);
        if(product != null) {
            // For example, quantity 2 and description "Coffee" give "2x Coffee".
            String name = product.getQuantity() + "x " + product.getDescription();
            holder.binding.nameText.setText(name);
            // The unit price is formatted with the euro string, then joined by a slash to the
            // value of getUdmPackagingUnitPrice.
            String totalText = Formatters.formatItalianAmount(product.getUnitPrice(), context.getString(R.string.euro)) + "/" +
                    product.getUdmPackagingUnitPrice();
            holder.binding.totalText.setText(totalText);
            // The line total is getPrice times quantity, for example 1.50 with quantity 3 gives
            // 4.50 before formatting. It uses getPrice, not the getUnitPrice shown in totalText.
            Double price = product.getPrice() * product.getQuantity();
            holder.binding.priceText.setText(Formatters.formatItalianAmount(price, context.getString(R.string.euro)));
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_payment_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        if(products != null) {
            return products.size();
        } else {
            return 0;
        }
    }

}
