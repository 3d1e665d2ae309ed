/*
 * Lists top-level categories as rows, each showing its title above a horizontal list of its
 * subcategories, both taken from the map passed in. Row order comes from the map's key set, copied
 * once at construction, so it follows the map's iteration order, and keys added to the map later
 * don't appear. A tap on a row goes to CategoryListener.onCategoryClick. Taps inside a nested list
 * reach this adapter through CategoryAdapter.OnCategoryClickListener and go out as
 * onSubcategoryClick.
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

import app.databinding.EmporiumCategoryListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CatalogCategoryAdapter extends RecyclerView.Adapter<CatalogCategoryAdapter.CategoryViewHolder> implements CategoryAdapter.OnCategoryClickListener {

    /**
     * Each key's list feeds that row's nested adapter. The map must be non-null, since the
     * constructor reads its key set.
     */
    private HashMap<EmporiumCategory, List<EmporiumCategory>> subcategories;
    private CategoryListener listener;
    private Context context;

    private List<EmporiumCategory> categories;


    public CatalogCategoryAdapter(HashMap<EmporiumCategory, List<EmporiumCategory>> subcategories, Context context, CategoryListener listener) {
        this.subcategories = subcategories;
        this.listener = listener;
        this.context = context;

        // Copying the keys into a list gives the index-based access that binding by position
        // needs.
        this.categories = new ArrayList<>(subcategories.keySet());
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_emporium_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        final EmporiumCategory category = categories.get(position);
        if (category  != null) {
            holder.binding.titleText.setText(category.getDescription());

            // Every bind builds a new nested adapter and layout manager, with this adapter as
            // their click target. A key mapped to null passes null into CategoryAdapter.
            CategoryAdapter adapter = new CategoryAdapter(subcategories.get(category), context, this);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            holder.binding.recyclerView.setLayoutManager(layoutManager);
            holder.binding.recyclerView.setAdapter(adapter);


            // The listener is read when the row is tapped, so a null listener just makes the tap
            // do nothing.
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    /**
     * Receives clicks from every nested CategoryAdapter and forwards them as subcategory clicks.
     */
    @Override
    public void onCategoryClick(EmporiumCategory category) {
        if(listener != null){
            listener.onSubcategoryClick(category);
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        EmporiumCategoryListBinding binding;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = EmporiumCategoryListBinding.bind(itemView);
        }
    }

    public interface CategoryListener {
        void onCategoryClick(EmporiumCategory category);
        void onSubcategoryClick(EmporiumCategory subcategory);
    }
}
