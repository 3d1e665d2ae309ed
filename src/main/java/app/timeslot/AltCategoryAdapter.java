/*
 * Shows a vertical list of menu categories, each row holding a title and a nested product list
 * driven by its own AltProductAdapter. The labels and categories lists run in parallel by
 * position, and labels alone set the row count. Product actions from every nested list come back
 * through this adapter, which implements the nested listener and forwards each call unchanged to
 * its own ProductActionListener. The showSeparators flag is handed to every nested adapter and
 * also set as the row's selected state.
 */
package app.timeslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import app.databinding.AbstractListItemAltMenuBinding;

import java.util.List;

public class AltCategoryAdapter extends RecyclerView.Adapter<AltCategoryAdapter.CategoryViewHolder> implements AltProductAdapter.ProductActionListener
{
    /**
     * Supplies the row titles and the row count; categories must have at least as many entries,
     * because each bound position reads categories at the same index.
     */
    private List<String> labels;
    private List<AltCategory> categories;
    private final Context context;
    /**
     * Holds only the nested adapter built by the most recent bind; each bind replaces it.
     */
    private AltProductAdapter productAdapter;
    private final ProductActionListener listener;
    private final boolean showSeparators;

    public AltCategoryAdapter(List<String> labels,
                              List<AltCategory> categories,
                              Context context,
                              ProductActionListener listener,
                              boolean showSeparators)
    {
        this.categories = categories;
        this.context = context;
        this.labels = labels;
        this.listener = listener;
        this.showSeparators = showSeparators;
    }

    /**
     * Each of the four callbacks passes the nested list's event straight to the outer listener
     * without a null check, so the constructor must receive a non-null listener.
     */
    @Override
    public void onAdd(AltProduct product)
    {
        listener.onAdd(product);
    }

    @Override
    public void onOpen(AltProduct product)
    {
        listener.onOpen(product);
    }

    @Override
    public void onDecrease(AltProduct product)
    {
        listener.onDecrease(product);
    }

    @Override
    public void onRemove(AltProduct product)
    {
        listener.onRemove(product);
    }

    /**
     * Same four product actions as the nested listener, so a host only has to implement this type.
     */
    public interface ProductActionListener
    {
        void onAdd(AltProduct product);
        void onOpen(AltProduct product);
        void onDecrease(AltProduct product);
        void onRemove(AltProduct product);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        AbstractListItemAltMenuBinding binding;

        public CategoryViewHolder(@NonNull View itemView)
        {
            super(itemView);
            this.binding = AbstractListItemAltMenuBinding.inflate(itemView);
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alt_menu_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // A null labels list gives zero rows.
        if (labels!=null)
            return labels.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position)
    {
        // A null label skips the whole bind, so nothing in the recycled holder is reset for that
        // row.
        if (labels.get(position)!=null)
        {
            holder.binding.titleText.setText(labels.get(position));
            // A fresh nested adapter is built on every bind with this adapter as its listener, so
            // product clicks route through the forwarding methods above.
            productAdapter = new AltProductAdapter(context, categories.get(position).getProducts(), this, showSeparators);
            holder.binding.recyclerView.setAdapter(productAdapter);
            holder.binding.setSelected(showSeparators);
        }
    }

    /**
     * Swaps both parallel lists together and sends no change notification, so callers follow it
     * with refresh to redraw.
     */
    public void updateData(List<AltCategory> categories, List<String> labels)
    {
        this.categories = categories;
        this.labels = labels;
    }

    /**
     * Redraws every category row, which rebuilds each nested product adapter as rows rebind.
     */
    public void refresh(int index)
    {
        notifyDataSetChanged();
    }
}
