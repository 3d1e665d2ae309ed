/*
 * Shows filters as tappable tags, each labelled with its filter's label. The listener is set after
 * construction through setListener and read at click time, so setting it late also covers rows
 * already bound; until then taps do nothing. updateFilters swaps the list and redraws every row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Filter;

import app.databinding.TagFilterBinding;

import java.util.List;

public class TagFilterAdapter extends RecyclerView.Adapter<TagFilterAdapter.FilterViewHolder> {

    /**
     * Replaced whole by updateFilters; null gives zero rows.
     */
    private List<Filter> filters;
    private FilterListener listener;

    public TagFilterAdapter(List<Filter> filters) {
        this.filters = filters;

    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tag_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        final Filter filter = filters.get(position);
        if (filter != null) {
            holder.binding.labelText.setText(filter.getLabel());
            // Reads the listener field at tap time, not bind time.
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFilterClick(filter);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the new list as given. notifyDataSetChanged rebinds all rows because no per-item
     * difference is computed.
     */
    public void updateFilters(List<Filter> filters){
        this.filters = filters;
        notifyDataSetChanged();
    }

    /**
     * Binds the views once per holder, so each bind reuses those references.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        TagFilterBinding binding;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TagFilterBinding.bind(itemView);
        }
    }

    public interface FilterListener {
        void onFilterClick(Filter filter);
    }
}
