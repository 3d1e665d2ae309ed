/*
 * Renders a cart grouped by category: each row shows a category title and holds a nested vertical
 * RecyclerView of that category's products, driven by a CartAdapter. The section order is fixed at
 * construction from the map's key set, so it follows the HashMap's iteration order and is not
 * sorted. Each nested adapter reports product changes back through onCartChanged, which forwards
 * them unchanged to the CartSelectionListener. The outer screen therefore sees a single callback
 * whichever section the change came from.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import app.databinding.EmporiumCartSectionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartSectionAdapter extends RecyclerView.Adapter<CartSectionAdapter.CategoryViewHolder> implements CartAdapter.CartChangeListener {

    /**
     * Maps each category to its products. The keys must be the same objects as those in
     * categories, or equal to them by equals and hashCode, or the get in onBindViewHolder returns
     * nothing for that section.
     */
    private HashMap<EmporiumCategory, List<EmporiumProduct>> categoryProducts;
    private List<EmporiumCategory> categories;
    private Context context;
    private CartSelectionListener listener;

    public CartSectionAdapter(HashMap<EmporiumCategory, List<EmporiumProduct>> categoryProducts , Context context, CartSelectionListener listener) {
        this.categoryProducts = categoryProducts;
        this.context = context;
        this.listener = listener;
        // The keys are copied once, here. Later changes to the map's keys do not reach the section
        // list or the item count.
        this.categories = new ArrayList<>(categoryProducts.keySet());
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        EmporiumCartSectionBinding binding;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = EmporiumCartSectionBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        EmporiumCategory category = categories.get(position);
        if(category != null) {
            holder.binding.sectionTitle.setText(category.getDescription());
            // A new CartAdapter and layout manager are built on every bind, so a nested
            // list is rebuilt each time its section is bound. The lookup uses the same key objects
            // taken from keySet.
            CartAdapter adapter = new CartAdapter(categoryProducts.get(category), context, this);
            // Each nested list scrolls vertically in normal order, not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.binding.itemList.setLayoutManager(layoutManager);
            holder.binding.itemList.setAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_emporium_cart_section, parent, false));
    }

    /**
     * Called by every nested CartAdapter, because onBindViewHolder passes this adapter to each one
     * as its listener.
     */
    @Override
    public void onCartChanged(EmporiumProduct product) {
        if(listener != null) {
            listener.onProductSelected(product);
        }
    }

    @Override
    public int getItemCount() {
        if(categories != null) {
            return categories.size();
        } else {
            return 0;
        }

    }

    public interface CartSelectionListener {
        void onProductSelected(EmporiumProduct product);
    }
}
