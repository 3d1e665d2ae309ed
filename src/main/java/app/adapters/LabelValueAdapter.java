/*
 * Backs an AdapterView list of label/value pairs, each row showing the label as a title and the
 * value as a subtitle. Rows are recycled through convertView with the binding held in the view's
 * tag. Items arrive through setItems, and a null list counts as zero rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LabelValue;

import app.databinding.ListItemInlineLabelTextBinding;

import java.util.List;

public class LabelValueAdapter extends BaseAdapter {

    private List<LabelValue> items;

    /**
     * Replaces the list reference without notifying anyone; getCount returns 0 until a non-null
     * list is set.
     */
    public void setItems(List<LabelValue> items) {
        this.items = items;
    }

    static class LabelValueViewHolder {
        ListItemInlineLabelTextBinding binding;

        public LabelValueViewHolder(View view) {
            this.binding = ListItemInlineLabelTextBinding.bind(view);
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
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        LabelValueViewHolder viewHolder;
        // The binding is created once per inflated row and read back from the tag when the view is
        // recycled, so bind is not run again.
        if(vi == null) {
            vi = inflater.inflate(R.layout.list_item_inline_label_text, viewGroup, false);
            viewHolder = new LabelValueViewHolder(vi);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (LabelValueViewHolder) vi.getTag();
        }

        // getView is only asked for indices below getCount, which is 0 for a null list, so items
        // is non-null here.
        LabelValue item = items.get(i);
        viewHolder.binding.titleText.setText(item.getLabel());
        viewHolder.binding.subtitleText.setText(item.getValue());

        return vi;
    }
}
