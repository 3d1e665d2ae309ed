/*
 * Supplies address predictions to a filterable list widget, rendering each description as HTML.
 * The predictions come from setPredictions. The filter does not search them; it republishes
 * whatever list is held so the widget refreshes. getView reuses rows through a holder stored in
 * each view's tag.
 */
package app.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.Prediction;

import app.databinding.ListItemAddressPredictionBinding;

import java.util.ArrayList;
import java.util.List;

public class PredictionAdapter extends BaseAdapter implements Filterable {

    private List<Prediction> predictions;

    /**
     * Empties the previously held list in place before taking the caller's list by reference, so
     * any other holder of the old list sees it cleared. No observers are notified here; the change
     * shows once the filter publishes.
     */
    public void setPredictions(List<Prediction> predictions) {
        if (this.predictions != null) {
            this.predictions.clear();
        }else {
            this.predictions = new ArrayList<>();
        }
        this.predictions = predictions;
    }


    @Override
    public int getCount() {
        if (predictions != null) {
            return predictions.size();
        }else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                filterResults.values = predictions;
                filterResults.count = predictions.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // An empty result swaps in a new empty list rather than clearing, then notifies so
                // the widget shows no rows.
                if (filterResults.count == 0) {
                   predictions = new ArrayList<>();
                   notifyDataSetChanged();
                }else {
                    // The old list is cleared only when it is not the result list, because
                    // clearing the same list would empty the results about to be shown.
                    if (predictions != null && predictions != filterResults.values) {
                        predictions.clear();
                    }else {
                        predictions = new ArrayList<>();
                    }

                    predictions = (List<Prediction>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PredictionViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A row is inflated and tagged with a new holder only when no recycled view is offered;
        // otherwise the holder comes back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_address_prediction, parent, false);
            viewHolder = new PredictionViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (PredictionViewHolder) view.getTag();
        }

        // Html.fromHtml turns markup in the description into styled text instead of showing the
        // tags.
        viewHolder.binding.addressText.setText(Html.fromHtml(predictions.get(position).getDescription()));


        return view;
    }

    static class PredictionViewHolder
    {
        ListItemAddressPredictionBinding binding;

        PredictionViewHolder(View view) {
            binding = ListItemAddressPredictionBinding.fromView(view);
        }
    }
}
