/*
 * Shows CustomizationItem rows in a RecyclerView. Each row takes its label from the item's value,
 * and a selected item gets a visible icon on a grey background. Tapping a row forwards the item to
 * the CustomizationListener. The adapter never changes selection itself, so the caller updates the
 * items and hands them back through setItems to redraw.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;

import app.databinding.StandardBottomsheetListItemBinding;

import java.util.List;

public class CustomizationAdapter extends RecyclerView.Adapter<CustomizationAdapter.CustomizationViewHolder> {


    public interface CustomizationListener {
        void onItemSelected(CustomizationItem item);
    }

    /**
     * May be null, which getItemCount treats as an empty list; setItems replaces it as a whole.
     */
    private List<CustomizationItem> items;
    private final CustomizationListener listener;
    private final Context context;

    public static class CustomizationViewHolder extends RecyclerView.ViewHolder {

        StandardBottomsheetListItemBinding binding;
        public CustomizationViewHolder(@NonNull View v) {
            super(v);
            binding = StandardBottomsheetListItemBinding.bind(v);
        }
    }

    public CustomizationAdapter(Context c, List<CustomizationItem> items, CustomizationListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = c;
    }

    private void onItemClicked(CustomizationItem item, View view) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CustomizationViewHolder holder, int position) {

        CustomizationItem item = items.get(position);
        if (item != null) {
            // Both branches set icon visibility and background, so a recycled row never keeps the
            // look of a previously selected item.
            holder.binding.icon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            holder.binding.container.setBackgroundColor(item.isSelected() ? context.getResources().getColor(R.color.separator_grey_24, null) : context.getResources().getColor(R.color.white, null));
            holder.binding.labelText.setText(item.getValue());
            // The listener is replaced on every bind, so a click reports the item now bound to
            // this row.
            holder.binding.container.setOnClickListener(v -> onItemClicked(item, v));
        }
    }

    @NonNull
    @Override
    public CustomizationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_standard_bottomsheet_list, viewGroup, false);
        return new CustomizationViewHolder(v);
    }

    public void setItems(List<CustomizationItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for that same
        // position; onCreateViewHolder ignores the type and inflates the same layout for all of
        // them.
        return position;
    }
}
