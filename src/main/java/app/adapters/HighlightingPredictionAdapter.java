/*
 * Shows address predictions in a RecyclerView, bolding the first case-insensitive match of the
 * current query inside each description, and reports a tapped row to a PredictionSelectListener.
 * setPredictionsWithQuery sets the list and the query together. setPredictions sets only the list
 * and keeps the query set before. Both rebind every row. setListener has to be called before rows
 * bind, because binding skips a row entirely while the listener is null.
 */
package app.adapters;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.Prediction;

import app.databinding.ListItemAddressPredictionBinding;

import java.util.List;

public class HighlightingPredictionAdapter extends RecyclerView.Adapter<HighlightingPredictionAdapter.PredictionViewHolder> {

    private PredictionSelectListener listener;

    private List<Prediction> predictions;
    private String query;

    @Override
    public void onBindViewHolder(@NonNull PredictionViewHolder holder, int position) {
        Prediction prediction = predictions.get(position);
        if(prediction!=null && listener!=null){
            // Lower-casing both sides makes the match case-insensitive. With no query or no match,
            // the description is parsed as HTML instead.
            if(query!=null && !query.isEmpty() && prediction.getDescription().toLowerCase().contains(query.toLowerCase())){
                SpannableString spannableString = new SpannableString(prediction.getDescription());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // The span starts at the first match in the lower-cased description and runs for
                // the query's length. For example, "Via Roma 10" with query "roma" gives index 4,
                // so characters 4 to 8 ("Roma") are bold.
                spannableString.setSpan(boldSpan, prediction.getDescription().toLowerCase().indexOf(query.toLowerCase()), prediction.getDescription().toLowerCase().indexOf(query.toLowerCase()) + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.binding.addressText.setText(spannableString);
            }else {
                holder.binding.addressText.setText(Html.fromHtml(prediction.getDescription()));
            }
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPredictionSelected(prediction);
                }
            });
        }
    }

    @NonNull
    @Override
    public PredictionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_prediction,parent,false);
        return new PredictionViewHolder(v);
    }

    public void setListener(PredictionSelectListener listener) {
        this.listener=listener;
    }

    public interface PredictionSelectListener{
        void onPredictionSelected(Prediction prediction);
    }

    /**
     * The field holds the caller's list, so the previous list is dropped rather than cleared and
     * stays intact for the caller. The new list is kept as
     * given.
     */
    public void setPredictions(List<Prediction> predictions) {
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to index into it.
        return predictions!=null ? predictions.size() :0;
    }

    public void setPredictionsWithQuery(List<Prediction> predictions,String query) {
        // The query is stored before the rebind that notifyDataSetChanged triggers, so every row
        // is highlighted against it.
        this.query=query;
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    static class PredictionViewHolder extends RecyclerView.ViewHolder {
        ListItemAddressPredictionBinding binding;
        public PredictionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemAddressPredictionBinding.fromView(itemView);
        }
    }
}
