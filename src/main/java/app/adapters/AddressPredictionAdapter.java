/*
 * Shows a list of address predictions as single-line rows holding each prediction's description,
 * and reports the prediction of a tapped row to the click listener. The list can be given at
 * construction or swapped later with setPredictions, which refreshes every row; a null list shows
 * no rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.Prediction;

import app.databinding.AddressPredictionItemBinding;

import java.util.List;

public class AddressPredictionAdapter extends RecyclerView.Adapter<AddressPredictionAdapter.PredictionViewHolder> {
    /**
     * Held by reference; null means an empty list, because getItemCount then reports zero.
     */
    private List<Prediction> predictions = null;
    private final PredictionClickListener listener;
    private final Context context;

    public static class PredictionViewHolder extends RecyclerView.ViewHolder {
        AddressPredictionItemBinding binding;
        public PredictionViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = AddressPredictionItemBinding.bind(itemView);
        }
    }

    public AddressPredictionAdapter(Context context, List<Prediction> predictions, PredictionClickListener listener) {
        this.predictions = predictions;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    public interface PredictionClickListener {
        void onPredictionSelected(Prediction prediction);
    }

    @Override
    public void onBindViewHolder(@NonNull PredictionViewHolder holder, int position) {
        Prediction prediction = predictions.get(position);

        // The layout's second line is never used here, so it is hidden on every bind.
        holder.binding.secondaryText.setVisibility(View.GONE);

        if (prediction != null) {
            holder.binding.primaryText.setText(prediction.getDescription());
            // The lambda captures this row's prediction, so rebinding a recycled holder replaces
            // the listener with one for its new item.
            holder.binding.containerLayout.setOnClickListener(view -> onPredictionClick(prediction, view));
        }
    }

    private void onPredictionClick(Prediction prediction, View view) {
        // A null listener is allowed; taps are then ignored.
        if (listener != null) {
            listener.onPredictionSelected(prediction);
        }
    }

    @NonNull
    @Override
    public PredictionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_address_prediction_v2, parent, false);

        return new PredictionViewHolder(v);
    }

    public void setPredictions(List<Prediction> predictions) {
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return predictions != null ? predictions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }
}
