/*
 * Shows a list of strings as checkboxes between a header row and a footer row, tracks which items
 * are checked, and reports the checked count to a listener on every change. Positions map as
 * header at 0, items at 1 to n and footer at n + 1, so an item's index is its position minus one;
 * with three items there are five rows and the footer is at position 4. The check state lives in a
 * set of item indexes, and setItems clears it, so checks never carry over to a new list.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import app.databinding.ListItemMetanoDeclarationsBinding;
import app.databinding.RecyclerFooterBinding;
import app.databinding.AbstractSingleTextBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    /**
     * Kept equal to the size of checkedItems: it only moves when an add or remove on the set
     * actually changes the set.
     */
    private int checkedCount = 0;
    private final Set<Integer> checkedItems = new HashSet<>();
    private CountChangeListener countListener;
    private String footerText;
    private String headerText;

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        AbstractSingleTextBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            binding = AbstractSingleTextBinding.bind(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        RecyclerFooterBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            binding = RecyclerFooterBinding.bindDefault(itemView);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder  {
        ListItemMetanoDeclarationsBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = ListItemMetanoDeclarationsBinding.inflate(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View types: 0 header, 1 footer, 2 item; onCreateViewHolder picks the layout by the same
        // numbers.
        if (position == 0){
            return 0;
        }
        else if (position == items.size() + 1){
            return 1;
        }
        else {
            return 2;
        }
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
        notifyDataSetChanged();
    }

    public CheckableListAdapter() {
    }

    /**
     * Any earlier list is left untouched and the check state is reset. The new list is kept by
     * reference, not copied.
     */
    public void setItems(List<String> items) {
        checkedItems.clear();
        checkedCount = 0;
        // The listener hears a count of zero before the new list is installed.
        if (countListener != null) countListener.onCountChanged(checkedCount);

        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer; a null list shows nothing, not even
        // those.
        return items != null ? items.size() + 2 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof HeaderViewHolder){
            ((HeaderViewHolder) viewHolder).binding.headerTitle.setText(headerText);
        }
        else if (viewHolder instanceof FooterViewHolder){
            ((FooterViewHolder) viewHolder).binding.footerText.setText(footerText);
        }
        else if (viewHolder instanceof ItemViewHolder){

            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

            // Header and footer positions are never item rows; this guard keeps position - 1
            // inside the list.
            if (position == 0 || position > items.size()) return;

            itemViewHolder.binding.checkBox.setText(items.get(position - 1));
            // The old listener is removed first so that setChecked below, which restores the saved
            // state, does not fire it and change the count for a recycled holder.
            itemViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
            itemViewHolder.binding.checkBox.setChecked(checkedItems.contains(position - 1));
            itemViewHolder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The position is read at tap time rather than captured at bind, so the index
                // stays right if rows have moved since.
                Integer index = itemViewHolder.getAdapterPosition() - 1;
                // add returns false for an index already present and remove returns false for one
                // that is absent, so repeated events leave the count unchanged.
                if (isChecked ? checkedItems.add(index) : checkedItems.remove(index))
                    onItemChecked(buttonView, isChecked);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_header, parent, false);
            return new HeaderViewHolder(v);
        }
        else if (viewType == 1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_footer, parent, false);
            return new FooterViewHolder(v);
        }
        else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_metano_declarations, parent, false);
            return new ItemViewHolder(v);
        }

    }

    private void onItemChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            checkedCount++;
            if (countListener != null) countListener.onCountChanged(checkedCount);
        }
        else {
            checkedCount--;
            if (countListener != null) countListener.onCountChanged(checkedCount);
        }
    }


    public void setCountListener(CountChangeListener countListener) {
        this.countListener = countListener;
    }

    public interface CountChangeListener {
        void onCountChanged(int newCount);
    }
}
