/*
 * Shows dispensable products as a single-choice list of voucher rows, each with a description, an
 * amount formatted from cents with the euro string, and a radio icon reflecting the product's
 * checked flag. Tapping an unchecked icon marks that product, clears the flag on every other
 * product, redraws the whole list and tells the listener. The checked state lives on the product
 * objects themselves, so it is shared with whoever owns the list.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ProductDispensable;

import app.databinding.RefuelProductItemBinding;

import java.util.List;

import format.Formatters;

public class ProductVoucherAdapter extends RecyclerView.Adapter<ProductVoucherAdapter.ProductVoucherViewHolder> {

    private ProductCheckListener listener;
    private Context context;
    private List<ProductDispensable> products;
    public ProductVoucherAdapter(List<ProductDispensable> products, Context context,ProductCheckListener listener) {
        this.listener = listener;
        this.context = context;
        this.products = products;
    }


    /**
     * Clears the checked flag on every product except the one at position, then rebinds all rows;
     * the caller sets the chosen product checked first. Example: with three products and position
     * 1, products 0 and 2 end unchecked. A null or empty list only triggers the redraw.
     */
    private void checkOnly(int position) {
        if(products!=null && products.size()>0) {
            for (int i = 0; i < products.size(); i++) {
                if(i!=position)
                products.get(i).setChecked(false);

            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_refuel_product_and_voucher, parent, false);
        return new ProductVoucherViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull ProductVoucherViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductDispensable product = products.get(position);
        // Only the last row hides its divider; visibility is set in both branches because holders
        // are recycled between positions.
        if (position == products.size() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        if (product != null) {

            holder.binding.title.setText(product.getProductDescription());


            // getAmount is formatted as cents with the euro string as unit, and the result fills
            // the buono_spesa template.
            holder.binding.subtitle.setText(context.getString(R.string.buono_spesa, Formatters.formatCentsWithUnit(product.getAmount(), context.getString(R.string.euro))));
            if (product.isChecked()) {
                holder.binding.icon.setImageResource(R.drawable.ic_radiobutton_dark_on);
            } else {
                holder.binding.icon.setImageResource(R.drawable.ic_radiobutton_light_off);
            }

            holder.binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an already checked product does nothing, so the listener fires only
                    // when the selection changes.
                    if (!product.isChecked()) {
                        product.setChecked(true);
                        checkOnly(position);
                        if (listener != null) {
                            listener.onProductChecked(product);

                        }
                    }


                }
            });
        }
    }

    public interface ProductCheckListener {
        void onProductChecked(ProductDispensable selectedProduct);
    }


    static class ProductVoucherViewHolder extends RecyclerView.ViewHolder {

        RefuelProductItemBinding binding;

        public ProductVoucherViewHolder(View itemView) {
            super(itemView);
            binding = RefuelProductItemBinding.fromView(itemView);
        }
    }
}
