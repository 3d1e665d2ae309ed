/*
 * Binds a list of label and value pairs into rows of two text views, one row per LabelValue entry.
 * The list is kept by reference, not copied, so the adapter reads whatever the caller's list holds
 * at bind time. A null list gives zero rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LabelValue;

import app.databinding.ListItemLabelValueHorizontalBinding;

import java.util.List;

public class HorizontalLabelValueAdapter extends RecyclerView.Adapter<HorizontalLabelValueAdapter.LabelValueViewHolder> {
    private List<LabelValue> labelValues;
    private Context context;

    public HorizontalLabelValueAdapter(List<LabelValue> labelValues, Context context){
        this.labelValues = labelValues;
        this.context = context;
    }

    @NonNull
    @Override
    public LabelValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_label_value_horizontal, parent, false);

        return new LabelValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelValueViewHolder holder, final int position) {
        final LabelValue labelValue = labelValues.get(position);
        // A null entry skips binding, so the row keeps whatever text its recycled holder last
        // showed.
        if(labelValue != null){
            holder.binding.label.setText(labelValue.getLabel());
            holder.binding.value.setText(labelValue.getValue());
        }
    }

    @Override
    public int getItemCount() {
        if(labelValues != null){
            return labelValues.size();
        }
        return 0;
    }

    /**
     * Holds the generated binding so each bind reaches the label and value views without searching
     * the view tree again.
     */
    static class LabelValueViewHolder extends RecyclerView.ViewHolder {
        ListItemLabelValueHorizontalBinding binding;

        public LabelValueViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemLabelValueHorizontalBinding.bind(itemView);
        }
    }


}
