/*
 * Lists filters as an icon above a text, and lets each one be switched on or off independently of
 * the others. The selected flag on each IconTextFilter picks its selected or unselected icon at
 * bind time. A tap flips that flag, redraws the list and passes the filter to the Listener set
 * through setListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.IconTextFilter;

import app.databinding.ListItemIconTextVerticalBinding;

import java.util.List;

public class IconFilterAdapter extends RecyclerView.Adapter<IconFilterAdapter.FilterViewHolder> {

    private List<IconTextFilter> filters;
    /**
     * Set only through setListener; while it is null, taps do nothing, not even toggling.
     */
    private Listener listener;

    public IconFilterAdapter(List<IconTextFilter> filters) {
        this.filters = filters;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {

        IconTextFilter filter = filters.get(position);
        if (filter != null) {

            holder.binding.text.setText(filter.getText());
            if (filter.isSelected())
                holder.binding.icon.setImageResource(filter.getIconSelected());
            else
                holder.binding.icon.setImageResource(filter.getIconUnselected());

            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // The flag is flipped before the listener runs, so the callback sees the
                        // new state: a filter that was shown unselected arrives with isSelected
                        // true.
                        filter.setSelected(!filter.isSelected());
                        // Rebinds every row so that the tapped icon is swapped to match its new
                        // flag.
                        notifyDataSetChanged();
                        listener.onFilterClick(filter);
                    }

                }
            });

        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_icon_text_vertical, parent, false);
        return new FilterViewHolder(view);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (filters != null) return filters.size();
        return 0;
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        ListItemIconTextVerticalBinding binding;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemIconTextVerticalBinding.bind(itemView);
        }
    }

    public interface Listener {
        void onFilterClick(IconTextFilter filter);
    }
}
