/*
 * Feeds a list view with one row per terms-of-service entry, showing each entry's title and
 * reusing row views through a holder kept in the view's tag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;

import app.databinding.ListItemShortTermsOfServiceBinding;

import java.util.List;

public class TermsTitleAdapter extends BaseAdapter{

    private List<TermsOfService> terms;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        // A null list gives zero rows, so no view is requested then.
        return terms != null ? terms.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed: getItem always returns null and every id is zero.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TermsViewHolder viewHolder;
        inflater = LayoutInflater.from(parent.getContext());

        // A fresh view gets its binding created once and stored in the tag; a recycled view reuses
        // that holder, so only the title is set each time.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.list_item_short_terms_of_service,  parent, false);
            viewHolder = new TermsViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (TermsViewHolder) convertView.getTag();
        }

        TermsOfService term = terms.get(position);

        viewHolder.binding.text.setText(term.getTitle());

        return convertView;
    }

    class TermsViewHolder{

        ListItemShortTermsOfServiceBinding binding;

        public TermsViewHolder(View view) {
            this.binding = ListItemShortTermsOfServiceBinding.bind(view);
        }
    }
}
