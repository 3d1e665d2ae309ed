/*
 * Shows product search results as tappable text rows, each description with the first
 * case-insensitive occurrence of the query in bold. The query stored with the results is what
 * binding highlights, so updateResults replaces both together and then redraws the whole list. A
 * tap on a row's label reports that row's product through ProductClickListener.
 */
package app.timeslot;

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
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import app.databinding.ListItemLabelDividerBinding;

import java.util.List;

public class SearchResultAdapter  extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>
{

    private List<AltProduct> results;
    private ProductClickListener listener;
    private Context context;
    private String query;



    public SearchResultAdapter(List<AltProduct> results, String query, Context context, ProductClickListener listener)
    {
        this.results = results;
        this.listener = listener;
        this.context = context;
        this.query = query;
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder
    {

        ListItemLabelDividerBinding binding;

        public SearchResultViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = ListItemLabelDividerBinding.inflate(itemView);

        }
    }

    public interface ProductClickListener
    {
        void onProductSelected(AltProduct product);
    }


    @NonNull
    @Override
    public SearchResultAdapter.SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_label_divider, parent, false);
        return new SearchResultAdapter.SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position)
    {
        AltProduct product  = results.get(position);
        if (product != null)
        {
            // Both description and query are lowercased before comparing, so the match ignores
            // case.
            if (product.getDescription().toLowerCase().contains(query.toLowerCase()))
            {
                Spannable spannable = new SpannableString(product.getDescription());
                // The span runs from the first index of the lowercased query in the lowercased
                // description to that index plus the query length. For "Cappuccino" with query
                // "cino" the index is 6, so characters 6 to 10 become bold.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), product.getDescription().toLowerCase().indexOf(query.toLowerCase()),
                        product.getDescription().toLowerCase().indexOf(query.toLowerCase())+query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.binding.labelText.setText(spannable);
            }
            else holder.binding.labelText.setText(product.getDescription());

            // A new listener is made on every bind and captures this row's product, so a recycled
            // holder reports the product it now shows.
            holder.binding.labelText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener!=null)
                        listener.onProductSelected(product);
                }
            });

        }


    }

    /**
     * The list held before is cleared in place before the swap, so a caller must not pass back
     * that same instance or keep using it afterwards. The whole list is then redrawn with the new
     * query.
     */
    public void updateResults(List<AltProduct> results, String query)
    {
        this.query = query;
        if (this.results !=null)
            this.results.clear();
        this.results =results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // A null result list gives zero rows.
        if (results!=null)
            return results.size();
        else return 0;
    }
}
