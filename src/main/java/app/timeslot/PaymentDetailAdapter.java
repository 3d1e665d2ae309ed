/*
 * Lists products as summary lines, each showing quantity with description and a line total of unit
 * price times quantity, with the row's total field always hidden.
 */
package app.timeslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import app.databinding.ProductPaymentDetailBinding;
import format.Formatters;

import java.util.List;

public class PaymentDetailAdapter extends RecyclerView.Adapter<PaymentDetailAdapter.PaymentDetailViewHolder>
{

    private final Context context;
    private final List<AltProduct> products;

    public PaymentDetailAdapter(List<AltProduct> products, Context context)
    {
        this.context = context;
        this.products = products;

    }

    static class PaymentDetailViewHolder extends RecyclerView.ViewHolder
    {
        ProductPaymentDetailBinding binding;

        public PaymentDetailViewHolder(@NonNull View itemView)
        {
            super(itemView);

            binding = ProductPaymentDetailBinding.inflateFrom(itemView);
        }
    }

    @NonNull
    @Override
    public PaymentDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_payment_detail, parent, false);
        return new PaymentDetailViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows.
        if (products!=null)
            return products.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentDetailViewHolder holder, int position)
    {
        // Hidden on every bind, so no row ever shows the layout's total field.
        holder.binding.totalText.setVisibility(View.GONE);
        AltProduct product = products.get(position);
        if (product !=null)
        {
            // Quantity 2 and description "Latte" give "2x Latte".
            String name = product.getQuantity() + "x " + product.getDescription();
            holder.binding.nameText.setText(name);
            // Unit price 1.5 with quantity 2 gives 3.0, which formatItalianAmount turns into text
            // using the euro string resource.
            String price = Formatters.formatItalianAmount(product.getPrice()*product.getQuantity(), context.getString(R.string.euro));
            holder.binding.priceText.setText(price);

        }

    }
}
