/*
 * Shows any list of objects as single-line text rows using each object's toString. Rows use a
 * holder cached in the row view's tag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;

import app.databinding.ListItemSimpleBinding;

import java.util.List;

/**
 * The simple adapter for items list
 *
 */
public class SimpleListAdapter extends BaseAdapter {

    /**
     * The wildcard accepts a list of any element type. setItems replaces it without notifying the
     * list view, and null counts as empty.
     */
    private List<? extends Object> items;

    private LayoutInflater inflater;

    public void setItems(List<? extends Object> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;

        this.inflater = LayoutInflater.from(parent.getContext());

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_simple, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        Object item = items.get(position);

        // A null element throws here. An Integer 5, for example, is shown as "5".
        holder.binding.text.setText(item.toString());

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports enabled, so all items are clickable.
        return true;
    }

    class ItemViewHolder {

        ListItemSimpleBinding binding;

        public ItemViewHolder(View itemView) {
            binding = ListItemSimpleBinding.bind(itemView);
        }
    }
}
