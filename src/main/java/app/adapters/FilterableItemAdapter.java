/*
 * Backs a ListView of FilterableItem rows and keeps a separate list of the selected items. Each
 * row has a label, an optional icon and a checkbox. Checkbox toggles update the selection and
 * report through SelectionListener whether every item is now selected, while selectAll and
 * setSelectedItems replace the selection as a whole. getView reads the selection, so one of those
 * two must run first; selecting everything reads items, so items must be set before that.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.FilterableItem;
import com.garsalio.mpay.library.util.Log;
import com.squareup.picasso.Picasso;

import app.databinding.IconTextCheckboxBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterableItemAdapter extends BaseAdapter {

    private List<FilterableItem> items;
    /**
     * contains and remove match by FilterableItem equality, and a toggle never adds a duplicate.
     */
    private List<FilterableItem> selectedItems;
    private SelectionListener listener;

    public interface SelectionListener {
        void onAllSelectedChanged(boolean allSelected);
    }


    static class ItemViewHolder {

        IconTextCheckboxBinding binding;

        public ItemViewHolder(View v) {
            binding = IconTextCheckboxBinding.inflate(v);
        }

    }

    private void onItemCheckedChanged(FilterableItem item, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        }
        else {
            selectedItems.remove(item);
        }
        if (listener != null) {
            // This counts rather than compares contents: with 4 items, it turns true once the
            // fourth distinct item is ticked.
            listener.onAllSelectedChanged(selectedItems.size() == items.size());
        }
    }

    public void selectAll(boolean all) {
        // Builds a new list: true copies every item and false leaves it empty;
        // notifyDataSetChanged then redraws all checkboxes from it.
        selectedItems = new ArrayList<>();
        if (all) {
            selectedItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list, and null means select everything, so items must already be set. The
     * listener hears the all-selected state at once, but no redraw is triggered here.
     */
    public void setSelectedItems(List<FilterableItem> selectedItems) {
        if (selectedItems != null) {
            this.selectedItems = new ArrayList<>();
            this.selectedItems.addAll(selectedItems);
        }
        else {
            this.selectedItems = new ArrayList<>();
            this.selectedItems.addAll(this.items);
        }

        if (listener != null) {
            listener.onAllSelectedChanged(this.selectedItems.size() == this.items.size());
        }
    }

    public void setItems(List<FilterableItem> items) {
        // No redraw is triggered here.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemViewHolder viewHolder;

        if(view == null){
            view = inflater.inflate(R.layout.list_item_icon_text_checkbox, viewGroup, false);
            viewHolder = new ItemViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder)view.getTag();
        }

        FilterableItem item = items.get(i);
        viewHolder.binding.label.setText(item.getFilterableItemName());

        // a recycled view still carries the listener of its previous item
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null);
        if (selectedItems.contains(item)) {
            viewHolder.binding.checkBox.setChecked(true);
        }
        else {
            viewHolder.binding.checkBox.setChecked(false);
        }

        // Attached only after setChecked, so the state change made in code above is not reported
        // as a user toggle.
        viewHolder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onItemCheckedChanged(item, buttonView, isChecked);
        });

        // Loaded only for a valid URL. Otherwise the icon is cleared.
        if(item.getFilterableItemImageUrl() != null && item.getFilterableItemImageUrl().length() > 0 && URLUtil.isValidUrl(item.getFilterableItemImageUrl())) {
            Log.logDebug(item.getFilterableItemImageUrl());
            Picasso.get()
                    .load(item.getFilterableItemImageUrl())
                    .into(viewHolder.binding.icon);
        } else {
            // Cancelling stops a load still pending for the row's previous item from filling this
            // cleared icon.
            Picasso.get().cancelRequest(viewHolder.binding.icon);
            viewHolder.binding.icon.setImageDrawable(null);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }


}
