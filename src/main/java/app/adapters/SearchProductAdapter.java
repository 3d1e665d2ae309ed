/*
 * Lists search-result products as text rows, putting the part that matches the search query in
 * bold, and passes a tapped product to a listener. updateProducts swaps in the new results and the
 * query together, so highlighting always uses the query that produced the list.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import app.databinding.ListItemLabelDividerBinding;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ProductViewHolder> {

    private List<EmporiumProduct> products;
    private ProductClickListener listener;
    private Context context;
    /**
     * Must be non-null whenever rows are bound, as onBindViewHolder calls toLowerCase on it;
     * descriptions must be non-null too.
     */
    private String query;

    public interface ProductClickListener {
        void onProductSelected(EmporiumProduct product);
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ListItemLabelDividerBinding binding;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ListItemLabelDividerBinding.inflate(itemView);
        }
    }

    public SearchProductAdapter(List<EmporiumProduct> products, String query, Context context, ProductClickListener listener) {
        this.products = products;
        this.listener = listener;
        this.context = context;
        this.query = query;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        EmporiumProduct product = products.get(position);

        if (product != null) {
            // Bold the first case-insensitive match of the query
            if (product.getDescription().toLowerCase().contains(query.toLowerCase())) {
                SpannableString spannable = new SpannableString(product.getDescription());
                // Start and end come from the lowercased strings: for a description "Olio Motore"
                // and query "MOT" the match starts at 5, so indexes 5 to 8, covering "Mot", are
                // bolded. An empty query matches at 0 and gives an empty span.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), product.getDescription().toLowerCase().indexOf(query.toLowerCase()), product.getDescription().toLowerCase().indexOf(query.toLowerCase()) + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                holder.binding.labelText.setText(spannable);
            }
            else {
                holder.binding.labelText.setText(product.getDescription());
            }

            // A new listener per bind captures this row's product, replacing the one from the
            // holder's previous item.
            holder.binding.labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onProductSelected(product);
                }
            });
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_label_divider, parent, false);

        return new ProductViewHolder(v);
    }

    public void updateProducts(List<EmporiumProduct> products, String query) {
        this.query = query;
        // The old list is emptied in place before the reference is replaced, so any other holder
        // of that list sees it empty, and the new list must be a different instance from the one
        // currently held.
        if (this.products != null) this.products.clear();

        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }
}
