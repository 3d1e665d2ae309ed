/*
 * Backs an AdapterView list in which each row shows an icon and a text label from an IconText. It
 * reuses convertView and keeps each row's binding in the view's tag. Items arrive through
 * setItems. getItem always returns null and getItemId always returns 0, so callers read rows from
 * their own list by index.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.IconText;

import app.databinding.ListItemIconTextRefactorBinding;

import java.util.List;

public class IconTextAdapter extends BaseAdapter {

    private List<IconText> items;

    /**
     * Only stores the reference. A list that is already shown refreshes only after
     * notifyDataSetChanged is called on this adapter.
     */
    public void setItems(List<IconText> items) {
        this.items = items;
    }

    static class IconTextViewHolder {
        ListItemIconTextRefactorBinding binding;

        public IconTextViewHolder(View view) {
            binding = ListItemIconTextRefactorBinding.bind(view);
        }
    }

    @Override
    public int getCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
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
        View vi = view;
        IconTextViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // A new row is inflated only when no convertView is offered. The holder stored as its tag
        // is then reused each time that view is bound again.
        if(vi == null) {
            vi = inflater.inflate(R.layout.list_item_icon_text_refactor, viewGroup, false);
            viewHolder = new IconTextViewHolder(vi);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (IconTextViewHolder) vi.getTag();
        }

        IconText item = items.get(i);
        viewHolder.binding.trailingIcon.setImageResource(item.getIcon());
        viewHolder.binding.labelText.setText(item.getText());

        return vi;
    }
}
